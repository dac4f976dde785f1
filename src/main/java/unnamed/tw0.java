/*
 * Callback bound to one ww0 tracker: a removes it from tracker.q. b gathers timing and variant
 * counts, asks ks6.n for a selection and returns vw0.c's answer for the uri.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;

public final class tw0 implements sy1 {
    public final ww0 m;

    public tw0(final ww0 tracker) {
        this.m = tracker;
    }

    @Override
    public final void a() {
        this.m.q.remove(this);
    }

    @Override
    public final boolean b(final Uri uri, final oo4 info, final boolean recoverable) {
        final ww0 tracker = this.m;
        final HashMap p = tracker.p;
        // A non-null tracker.C ends the check with false before any counting.
        if (tracker.C != null) {
            return false;
        }
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // The uri must already have an entry in p; otherwise bundle is null and reading bundle.a
        // throws.
        final vw0 bundle = (vw0)p.get(uri);
        final uy1 playlist = bundle.a;
        final int size = playlist.b.size();
        final Iterator urls = i82.p(playlist.b.values()).m_2();
        int count = 0;
        while (urls.hasNext()) {
            final Uri next = (Uri)urls.next();
            final vw0 otherBundle = (vw0)p.get(next);
            if (otherBundle != null) {
                final uw0 snapshot = (uw0)pa3.g(otherBundle.b, next, next);
                int increment;
                // An entry counts while the current time has not passed its snapshot.u, and URLs
                // with no entry in p are skipped.
                if (elapsedRealtime <= snapshot.u) {
                    increment = 1;
                }
                else {
                    increment = 0;
                }
                count += increment;
            }
        }
        final int variantCount = tracker.x.size();
        final r1 variants = tracker.x.listIterator(0);
        int matchedCount = 0;
        while (variants.hasNext()) {
            // matchedCount counts the variants in tracker.x for which tracker.f holds at the same
            // timestamp.
            if (tracker.f((uy1)variants.next(), elapsedRealtime)) {
                ++matchedCount;
            }
        }
        final tt2 options = new tt2(size, count, variantCount, matchedCount);
        // Calling getClass makes a null tracker.o throw here.
        tracker.o.getClass();
        final gb2 selection = ks6.n(options, info);
        if (selection == null) {
            return false;
        }
        // p is read again here, so a missing entry now yields false rather than an exception.
        final vw0 target = (vw0)p.get(uri);
        return target != null && vw0.c(target, uri, selection.n);
    }
}
