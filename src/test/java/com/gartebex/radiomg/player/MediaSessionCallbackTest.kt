/*
 * Tests MediaSessionCallback alone, on a fresh session, with a fake player adapter that records
 * "stop" and "play <playlist file>" in call order. The router is given that same fake for both of
 * its adapters. assertCalls clears the record, runs one callback action, and waits for the
 * expected number of calls. It then idles about 200 ms more, so extra late calls also fail the
 * comparison. The tests cover switching streams while active, repeating the same stream, a URL
 * that matches no station, and skipping within favourites.
 */
package com.gartebex.radiomg.player

import android.net.Uri
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.preference.PreferenceManager
import com.gartebex.radiomg.App
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.player.service.MediaSessionCallback
import com.gartebex.radiomg.player.service.players.IPlayerAdapter
import com.gartebex.radiomg.player.service.players.PlayerAdapterRouter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaSessionCallbackTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each call the callback makes on the player, in order.
     */
    private val calls = CopyOnWriteArrayList<String>()
    private val player = object : IPlayerAdapter {
        override val shouldPollForMetadata = false
        override val isPlaying = false
        override val deviceName: String? = null
        override val notificationIconResId: Int? = null
        // Keeps only the file name: ".../groovesalad64.pls" is recorded as "play
        // groovesalad64.pls".
        override fun playFromUri(uriString: String) { calls += "play " + uriString.substringAfterLast('/') }
        override fun stop() { calls += "stop" }
        override fun play() {}
        override fun pause() {}
        override fun setVolume(volume: Float) {}
        override fun detach() {}
        override fun release() {}
    }
    private lateinit var session: MediaSessionCompat
    private lateinit var callback: MediaSessionCallback

    @Before
    fun setUp() {
        Host.prepare()
        awaitStations()
        session = MediaSessionCompat(app, "test")
        // The same fake is given twice, so whichever adapter the router picks, its calls land in
        // the same record.
        val router = PlayerAdapterRouter(app).apply { initAdapters(player, player) }
        // The trailing lambda is empty, so whatever the callback reports through it is dropped.
        callback = MediaSessionCallback(MainScope(), router, session) {}
    }

    /** Checks what the player is told to do after action, once the callback's lookups are done. */
    private fun assertCalls(vararg expected: String, action: () -> Unit) {
        // Only calls made by this action are compared.
        calls.clear()
        action()
        // With nothing expected, this returns at once, and the idling below must catch any stray
        // call.
        Host.idleUntil { calls.size >= expected.size }
        // Twenty rounds of idling plus 10 ms sleeps give the callback's lookups time to make calls
        // beyond the expected ones.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected.toList(), calls.toList())
    }

    /**
     * For example, playlist("groovesalad64") is baseUrl + "/groovesalad64.pls".
     */
    private fun playlist(name: String) = Uri.parse("${Host.stations.baseUrl}/$name.pls")

    @Test
    fun anotherStreamWhileActiveStopsFirstAndTheSameIsLeftAlone() {
        // Nothing is active yet, so the first play is not preceded by a stop.
        assertCalls("play groovesalad64.pls") { callback.onPlayFromUri(playlist("groovesalad64"), null) }
        // A different stream while one is active stops first, then plays.
        assertCalls("stop", "play groovesalad32.pls") { callback.onPlayFromUri(playlist("groovesalad32"), null) }
        // The same URL again makes no calls at all.
        assertCalls() { callback.onPlayFromUri(playlist("groovesalad32"), null) }
        // A URL that is no station's stream stops and plays nothing.
        assertCalls("stop") { callback.onPlayFromUri(playlist("nothing"), null) }
        // After the unknown URL's stop, the session is left inactive.
        assertEquals(false, session.isActive)
    }

    @Test
    fun skipWrapsWithinTheFavouritesFromAStationOutsideThem() {
        // Marks Groove Salad and Vaporwaves as favourites directly in the database.
        runBlocking {
            App.db.stations().getAllByTitle().map { it.station }
                .filter { it.title == "Groove Salad" || it.title == "Vaporwaves" }
                .forEach { App.db.stations().update(it.copy(isFavorite = true)) }
        }
        // With this preference set, skipping moves only among favourites.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("favoriteChecked", true).apply()
        // Starts on a station that is not a favourite.
        assertCalls("play beatblender64.pls") { callback.onPlayFromUri(playlist("beatblender64"), null) }

        // Beat Blender is no favourite: next is the first favourite by title, and before the
        // first comes the last.
        assertCalls("stop", "play groovesalad64.pls") { callback.onSkipToNext() }
        // From Groove Salad, the first favourite, previous wraps to Vaporwaves, the last
        // favourite.
        assertCalls("stop", "play vaporwaves64.pls") { callback.onSkipToPrevious() }
    }
}
