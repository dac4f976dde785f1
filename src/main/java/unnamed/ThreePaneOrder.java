/*
 * Horizontal order of three panes: start, then Primary, then end, with only start and end chosen
 * by the caller. populate and indexOf share the index mapping 0, 1 and 2.
 */
package unnamed;

public final class ThreePaneOrder {
    public final PaneRole endPane;
    public final PaneRole startPane;

    public ThreePaneOrder(PaneRole start, PaneRole end) {
        this.startPane = start;
        this.endPane = end;
        PaneRole primary = PaneRole.Primary;
        // Rejects Primary at either end and rejects start equal to end, so the three slots hold
        // distinct panes and indexOf is unambiguous.
        if (start == primary || primary == end || start == end) {
            throw new IllegalArgumentException(("invalid ThreePaneScaffoldHorizontalOrder(" + start + ", " + primary + ", " + end + ") - panes must be unique").toString());
        }
    }

    /**
     * Calls action with (0, start), (1, Primary) and (2, end), the same index-to-pane mapping that
     * indexOf uses.
     */
    public final void populate(BiFunction action) {
        action.apply(0, this.startPane);
        action.apply(1, PaneRole.Primary);
        action.apply(2, this.endPane);
    }

    public final int indexOf(PaneRole pane) {
        if (pane == this.startPane) {
            return 0;
        }
        if (pane == PaneRole.Primary) {
            return 1;
        }
        if (pane == this.endPane) {
            return 2;
        }
        // Returned for a pane that is not in this order.
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ThreePaneOrder) {
            ThreePaneOrder threePaneOrder = (ThreePaneOrder) obj;
            // Primary never changes, so comparing start and end is enough. hashCode mixes in
            // Primary's hash, which is the same for every instance, so it stays consistent with
            // equals.
            if (this.startPane == threePaneOrder.startPane && this.endPane == threePaneOrder.endPane) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((PaneRole.Primary.hashCode() + (this.startPane.hashCode() * 31)) * 31) + this.endPane.hashCode();
    }
}
