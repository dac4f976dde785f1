/*
 * Parcelable result of a resolution request, carrying the request code, result code and returned
 * Intent, and mapping the result code to a Status.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ResolutionResult extends ResultBase implements ResultHolder {
    /**
     * Parcels are rebuilt through a shared creator class picked by selector 1.
     */
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new ParcelableCreator((byte) 1);
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ResolutionResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override // unnamed.ResultHolder
    public final Status getStatus() {
        // Result code 0 maps to one Status constant; every other code, including negative ones,
        // maps to the other.
        if (this.resultCode == 0) {
            return Status.p;
        }
        return Status.r;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed to finishObjectHeader, so the two calls must
        // enclose all field writes; fields are tagged 1 to 3 in declaration order.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.requestCode);
        ParcelWriter.writeInt(parcel, 2, this.resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.data, i);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
