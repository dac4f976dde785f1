/*
 * Registers itself with its owner's registry on attach and unregisters on detach, so owner must be
 * set before attach.
 */
package unnamed;

public final class ObserverRegistration extends AttachableNode implements MediaExtractorHandle {
    public RegistrationOwner owner;

    @Override
    public void onAttach() {
        this.owner.registry.register(this);
    }

    @Override
    public void onDetach() {
        this.owner.registry.unregister(this);
    }
}
