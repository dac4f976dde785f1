/*
 * One fq1 function class whose behavior is chosen by n, with o and p holding objects whose types
 * depend on the case. Each case casts o, p and, in some cases, the argument to the types it needs,
 * so a mismatch throws ClassCastException.
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;
import android.view.View;

public final class od extends wj2 implements fq1 {
    public final int n;
    public final Object o;
    public final Object p;

    public od(Object first, Object second, int kind) {
        super(1);
        this.n = kind;
        this.o = first;
        this.p = second;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.n) {
            // Gives the popup the new position provider, calls r(), and returns a new nd(0).
            case 0: {
                hd4 popup = (hd4) this.o;
                popup.setPositionProvider((ld4) this.p);
                popup.r();
                return new nd(0);
            }
            case 1: {
                ef owner = (ef) this.o;
                ff callback = (ff) this.p;
                // The callback is removed from owner.s while owner.q is held.
                synchronized (owner.q) {
                    owner.s.remove(callback);
                }
                return n66.a;
            }
            // Unregisters the ff callback from the Choreographer stored in the gf's n field.
            case 2:
                ((Choreographer) ((gf) this.o).n).removeFrameCallback((ff) this.p);
                return n66.a;
            // Cases 3, 4, 5 and the default call into the o84 argument with the p84 at offset 0,0,
            // each taking its last value from a different p type.
            case 3:
                ((o84) obj).h((p84) this.o, 0, 0, ((pn0) this.p).c.f());
                return n66.a;
            case 4:
                o84.p((o84) obj, (p84) this.o, 0, 0, ((ew) this.p).A, 4);
                return n66.a;
            case 5:
                o84.p((o84) obj, (p84) this.o, 0, 0, ((o85) this.p).M, 4);
                return n66.a;
            // Does nothing if composition.o is already true. Otherwise it stores the content, and
            // on the first call, while p is null, attaches the composition to the lifecycle.
            case 6: {
                qi0 owners = (qi0) obj;
                tq1 content = (tq1) this.p;
                yh6 composition = (yh6) this.o;
                if (!composition.o) {
                    hr2 lifecycleOwner = owners.c;
                    View view = owners.a;
                    kr2 lifecycle = lifecycleOwner.g();
                    composition.q = content;
                    if (composition.p == null) {
                        // Register with the lifecycle on the view's own thread.
                        if (!ed2.q(Looper.myLooper(), view.getHandler().getLooper())) {
                            view.post(new qa3(composition, lifecycle, 22));
                        } else {
                            composition.p = lifecycle;
                            lifecycle.a(composition);
                        }
                    } else if (lifecycle.i.compareTo(zq2.CREATED) >= 0) {
                        nj0 original = composition.n;
                        mb block = new mb(composition, owners, content);
                        original.f(new nh0(-1723985096, true, block));
                    }
                }
                return n66.a;
            }
            // Any n outside 0 to 6 ends up here.
            default:
                ((o84) obj).h((p84) this.o, 0, 0, ((aj6) this.p).A);
                return n66.a;
        }
    }
}
