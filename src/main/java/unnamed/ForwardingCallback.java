/*
 * Passes each a(call, response) on to target.w, with the source object stored at construction
 * added as the first argument.
 */
package unnamed;

public final class ForwardingCallback implements pc3 {
    public final ej0 target;
    public final Object source;

    public ForwardingCallback(ej0 target, Object source) {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void a(rt call, zy5 response) {
        target.w(source, call, response);
    }
}
