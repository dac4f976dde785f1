/*
 * Adds nothing to its base; the binding is passed straight to the superclass constructor.
 */
package unnamed;

public final class BoundWrapper extends BoundWrapperBase {
    public BoundWrapper(Binding binding) {
        super(binding);
    }
}
