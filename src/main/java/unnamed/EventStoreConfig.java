/*
 * Immutable value holder for five event-store limits, with a shared DEFAULT instance. equals
 * compares all five fields, hashCode mixes those same fields in declaration order, and toString
 * prints each name and value, so equal configs always hash alike.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * Arguments follow the constructor order: storage size, load batch size, critical-section
     * timeout, clean-up age, blob size per row.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object object) {
        // Identical references match at once; null and other types fail the instanceof test and
        // fall through to false.
        if (object == this) {
            return true;
        }
        if (object instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig)object;
            // Fields are compared in declaration order, and the first mismatch drops straight to
            // the false return.
            if (this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes) {
                int n = this.loadBatchSize;
                int n2 = eventStoreConfig.loadBatchSize;
                if (n == n2) {
                    n = this.criticalSectionEnterTimeoutMs;
                    n2 = eventStoreConfig.criticalSectionEnterTimeoutMs;
                    if (n == n2) {
                        if (this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge) {
                            n = this.maxBlobByteSizePerRow;
                            n2 = eventStoreConfig.maxBlobByteSizePerRow;
                            if (n == n2) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n;
        int n2;
        long l = this.maxStorageSizeInBytes;
        // Folds the long into an int by XORing its upper and lower 32 bits; for 10485760 the upper
        // half is 0, so n3 is 10485760.
        int n3 = (int)(l ^ l >>> 32);
        // Each step XORs the next field into the running value and multiplies by 1000003, wrapping
        // on overflow; the last field is XORed in with no final multiply.
        n = (n3 ^ 1000003) * 1000003;
        n2 = this.loadBatchSize;
        n = (n2 ^ n) * 1000003;
        n2 = this.criticalSectionEnterTimeoutMs;
        n = (n2 ^ n) * 1000003;
        l = this.eventCleanUpAge;
        n2 = (int)(l ^ l >>> 32);
        n = (n2 ^ n) * 1000003;
        n2 = this.maxBlobByteSizePerRow;
        return n2 ^ n;
    }

    @Override
    public final String toString() {
        // Produces text such as EventStoreConfig{maxStorageSizeInBytes=10485760,
        // loadBatchSize=200, ...} with all five fields in declaration order.
        StringBuilder stringBuilder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        stringBuilder.append(this.maxStorageSizeInBytes);
        stringBuilder.append(", loadBatchSize=");
        stringBuilder.append(this.loadBatchSize);
        stringBuilder.append(", criticalSectionEnterTimeoutMs=");
        stringBuilder.append(this.criticalSectionEnterTimeoutMs);
        stringBuilder.append(", eventCleanUpAge=");
        stringBuilder.append(this.eventCleanUpAge);
        stringBuilder.append(", maxBlobByteSizePerRow=");
        stringBuilder.append(this.maxBlobByteSizePerRow);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
