/*
 * A wt subclass whose update method does nothing, whose d and n return 0, and whose q returns
 * null. It only passes the group and tracks to the superclass.
 */
package unnamed;

import java.util.List;

public final class NoOpTrackSelection extends wt {
    @Override
    public final void b(long l, long l1, long l2, List list, j33[] iterators) {
    }

    @Override
    public final int d() {
        return 0;
    }

    @Override
    public final int n() {
        return 0;
    }

    @Override
    public final Object q() {
        return null;
    }

    public NoOpTrackSelection(k06 group, int[] tracks) {
        super(group, tracks);
    }
}
