/*
 * Stores width, height and duration as an immutable, parcelable result with value equality. equals
 * and hashCode use the same three ints, so equal objects hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class VideoInfo extends ResultBase {
    public static final LogTag TAG = new LogTag("VideoInfo", null);
    public static final Parcelable.Creator<VideoInfo> CREATOR = new ParcelableCreator((byte) 11);
    public final int duration;
    public final int height;
    public final int width;

    public VideoInfo(int width, int height, int duration) {
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoInfo)) {
            return false;
        }
        VideoInfo videoInfo = (VideoInfo) obj;
        // Only the three ints take part in the comparison, so any state held by ResultBase is not
        // compared.
        if (this.height == videoInfo.height && this.width == videoInfo.width && this.duration == videoInfo.duration) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is built from the same three fields that equals checks.
        return Objects.hash(Integer.valueOf(this.height), Integer.valueOf(this.width), Integer.valueOf(this.duration));
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns a position that finishHeader needs to close the block, so every
        // field write has to sit between the two calls.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Each value is tagged with its own id: width 2, height 3, duration 4.
        ParcelWriter.writeInt(parcel, 2, this.width);
        ParcelWriter.writeInt(parcel, 3, this.height);
        ParcelWriter.writeInt(parcel, 4, this.duration);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
