/*
 * Calls the single configured source directly, rather than through a sync. initialize() reads the
 * test server's channels, and matchDeepLinkUrl checks links against a synced station. setUp waits
 * for the first sync so a station row exists, and tearDown restores the server's channel list that
 * a test may have replaced.
 */
package com.gartebex.radiomg.source.somafm

import android.net.Uri
import com.gartebex.radiomg.FlavorConfig
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.host.SomaFMServer.Playlist
import com.gartebex.radiomg.source.CatalogueTest.Companion.station
import com.gartebex.radiomg.source.CatalogueTest.Companion.synced
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the source reads the channel list and deep links. */
@RunWith(RobolectricTestRunner::class)
class SomaFMSourceTest {
    private val server = Host.stations
    private val held = server.channels.toList()
    /**
     * single() throws unless the flavor configures exactly one source.
     */
    private val source = FlavorConfig.sources.single()

    @Before
    fun setUp() {
        Host.prepare()
        Host.idleUntil(60) { synced(held.map { it.id }) }
    }

    @After
    fun tearDown() {
        server.channels.apply { clear(); addAll(held) }
    }

    @Test
    fun eachPlaylistOfAKnownFormatAndQualityBecomesAStream() {
        val formats = listOf("aac", "aacp", "mp3", "ogg")
        val qualities = listOf("highest", "high", "low")
        // Gives groovesalad 12 playlists, one for each pair of the 4 formats and 3 qualities,
        // named "<format>-<quality>.pls".
        server.update("groovesalad") { channel ->
            channel.copy(playlists = formats.flatMap { f -> qualities.map { q -> Playlist("$f-$q.pls", f, q) } })
        }
        // initialize() can return null; the !! makes that a failure here.
        val streams = runBlocking { source.initialize() }!!.first { it.station.tag == "groovesalad" }.streams
        // Of the 12 playlists, 8 become streams, in playlist order. No ogg playlist does, nor mp3
        // "low". aacp is stored as type aac with the same titles as aac. Highest, high and low map
        // to quality 4, 3 and 2. Only the 64kbps AAC ones have preferred 1.
        assertEquals(
            listOf(
                "aac-highest.pls aac 128kbps AAC 4 0",
                "aac-high.pls aac 64kbps AAC 3 1",
                "aac-low.pls aac 32kbps AAC 2 0",
                "aacp-highest.pls aac 128kbps AAC 4 0",
                "aacp-high.pls aac 64kbps AAC 3 1",
                "aacp-low.pls aac 32kbps AAC 2 0",
                "mp3-highest.pls mp3 256kbps MP3 4 0",
                "mp3-high.pls mp3 128kbps MP3 3 0",
            ),
            streams.map { "${it.url.substringAfterLast('/')} ${it.type} ${it.title} ${it.quality} ${it.preferred}" }
        )
    }

    @Test
    fun aDeepLinkMatchesTheStationItsPathNames() {
        val salad = station("groovesalad")!!
        // The first link names groovesalad in its path, with a trailing slash. The others name
        // another station, use a non-web scheme, or have no path, and none of these match.
        assertEquals(
            listOf(true, false, false, false),
            listOf("https://somafm.com/groovesalad/", "http://somafm.com/bagel", "mailto:groovesalad", "https://somafm.com")
                .map { source.matchDeepLinkUrl(Uri.parse(it), salad) }
        )
    }
}
