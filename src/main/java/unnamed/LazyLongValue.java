/*
 * Long value whose backing state is created on first read from a one-shot supplier.
 */
package unnamed;

public final class LazyLongValue implements LongValue {
    public ValueSupplier pendingSupplier;
    public MutableState cachedValue;
    public final MutableState isLoaded;

    public LazyLongValue() {
        this.isLoaded = StateFactory.createState(false);
    }

    public final long getValue() {
        MutableState mutableState = this.cachedValue;
        if (mutableState == null) {
            final ValueSupplier supplier = this.pendingSupplier;
            // With no supplier the value starts at TimeValue.ZERO. A supplier's result must be a
            // TimeValue, or the cast fails.
            mutableState = StateFactory.createState(supplier != null ? (TimeValue) supplier.provide() : TimeValue.ZERO);
            this.cachedValue = mutableState;
            // Dropping the supplier ensures it runs at most once; later reads reuse cachedValue.
            this.pendingSupplier = null;
        }
        return ((TimeValue) mutableState.getValue()).value;
    }
}
