/*
 * Two callbacks on a composition; b also takes a size, a composer and an iteration.
 */
package unnamed;

public interface tu4 {
    void b(final Object composition, final nh0 size, final tr1 composer, final int iteration);

    void f(final Object composition);
}
