/*
 * Each test starts from a finished sync of the server's channel list, then changes that list or
 * the database. It syncs again through syncAllSources and checks the stations, genres or streams
 * that the database then holds, using CatalogueTest's helpers. The server's list is shared by all
 * tests, so tearDown puts back the copy taken when the test instance was built.
 */
package com.gartebex.radiomg.source

import com.gartebex.radiomg.App
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.host.SomaFMServer.Playlist
import com.gartebex.radiomg.source.CatalogueTest.Companion.genres
import com.gartebex.radiomg.source.CatalogueTest.Companion.station
import com.gartebex.radiomg.source.CatalogueTest.Companion.streams
import com.gartebex.radiomg.source.CatalogueTest.Companion.synced
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a sync does to stations, their genres and their streams. */
@RunWith(RobolectricTestRunner::class)
class SyncRulesTest {
    private val server = Host.stations
    /**
     * A copy taken when the instance is built, before any test edits the list. setUp waits for its
     * ids, and tearDown restores from it.
     */
    private val held = server.channels.toList()

    @Before
    fun setUp() {
        Host.prepare()
        // Polls for up to 60 seconds until CatalogueTest's synced check passes for every held
        // channel id, so each test begins after the first sync has written them.
        Host.idleUntil(60) { synced(held.map { it.id }) }
    }

    @After
    fun tearDown() {
        // The list is refilled in place, so Host.stations keeps the same list object with the held
        // channels in their old order.
        server.channels.apply { clear(); addAll(held) }
    }

    // "electronica" is in the table before "electronic", and a search for the one finds both.
    @Test
    fun aNewStationIsLinkedToItsOwnGenreAmongLikeNamedOnes() {
        // The copy's genre is "Electronic" with a capital E, yet it links to "electronic" alone,
        // not to "electronica" as well.
        server.channels += held.first { it.id == "vaporwaves" }.copy(id = "mallsoft", genre = "Electronic")
        runBlocking { App.sourceManager.syncAllSources() }
        assertEquals(setOf("electronic"), genres(station("mallsoft")!!))
    }

    @Test
    fun stationsOfASourceNoLongerConfiguredAreDeleted() {
        // The row's source, "OldSource", is not among the configured sources, so the next sync
        // removes it even though no server channel names it.
        runBlocking { App.db.stations().insert(Station(stationId = Station.nextStationId(), source = "OldSource", tag = "old")) }
        runBlocking { App.sourceManager.syncAllSources() }
        assertNull(station("old"))
    }

    @Test
    fun changedStreamsAreUpdatedInPlaceAndNewOnesInserted() {
        // Streams are keyed by the file name at the end of their url, so rows before and after the
        // sync can be paired.
        val before = streams(station("vaporwaves")!!).associateBy { it.url.substringAfterLast('/') }
        server.update("vaporwaves") {
            it.copy(
                playlists = listOf(
                    Playlist("vaporwaves64.pls", "aac", "highest"), // same url, other quality
                    Playlist("vaporwaves24.pls", "aacp", "low"), // same quality, other url
                    Playlist("vaporwaves128.pls", "mp3", "high"), // new
                )
            )
        }
        runBlocking { App.sourceManager.syncAllSources() }

        val after = streams(station("vaporwaves")!!).associateBy { it.url.substringAfterLast('/') }
        assertEquals(setOf("vaporwaves64.pls", "vaporwaves24.pls", "vaporwaves128.pls"), after.keys)
        // The 64 row keeps its streamId and url. Only the values derived from the playlist change:
        // "highest" gives quality 4 and the title "128kbps AAC", with preferred 0.
        assertEquals(before["vaporwaves64.pls"]!!.copy(quality = 4, title = "128kbps AAC", preferred = 0), after["vaporwaves64.pls"])
        // The old 32 row had the same quality, "low". It is reused with only its url changed to
        // the 24 playlist, so its streamId and the rest stay the same.
        assertEquals(before["vaporwaves32.pls"]!!.copy(url = after["vaporwaves24.pls"]!!.url), after["vaporwaves24.pls"])
        // The 128 playlist matched no old row by url or quality, so it gets a streamId that none
        // of the earlier rows had.
        assertFalse(after["vaporwaves128.pls"]!!.streamId in before.values.map { it.streamId })
    }
}
