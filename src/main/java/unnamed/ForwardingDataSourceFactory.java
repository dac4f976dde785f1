/*
 * Subclass of ds1 that adds nothing beyond passing its delegate up.
 */
package unnamed;

public final class ForwardingDataSourceFactory extends ds1 {
    public ForwardingDataSourceFactory(hs1 delegate) {
        super(delegate);
    }
}
