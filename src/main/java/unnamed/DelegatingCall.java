/*
 * Captures four untyped arguments, an int of flags and a case selector, then on m forwards them to
 * one of eight targets chosen by caseId, adding the Emitter passed as m's first argument and a
 * flags value derived through BitUtils.v. The typed constructors each fix caseId (3, 6, 7, 2 or 1)
 * and store every argument in the field that the matching branch reads back. The six-argument
 * constructor takes caseId from the caller and is the only way to reach cases 0, 4 and 5.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DelegatingCall implements tq1 {
    /**
     * Fixed at construction; any value outside 0 to 6 ends up in the default branch of m.
     */
    public final int caseId;
    public final Object arg2;
    public final Object arg0;
    public final Object arg3;
    public final Object arg1;
    public final int flags;

    public DelegatingCall(ComposableContext arg1, Object arg2, Object arg0, Object arg3, int flags) {
        this.caseId = 3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.flags = flags;
    }

    /**
     * Every branch first casts p1 to Integer, so a non-Integer p1 throws ClassCastException and a
     * null one throws NullPointerException; the value of p1 is otherwise unused, and each branch
     * makes one call and returns n66.a.
     */
    @Override
    public final Object m(Object rComposer2, Object p1) {
        switch (this.caseId) {
            case 0: {
                ((Integer) p1).getClass();
                // The low bit of flags is set before BitUtils.v is applied; every branch except
                // case 3 follows this pattern.
                int i = BitUtils.v(this.flags | 1);
                q7.d((ResourceProvider)this.arg2, (Config2)this.arg0, (d21)this.arg3, (ComposableContext)this.arg1, (Emitter)rComposer2, i);
                return n66.a;
            }
            case 1: {
                ((Integer) p1).getClass();
                int i = BitUtils.v(this.flags | 1);
                xn6.i((xz5)this.arg2, (qk3)this.arg3, (Config2)this.arg0, (ComposableContext)this.arg1, (Emitter)rComposer2, i);
                return n66.a;
            }
            case 2: {
                ((Integer) p1).getClass();
                int i = BitUtils.v(this.flags | 1);
                CloseUtil.d((u04)this.arg3, (String)this.arg1, (ResourceProvider)this.arg2, (Config2)this.arg0, (Emitter)rComposer2, i);
                return n66.a;
            }
            case 3: {
                ((Integer) p1).getClass();
                // Unlike the other branches, the low bit is set on the result of BitUtils.v rather
                // than on flags before the call.
                int i = BitUtils.v(this.flags) | 1;
                ComposableContext composer = (ComposableContext)this.arg1;
                Object first = this.arg2;
                Object second = this.arg0;
                Object third = this.arg3;
                Emitter rComposer = (Emitter)rComposer2;
                // Here the ComposableContext in arg1 is the receiver, while cases 0, 1 and the
                // default pass it as an ordinary argument.
                composer.i(first, second, third, rComposer, i);
                return n66.a;
            }
            case 4: {
                ((Integer) p1).getClass();
                int i = BitUtils.v(this.flags | 1);
                lq3.o((ArrayList)this.arg2, (List)this.arg0, (Set)this.arg3, (Set)this.arg1, (Emitter)rComposer2, i);
                return n66.a;
            }
            case 5: {
                ((Integer) p1).getClass();
                int i = BitUtils.v(this.flags | 1);
                CollectionsUtil.l((Boolean)this.arg2, this.arg0, (hr2)this.arg3, (fq1)this.arg1, (Emitter)rComposer2, i);
                return n66.a;
            }
            case 6: {
                ((Integer) p1).getClass();
                int i = BitUtils.v(this.flags | 1);
                ry3.c(i, (m71)this.arg3, (ResourceProvider) this.arg2, (Emitter) rComposer2, (Config2) this.arg0, (StringResource) this.arg1);
                return n66.a;
            }
            // Reached by caseId 7 from the Config2/e05 constructor and by any other unlisted
            // caseId given to the six-argument constructor.
            default: {
                ((Integer) p1).getClass();
                int i = BitUtils.v(this.flags | 1);
                SqlUtil.e((Config2)this.arg0, (e05)this.arg2, (fq1)this.arg3, (ComposableContext)this.arg1, (Emitter)rComposer2, i);
                return n66.a;
            }
        }
    }

    public DelegatingCall(ResourceProvider arg2, m71 arg3, StringResource arg1, Config2 arg0, int flags) {
        this.caseId = 6;
        this.arg2 = (Object)arg2;
        this.arg3 = (Object)arg3;
        this.arg1 = (Object)arg1;
        this.arg0 = (Object)arg0;
        this.flags = flags;
    }

    public DelegatingCall(Config2 arg0, e05 arg2, fq1 arg3, ComposableContext arg1, int flags) {
        this.caseId = 7;
        this.arg0 = (Object)arg0;
        this.arg2 = (Object)arg2;
        this.arg3 = (Object)arg3;
        this.arg1 = (Object)arg1;
        this.flags = flags;
    }

    public DelegatingCall(u04 arg3, String arg1, ResourceProvider arg2, Config2 arg0, int changed) {
        this.caseId = 2;
        this.arg3 = (Object)arg3;
        this.arg1 = (Object)arg1;
        this.arg2 = (Object)arg2;
        this.arg0 = (Object)arg0;
        this.flags = changed;
    }

    public DelegatingCall(xz5 arg2, qk3 arg3, Config2 arg0, ComposableContext arg1, int flags) {
        this.caseId = 1;
        this.arg2 = (Object)arg2;
        this.arg3 = (Object)arg3;
        this.arg0 = (Object)arg0;
        this.arg1 = (Object)arg1;
        this.flags = flags;
    }

    /**
     * Parameter order is arg2, arg0, arg3, arg1, so callers must supply values matching the casts
     * of the chosen branch; for example case 4 expects an ArrayList in arg2, a List in arg0 and
     * Sets in arg3 and arg1.
     */
    public DelegatingCall(Object arg2, Object arg0, Object arg3, Object arg1, int flags, int caseId) {
        this.caseId = caseId;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.flags = flags;
    }
}
