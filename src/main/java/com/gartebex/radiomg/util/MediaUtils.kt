/*
 * Converts between station data and media-session metadata. createMediaMetadata packs a Station
 * and an optional Stream into a MediaMetadataCompat, reusing standard keys for the station fields.
 * splitMetadata breaks a stream title into an artist and track pair.
 */
package com.gartebex.radiomg.util

import android.support.v4.media.MediaMetadataCompat
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.db.Stream

object MediaUtils {

    private const val DELIMITER = " - "

    /**
     * A null stream leaves the media URI as an empty string. The station title fills the
     * compilation, album and display title keys. dj, twitter and listeners go into album artist,
     * writer and track count, and the current artist and track fill artist and title.
     */
    fun createMediaMetadata(station: Station, stream: Stream? = null): MediaMetadataCompat {
        return MediaMetadataCompat.Builder()
                /* Keys defined by the MediaMetadata (compatible with legacy and MediaMetadata compat class). */
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID, station.stationId)
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_URI, stream?.url ?: "")
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_COMPILATION, station.title)
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, station.albumArtUri)
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM, station.title)
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, station.title)
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, station.subtitle)
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, station.description)
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, station.dj)
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_WRITER, station.twitter)
                .putLong(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, station.listeners)
                /* Keys custom to our usage here */
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ARTIST, station.currentArtist)
                .putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE, station.currentTrack)
                .build()
    }

    /**
     * Returns (artist, track): "Artist - Song" gives ("Artist", "Song"), "Song" gives (null,
     * "Song"), and null gives (null, null).
     */
    fun splitMetadata(streamTitle: String?): Pair<String?, String?> {
        return streamTitle?.let {
            when {
                streamTitle.contains(DELIMITER) -> {
                    // Backslash-escaped apostrophes are unescaped before splitting. With a second
                    // " - " only the first two pieces are kept, so "A - B - C" gives ("A", "B").
                    val splits = streamTitle
                            .replace("\\'", "'")
                            .split(DELIMITER)
                    splits[0] to splits[1]
                }
                else -> {
                    null to streamTitle
                }
            }
        } ?: (null to null)
    }
}
