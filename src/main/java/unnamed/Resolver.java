/*
 * Single method mapping an lu5 request and an up5 argument to an Object.
 */
package unnamed;

public interface Resolver {
    Object resolve(final lu5 request, final up5 closeable);
}
