/*
 * An operation whose draw step only closes the open group on the given SlotEditor; DEFAULT is one
 * shared instance built from 0, 0 and 3.
 */
package unnamed;

public final class NoopDrawModifier extends ScopeOperation {
    public static final NoopDrawModifier DEFAULT = new NoopDrawModifier(0, 0, 3);

    @Override
    public final void draw(OperationArgs color, NodeApplier drawStyle, SlotEditor scope, RememberTracker rect, OperationContext clipOval) {
        scope.closeGroup();
    }

    public NoopDrawModifier(int first, int second, int flags) {
        super(first, second, flags);
    }
}
