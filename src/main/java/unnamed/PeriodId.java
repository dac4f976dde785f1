/*
 * Identifies a media period, or one ad inside it, by the period's uid, a window sequence number
 * and ad indices, where -1 means unset. Instances are immutable values: equals and hashCode cover
 * all five fields, and copyWithPeriodUid changes only the uid.
 */
package unnamed;

public final class PeriodId {

    public final Object periodUid;
    public final int nextAdGroupIndex;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;

    public PeriodId(Object uid, int groupIndex, int indexInGroup, long sequence,
                    int nextIndex) {
        this.periodUid = uid;
        this.adGroupIndex = groupIndex;
        this.adIndexInAdGroup = indexInGroup;
        this.windowSequenceNumber = sequence;
        this.nextAdGroupIndex = nextIndex;
    }

    /**
     * Content period that still records the next ad group's index; both ad indices are -1, so
     * isAd() is false.
     */
    public PeriodId(int nextIndex, long sequence, Object uid) {
        this(uid, -1, -1, sequence, nextIndex);
    }

    public PeriodId(Object uid) {
        this(uid, -1L);
    }

    public PeriodId(Object uid, long sequence) {
        this(uid, -1, -1, sequence, -1);
    }

    /**
     * Returns this when the uid is equal, saving an allocation; periodUid must be non-null, since
     * equals is called on it.
     */
    public final PeriodId copyWithPeriodUid(Object newUid) {
        return periodUid.equals(newUid)
                ? this
                : new PeriodId(
                newUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }

    /**
     * Only adGroupIndex decides: new PeriodId(uid) leaves it at -1, so that is not an ad.
     */
    public final boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodId)) {
            return false;
        }
        PeriodId other = (PeriodId) obj;
        return periodUid.equals(other.periodUid)
                && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup
                && windowSequenceNumber == other.windowSequenceNumber
                && nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + periodUid.hashCode();
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        // The cast keeps the low 32 bits, so sequences 1 and 2^32 + 1 hash alike yet still differ
        // under equals.
        result = 31 * result + (int) windowSequenceNumber;
        result = 31 * result + nextAdGroupIndex;
        return result;
    }
}
