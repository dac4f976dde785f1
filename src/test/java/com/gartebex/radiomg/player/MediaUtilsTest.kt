/*
 * Checks that createMediaMetadata puts the station's id, title, artist and track, and the stream's
 * URL, under their metadata keys. Without a stream, the media URI is an empty string rather than
 * absent.
 */
package com.gartebex.radiomg.player

import android.support.v4.media.MediaMetadataCompat
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.db.Stream
import com.gartebex.radiomg.util.MediaUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaUtilsTest {

    @Test
    fun metadataNamesTheStationAndItsNowPlayingText() {
        // Only the id, title and now-playing fields are set; everything else keeps its defaults.
        val station = Station(stationId = "s1", title = "Groove Salad", currentArtist = "Lumen Drift", currentTrack = "Harbour Lights")
        val metadata = MediaUtils.createMediaMetadata(station, Stream(url = "http://127.0.0.1/groovesalad64.pls"))

        assertEquals("s1", metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
        assertEquals("http://127.0.0.1/groovesalad64.pls", metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
        // The station's name goes under DISPLAY_TITLE, while TITLE carries the current track.
        assertEquals("Groove Salad", metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE))
        assertEquals("Lumen Drift", metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
        assertEquals("Harbour Lights", metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        // Calling it with no stream gives "" under MEDIA_URI.
        assertEquals("", MediaUtils.createMediaMetadata(station).getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
    }
}
