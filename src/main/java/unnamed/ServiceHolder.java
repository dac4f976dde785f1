/*
 * GeneratedServiceBase subclass that only forwards its ServiceSpec to the superclass constructor.
 */
package unnamed;

public final class ServiceHolder extends GeneratedServiceBase {
    public ServiceHolder(ServiceSpec service) {
        super(service);
    }
}
