/*
 * Holds one radio station both as a row of the Room table station and as a Parcelable value that
 * can be put in a Bundle or Intent, and turns it into a playable media browser item. The four
 * @Ignore fields (thumbnailUri, featured, isOnAir and lastPlayTime) are not stored in the table,
 * but they do travel in parcels. writeToParcel and ParcelCreator must list all 22 fields in the
 * same order and with the same types, because a parcel carries no field names.
 */
package com.gartebex.radiomg.db

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import androidx.annotation.Keep
import androidx.core.net.toUri
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.UUID
import time.Timestamp

@Keep
@Entity(tableName = "station")
data class Station(
    @PrimaryKey val stationId: String = "",
    val source: String = "",
    val tag: String = "",
    @Ignore val thumbnailUri: String = "",
    val albumArtUri: String = "",
    val moreInfoUri: String = "",
    val title: String = "",
    val subtitle: String = "",
    val description: String = "",
    @Ignore val featured: Int = 0,
    val dj: String = "",
    val twitter: String = "",
    val listeners: Long = 0,
    val currentArtist: String = "",
    val currentTrack: String = "",
    val colorPrimary: Int = 0x00000000,
    val colorText1: Int = 0x00000000,
    val colorText2: Int = 0x00000000,
    @Ignore val isOnAir: Boolean = true,
    val isFavorite: Boolean = false,
    val selectedStreamId: String = "",
    @Ignore val lastPlayTime: Timestamp = Timestamp.now(),
) : Parcelable {

    /**
     * The columns of the station table in StationDao_Impl's order. The fields the table doesn't
     * hold keep their defaults, but for lastPlayTime, which is fixed so that two reads of the same
     * row are equal.
     */
    constructor(
        stationId: String, source: String, tag: String, albumArtUri: String, moreInfoUri: String,
        title: String, subtitle: String, description: String, dj: String, twitter: String,
        listeners: Long, currentArtist: String, currentTrack: String, colorPrimary: Int,
        colorText1: Int, colorText2: Int, isFavorite: Boolean, selectedStreamId: String,
    ) : this(
        stationId = stationId, source = source, tag = tag, albumArtUri = albumArtUri,
        moreInfoUri = moreInfoUri, title = title, subtitle = subtitle, description = description,
        dj = dj, twitter = twitter, listeners = listeners, currentArtist = currentArtist,
        currentTrack = currentTrack, colorPrimary = colorPrimary, colorText1 = colorText1,
        colorText2 = colorText2, isFavorite = isFavorite, selectedStreamId = selectedStreamId,
        lastPlayTime = Timestamp.fromEpochMillis(0),
    )

    /**
     * A playable item for media browsers, keyed by the station id.
     */
    fun toMediaItem() = MediaBrowserCompat.MediaItem(
        MediaDescriptionCompat.Builder()
            .setMediaId(stationId)
            .setTitle(title)
            .setSubtitle(subtitle)
            .setIconUri(albumArtUri.toUri())
            .build(),
        MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
    )

    /**
     * Returns 0 because the parcel holds only strings and numbers and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in declaration order. ParcelCreator reads them back in exactly this order,
     * so a field added, removed or moved here must change there in the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stationId)
        dest.writeString(source)
        dest.writeString(tag)
        dest.writeString(thumbnailUri)
        dest.writeString(albumArtUri)
        dest.writeString(moreInfoUri)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeInt(featured)
        dest.writeString(dj)
        dest.writeString(twitter)
        dest.writeLong(listeners)
        dest.writeString(currentArtist)
        dest.writeString(currentTrack)
        dest.writeInt(colorPrimary)
        dest.writeInt(colorText1)
        dest.writeInt(colorText2)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isOnAir) 1 else 0)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeString(selectedStreamId)
        // The play time travels through the parcel as a single long
        dest.writeLong(lastPlayTime.toEpochMillis())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.gartebex.radiomg.db.Station> = ParcelCreator()

        /**
         * Returns a random UUID in its 36-character text form, for use as a stationId in place of
         * the empty default.
         */
        fun nextStationId() = UUID.randomUUID().toString()
    }

    class ParcelCreator : Parcelable.Creator<com.gartebex.radiomg.db.Station> {
        /**
         * Each readString()!! holds for parcels made by writeToParcel, since every string field
         * written there is non-null. A parcel with a null string throws a NullPointerException
         * here, and a parcel in another layout yields shifted values. Values are read into locals
         * first, so the named arguments below can appear in any order.
         */
        override fun createFromParcel(parcel: Parcel): com.gartebex.radiomg.db.Station {
            val stationId: String = parcel.readString()!!
            val source: String = parcel.readString()!!
            val tag: String = parcel.readString()!!
            val thumbnailUri: String = parcel.readString()!!
            val albumArtUri: String = parcel.readString()!!
            val moreInfoUri: String = parcel.readString()!!
            val title: String = parcel.readString()!!
            val subtitle: String = parcel.readString()!!
            val description: String = parcel.readString()!!
            val featured: Int = parcel.readInt()
            val dj: String = parcel.readString()!!
            val twitter: String = parcel.readString()!!
            val listeners: Long = parcel.readLong()
            val currentArtist: String = parcel.readString()!!
            val currentTrack: String = parcel.readString()!!
            val colorPrimary: Int = parcel.readInt()
            val colorText1: Int = parcel.readInt()
            val colorText2: Int = parcel.readInt()
            val isOnAir: Boolean = parcel.readInt() != 0
            val isFavorite: Boolean = parcel.readInt() != 0
            val selectedStreamId: String = parcel.readString()!!
            // The last long in the parcel is the epoch-millisecond value of lastPlayTime.
            val lastPlayTime: Timestamp = Timestamp.fromEpochMillis(parcel.readLong())
            return com.gartebex.radiomg.db.Station(
                stationId = stationId,
                source = source,
                tag = tag,
                thumbnailUri = thumbnailUri,
                albumArtUri = albumArtUri,
                moreInfoUri = moreInfoUri,
                title = title,
                subtitle = subtitle,
                description = description,
                featured = featured,
                dj = dj,
                twitter = twitter,
                listeners = listeners,
                currentArtist = currentArtist,
                currentTrack = currentTrack,
                colorPrimary = colorPrimary,
                colorText1 = colorText1,
                colorText2 = colorText2,
                isOnAir = isOnAir,
                isFavorite = isFavorite,
                selectedStreamId = selectedStreamId,
                lastPlayTime = lastPlayTime,
            )
        }

        /**
         * Required by Parcelable.Creator to build typed arrays. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<com.gartebex.radiomg.db.Station?> {
            return arrayOfNulls(size)
        }
    }
}
