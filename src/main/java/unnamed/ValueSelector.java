/*
 * Supplies one of three numbers from source.sizeProvider, chosen by the selector byte fixed at
 * construction: the primary value, the secondary value, or the span between the provider's upper
 * and lower bounds.
 */
package unnamed;

public final class ValueSelector implements ResourceSupplier2 {
    public final byte selector;
    public final ScrollableSemantics source;

    public ValueSelector(ScrollableSemantics scrollableSemantics, byte b) {
        this.selector = b;
        this.source = scrollableSemantics;
    }

    @Override
    public final Object supply() {
        switch (this.selector) {
            case 0:
                return this.source.sizeProvider.primaryValue();
            case 1:
                return this.source.sizeProvider.secondaryValue();
            default:
                // Any selector other than 0 or 1 lands here. The difference is taken in the
                // bounds' own type and then cast to float, so bounds of 10 and 250 give 240.0f.
                return (float) (this.source.sizeProvider.upperBound() - this.source.sizeProvider.lowerBound());
        }
    }
}
