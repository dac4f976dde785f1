/*
 * Models one SomaFM channel entry and converts it into the app's Station record. Every field has a
 * default, so input with missing keys still deserializes.
 */
package com.gartebex.radiomg.source.somafm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.gartebex.radiomg.db.Station
import java.util.Locale
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Channel(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val dj: String = "",
    val featured: Int = 0,
    val genre: String = "",
    val image: String = "",
    @SerializedName("largeimage") val largerImage: String = "",
    val xlimage: String = "",
    val twitter: String = "",
    val listeners: String = "",
    val lastPlaying: String = "",
    val playlists: List<ChannelPlaylistItem> = emptyList(),
) {
    /**
     * Lowercases the genre with the device locale, then splits it on pipes, so "Ambient|Lounge"
     * gives [ambient, lounge]. An empty genre yields one empty string.
     */
    fun getGenres(): List<String> =
        genre.lowercase(Locale.getDefault()).split("|")

    /**
     * Builds the info link from the id and parses the listener text, falling back to 0 when it is
     * not numeric, so "1,200" becomes 0.
     */
    fun toStation(): Station {
        return Station(
            source = "SomaFM",
            tag = id,
            thumbnailUri = image,
            albumArtUri = xlimage,
            moreInfoUri = "http://somafm.com/" + id,
            title = title,
            description = description,
            featured = featured,
            dj = dj,
            twitter = twitter,
            listeners = listeners.toLongOrNull() ?: 0L,
        )
    }
}
