/*
 * Holds an immutable snapshot of five values about an ad break: a position and a duration as
 * longs, two string ids, and a time in milliseconds. Equality and hashing both cover all five
 * fields, so two snapshots match only when every value does. writeToParcel writes the same fields
 * as numbered entries between an object start and finish.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AdBreakStatus extends ParcelableBase {
    public static final LogTag logger = new LogTag("AdBreakStatus", null);
    public static final Parcelable.Creator<AdBreakStatus> CREATOR = new ParcelCreator(1);
    public final long position;
    public final long duration;
    public final String breakId;
    public final String contentId;
    public final long whenMs;

    public AdBreakStatus(long j, long j2, String str, String str2, long j3) {
        this.position = j;
        this.duration = j2;
        this.breakId = str;
        this.contentId = str2;
        this.whenMs = j3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdBreakStatus)) {
            return false;
        }
        AdBreakStatus adBreakStatus = (AdBreakStatus) obj;
        return this.position == adBreakStatus.position && this.duration == adBreakStatus.duration && ContentRequest.equal(this.breakId, adBreakStatus.breakId) && ContentRequest.equal(this.contentId, adBreakStatus.contentId) && this.whenMs == adBreakStatus.whenMs;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.position), Long.valueOf(this.duration), this.breakId, this.contentId, Long.valueOf(this.whenMs)});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // finishObject needs the start position returned here to close the object, so every field
        // write must sit between these two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Each long is preceded by a header carrying its field number. The numbers 2 to 6 fix the
        // written layout, so renumbering a field changes what gets written.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.position);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.duration);
        ParcelWriter.writeString(parcel, 4, this.breakId);
        ParcelWriter.writeString(parcel, 5, this.contentId);
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.whenMs);
        ParcelWriter.finishObject(parcel, start);
    }
}
