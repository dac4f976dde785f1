/*
 * Holds an immutable search state made of a searching flag, a results flag and a device
 * collection. It has value equality and a copy helper driven by a bitmask.
 */
package unnamed;

public final class SonosSearchResult {
    public final DeviceCollection devices;
    public final boolean hasResults;
    public final boolean isSearching;

    public SonosSearchResult(boolean isSearching, boolean hasResults, DeviceCollection deviceCollection) {
        // A null device collection throws here, so devices is never null once the object is built.
        deviceCollection.getClass();
        this.isSearching = isSearching;
        this.hasResults = hasResults;
        this.devices = deviceCollection;
    }

    /**
     * Bit 1 keeps isSearching (else false), bit 2 keeps hasResults (else true), and bit 4 keeps
     * devices (else the update passed in). Example: mask 6 gives isSearching false, with
     * hasResults and devices taken from the source.
     */
    public static SonosSearchResult copy(SonosSearchResult sonosSearchResult, DeviceCollectionUpdate deviceCollectionUpdate, int i) {
        boolean isSearching;
        boolean hasResults = true;
        if ((i & 1) != 0) {
            isSearching = sonosSearchResult.isSearching;
        } else {
            isSearching = false;
        }
        if ((i & 2) != 0) {
            hasResults = sonosSearchResult.hasResults;
        }
        DeviceCollection devices = deviceCollectionUpdate;
        if ((i & 4) != 0) {
            devices = sonosSearchResult.devices;
        }
        // Both calls are null checks, so a null source or a null resulting device value throws
        // NullPointerException.
        sonosSearchResult.getClass();
        devices.getClass();
        return new SonosSearchResult(isSearching, hasResults, devices);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SonosSearchResult)) {
            return false;
        }
        SonosSearchResult sonosSearchResult = (SonosSearchResult) obj;
        if (this.isSearching != sonosSearchResult.isSearching || this.hasResults != sonosSearchResult.hasResults || !ObjectUtils.equals(this.devices, sonosSearchResult.devices)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The devices hash is added to a combined hash of the two flags, so it covers the same
        // fields that equals compares.
        return this.devices.hashCode() + HashUtils.combine(Boolean.hashCode(this.isSearching) * 31, 31, this.hasResults);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SonosSearchResult(isSearching=" + this.isSearching + ", hasResults=" + this.hasResults + ", devices=" + this.devices + ")";
    }
}
