/*
 * Runs the catalogue jobs App starts against the local SomaFM-style server: the initial sync, a
 * re-sync after server changes, fetching now-playing text, sending feedback and matching a deep
 * link. held and heard snapshot the server's channels and feedback when the test is built.
 * tearDown puts them back in place, since tests change both. setUp waits until the stored stations
 * are exactly the server's channels. The companion's helpers read stations, streams and genres
 * from the database.
 */
package com.gartebex.radiomg.source

import android.net.Uri
import com.gartebex.radiomg.App
import com.gartebex.radiomg.FlavorConfig
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.host.SomaFMServer.Feedback
import com.gartebex.radiomg.host.SomaFMServer.Kind
import com.gartebex.radiomg.source.somafm.SomaFMSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The catalogue's jobs as App joins them: the sync it starts, now playing, feedback, deep links. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val server = Host.stations
    /**
     * Copies, so tearDown can restore the server's list after a test edits it.
     */
    private val held = server.channels.toList()
    private val heard = server.feedback.toList()

    @Before
    fun setUp() {
        Host.prepare()
        // Allows up to 60 s for the first sync to finish.
        Host.idleUntil(60) { synced(server.channels.map { it.id }) }
    }

    @After
    fun tearDown() {
        server.channels.apply { clear(); addAll(held) }
        server.feedback.apply { clear(); addAll(heard) }
    }

    @Test
    fun syncsTheCatalogueWithTheServer() {
        // The bundled channels went in first: each of their genres is in the table.
        val bundled = SomaFMSource.PREPOPULATE_DATA.flatMap { it.getGenres() }.toSet()
        // Keeps each bundled genre the database search returns exactly. Any missing genre then
        // shows up as the difference between the sets.
        assertEquals(bundled, bundled.filter { g -> runBlocking { App.db.genres().search(g) }.any { it.genre == g } }.toSet())
        for (channel in held) {
            val station = station(channel.id)!!
            assertEquals(channel.title, station.title)
            // mp3 at low quality has no stream kind, so it gets no stream.
            val playlists = channel.playlists.filterNot { it.format == "mp3" && it.quality == "low" }
            // Server paths are stored as baseUrl + "/" + path.
            assertEquals(playlists.map { "${server.baseUrl}/${it.url}" }.toSet(), streams(station).map { it.url }.toSet())
            // The genre field is pipe-separated: "ambient|electronic" gives two genres.
            assertEquals(channel.genre.split("|").toSet(), genres(station))
        }

        val salad = station("groovesalad")!!
        // Drops the first playlist, so one stream must disappear on re-sync.
        val kept = held.first { it.id == "groovesalad" }.playlists.drop(1)
        val gone = station("beatblender")!!
        val others = listOf("vaporwaves", "bagel", "synphaera").map { station(it)!! }
        val otherStreams = others.map { streams(it) }
        server.update("groovesalad") { it.copy(title = "Groove Salad Classic", genre = "ambient", playlists = kept) }
        server.remove("beatblender")
        // Re-syncs after renaming one channel and removing another.
        runBlocking { App.sourceManager.syncAllSources() }

        // The renamed station keeps its id: it is updated, not replaced.
        assertEquals(salad.stationId to "Groove Salad Classic", station("groovesalad")!!.run { stationId to title })
        assertEquals(setOf("ambient"), genres(salad))
        assertEquals(kept.map { "${server.baseUrl}/${it.url}" }.toSet(), streams(salad).map { it.url }.toSet())
        assertNull(station("beatblender"))
        // The removed station's streams and genre links go with it.
        assertEquals(0, streams(gone).size + genres(gone).size)
        // Stations the server did not change keep exactly the same streams.
        assertEquals(otherStreams, others.map { streams(it) })
    }

    @Test
    fun fetchesWhatTheStationPlaysNow() {
        // Expected artist and track, split from the server's "Artist - Title".
        val (artist, track) = server.nowPlaying("bagel")!!.split(" - ")
        runBlocking { App.sourceManager.updateStationMetadata(station("bagel")!!) }
        assertEquals(artist to track, station("bagel")!!.run { currentArtist to currentTrack })
    }

    @Test
    fun sendsLoveAndWtfForTheTrack() {
        val station = station("groovesalad")!!
        runBlocking {
            App.sourceManager.giveFeedback(station, "Lumen Drift", "Harbour Lights", ISource.FeedbackType.LOVE)
            App.sourceManager.giveFeedback(station, "Kilo Marsh", "Lowlight", ISource.FeedbackType.WTF)
        }
        assertEquals(
            listOf(
                Feedback(Kind.LOVE, "groovesalad", "Lumen Drift", "Harbour Lights"),
                Feedback(Kind.WTF, "groovesalad", "Kilo Marsh", "Lowlight"),
            ),
            server.feedback.drop(heard.size)
        )
    }

    @Test
    fun findsTheStationOfADeepLink() {
        // The station is found from the tag at the end of the URL path.
        val station = runBlocking { App.sourceManager.findStationMatchingUri(Uri.parse("http://somafm.com/vaporwaves")) }
        assertEquals("vaporwaves", station?.tag)
    }

    companion object {
        /** True once the source's stations are those tags, as at the end of a sync. */
        fun synced(tags: List<String>) =
            runBlocking { App.db.stations().getAllFromSource(FlavorConfig.sources.single().name) }.map { it.tag }.toSet() == tags.toSet()

        fun station(tag: String) = runBlocking { App.db.stations().getByTag(tag) }

        fun streams(station: Station) = runBlocking { App.db.streams().getByStationId(station.stationId) }

        fun genres(station: Station) =
            runBlocking { App.db.bridgeStationGenre().getGenresForStation(station.stationId) }.map { it.genre }.toSet()
    }
}
