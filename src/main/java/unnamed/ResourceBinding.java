/*
 * Immutable pairing of a Transformer with the ResourceListener bound to it.
 */
package unnamed;

public class ResourceBinding {
    public final ResourceListener listener;
    public final Transformer owner;

    public ResourceBinding(Transformer transformer, ResourceListener resourceListener) {
        this.owner = transformer;
        this.listener = resourceListener;
    }
}
