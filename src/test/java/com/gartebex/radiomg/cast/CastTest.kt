/*
 * Drives casting through the app: setUp prepares the host service, connects a controller to its
 * session, waits until the sync has stored both an aac and an mp3 stream for groovesalad from the
 * station server and loads that station. Each test starts, suspends, resumes or ends a session
 * through the SessionManager, then checks what the receiver was given and how the router and
 * playback state follow. Every wait goes through idleUntil.
 */
package com.gartebex.radiomg.cast

import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.preference.PreferenceManager
import com.gartebex.radiomg.App
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.db.Stream
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.player.service.players.PlayerAdapterRouter.PlaybackLocation
import com.gartebex.radiomg.ui.MainActivity
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.net.URL
import java.time.Duration

/**
 * Casting as MusicService, PlayerAdapterRouter and ChromecastPlayerAdapter join it; the Cast
 * framework stand-in plays the receiver and the phone side that starts and ends sessions.
 */
@RunWith(RobolectricTestRunner::class)
class CastTest {
    private val server = Host.stations

    private lateinit var controller: MediaControllerCompat
    private lateinit var sessions: SessionManager
    private lateinit var station: Station

    @Before
    fun setUp() {
        val service = Host.prepare().get()
        controller = MediaControllerCompat(App.instance, service.sessionToken!!)
        sessions = CastContext.getSharedInstance(App.instance).sessionManager
        // Waits for the station sync; every test needs both formats of this station.
        idleUntil { streams().map { it.type }.toSet() == setOf("aac", "mp3") }
        station = runBlocking { App.db.stations().getByTag("groovesalad")!! }
    }

    @Test
    fun startingASessionMovesThePlayingStationToTheReceiver() {
        val mp3 = streams().first { it.type == "mp3" }
        App.router.playFromUri(mp3.url)
        idleUntil { App.router.isPlaying }

        // The session starts while the phone is playing, so the router must hand the current
        // stream over.
        val receiver = sessions.startSession("Living Room").remoteMediaClient!!
        idleUntil { receiver.mediaInfo != null }

        val media = receiver.mediaInfo!!
        // The receiver gets the stream named inside the playlist, not the playlist URL itself.
        assertEquals(playlistEntry(mp3.url), media.contentId)
        assertEquals("audio/mpeg", media.contentType)
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, media.streamType)
        assertEquals(station.title, media.metadata!!.getString(MediaMetadata.KEY_TITLE))
        assertEquals(station.subtitle, media.metadata!!.getString(MediaMetadata.KEY_ARTIST))
        assertEquals(station.albumArtUri, media.metadata!!.images.single().url.toString())
        assertEquals(PlaybackLocation.REMOTE, App.router.playbackLocation.value)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)
    }

    @Test
    fun resumedSessionReplaysTheCurrentStationsPreferredStream() {
        val session = sessions.startSession("Kitchen")
        sessions.suspendSession(0)
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit()
            .putString("currentStationId", station.stationId).apply()
        // Nothing is playing, so the receiver's media can come only from the stored
        // currentStationId and that station's preferred stream.
        sessions.resumeSession()

        val receiver = session.remoteMediaClient!!
        idleUntil { receiver.mediaInfo != null }
        val preferred = runBlocking { App.db.streams().getPreferredByStation(station.stationId) }
        assertEquals(playlistEntry(preferred.url), receiver.mediaInfo!!.contentId)
        assertEquals("audio/aac", receiver.mediaInfo!!.contentType)
    }

    // Playing offers pause and not play, paused the reverse; the receiver's own states come
    // through as they are.
    @Test
    fun receiverStatusBecomesThePlaybackState() {
        val receiver = sessions.startSession("Den").remoteMediaClient!!
        App.router.playFromUri(streams().first().url)
        idleUntil { controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        assertActions(offered = PlaybackStateCompat.ACTION_PAUSE, withheld = PlaybackStateCompat.ACTION_PLAY)

        App.router.pause()
        idleUntil { controller.playbackState.state == PlaybackStateCompat.STATE_PAUSED }
        assertActions(offered = PlaybackStateCompat.ACTION_PLAY, withheld = PlaybackStateCompat.ACTION_PAUSE)

        // A status from the receiver itself, not from the router, must reach the session as
        // buffering.
        receiver.reportStatus(MediaStatus.PLAYER_STATE_BUFFERING)
        idleUntil { controller.playbackState.state == PlaybackStateCompat.STATE_BUFFERING }
    }

    @Test
    fun endingTheSessionReturnsPlaybackToThePhone() {
        val receiver = sessions.startSession("Den").remoteMediaClient!!
        val aac = streams().first { it.type == "aac" }
        App.router.playFromUri(aac.url)
        idleUntil { receiver.isPlaying }

        sessions.endSession()
        // Runs all pending main-thread tasks so the end of the session is handled before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(receiver.isPlaying)
        assertEquals(PlaybackLocation.LOCAL, App.router.playbackLocation.value)
        assertEquals(PlaybackStateCompat.STATE_STOPPED, controller.playbackState.state)

        // Playing again locally must work once the session has ended.
        App.router.playFromUri(aac.url)
        idleUntil { App.router.isPlaying }
    }

    @Test
    fun mainScreenKnowsWhileCasting() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        sessions.startSession("Den")
        // Checked with no looper idling, so isCasting must change within startSession and
        // endSession themselves.
        assertEquals(true, activity.vm.isCasting.value)
        sessions.endSession()
        assertEquals(false, activity.vm.isCasting.value)
    }

    private fun assertActions(offered: Long, withheld: Long) {
        val actions = controller.playbackState.actions
        // A bit mask test: offered must be set in actions and withheld must be clear, e.g. actions
        // holding pause but not play pass for offered pause, withheld play.
        assertEquals(offered, actions and offered)
        assertEquals(0L, actions and withheld)
    }

    private fun streams(): List<Stream> = runBlocking {
        // Only streams under the server's base URL count; a missing station gives an empty list.
        App.db.stations().getByTag("groovesalad")
            ?.let { App.db.streams().getByStationId(it.stationId) }
            .orEmpty()
            .filter { it.url.startsWith(server.baseUrl) }
    }

    /**
     * Fetches the playlist and returns the rest of its first File1= line, e.g. File1=abc gives
     * abc; with no such line, first throws NoSuchElementException.
     */
    private fun playlistEntry(playlistUrl: String) =
        URL(playlistUrl).readText().lines().first { it.startsWith("File1=") }.removePrefix("File1=")

    // One main-thread task at a time, so that a state the local player holds only briefly (the
    // host's audio track takes samples as fast as they come) is seen and acted on before it passes.
    private fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // The timeout runs on the wall clock, not on the shadow clock that advanceBy moves.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            // Throws IllegalStateException with timed out once the wall-clock limit passes.
            check(System.currentTimeMillis() < end) { "timed out" }
            if (looper.isIdle) {
                // Only when no task is ready: moving the shadow clock 10 ms lets delayed tasks
                // fall due, and the sleep gives background threads real time to post work.
                ShadowSystemClock.advanceBy(Duration.ofMillis(10))
                Thread.sleep(10)
            } else {
                looper.runOneTask()
            }
        }
    }
}
