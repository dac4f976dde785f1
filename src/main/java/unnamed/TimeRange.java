/*
 * Immutable pair of long bounds; UNSET_RANGE holds the same sentinel value in both start and end.
 */
package unnamed;

public final class TimeRange {
    public static final TimeRange UNSET_RANGE = new TimeRange(-9223372036854775807L, -9223372036854775807L);

    public final long startUs;
    public final long endUs;

    public TimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
