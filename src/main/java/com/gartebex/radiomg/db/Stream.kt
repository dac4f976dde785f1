/*
 * Holds one stream as a row of the Room table stream and as a Parcelable value. writeToParcel and
 * ParcelCreator must keep its seven fields in the same order and with the same types.
 */
package com.gartebex.radiomg.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * url has no default, so every Stream must be given one. streamId defaults to a fresh random UUID,
 * which is evaluated each time a Stream is built without an id.
 */
@Keep
@Entity(tableName = "stream")
data class Stream(
    @PrimaryKey val streamId: String = UUID.randomUUID().toString(),
    val stationId: String = "",
    val quality: Int = 0,
    val type: String = "",
    val title: String = "",
    val url: String,
    val preferred: Int = 0,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(streamId)
        dest.writeString(stationId)
        dest.writeInt(quality)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeInt(preferred)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stream> = ParcelCreator()

        fun nextStreamId() = UUID.randomUUID().toString()
    }

    class ParcelCreator : Parcelable.Creator<Stream> {
        /**
         * Kotlin evaluates arguments in the order they are written, so these named arguments read
         * the parcel in writeToParcel's order. Reordering them would put values into the wrong
         * fields.
         */
        override fun createFromParcel(parcel: Parcel) =
            Stream(
                streamId = parcel.readString()!!,
                stationId = parcel.readString()!!,
                quality = parcel.readInt(),
                type = parcel.readString()!!,
                title = parcel.readString()!!,
                url = parcel.readString()!!,
                preferred = parcel.readInt()
            )
        override fun newArray(size: Int) = arrayOfNulls<Stream>(size)
    }
}
