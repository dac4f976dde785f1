/*
 * Holds one Delegate, passed at construction, in an immutable public field.
 */
package unnamed;

public final class Holder2 {
    public final Delegate delegate;

    public Holder2(Delegate delegate) {
        this.delegate = delegate;
    }
}
