/*
 * Listener whose a() and b() callbacks both set the owner's n field to null, while d() does
 * nothing.
 */
package unnamed;

public final class ClearingListener implements an4 {
    public final ct4 owner;

    public ClearingListener(ct4 owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        this.owner.n = null;
    }

    @Override
    public final void b() {
        this.owner.n = null;
    }

    @Override
    public final void d() {
    }
}
