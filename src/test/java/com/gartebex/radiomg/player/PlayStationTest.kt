/*
 * Plays stations end to end from the main screen, with a real service, the local stream server and
 * the database. Taps go through tapStation, and SessionStates records every session state from
 * setUp on. Checks read server stream requests, stored station rows, the sheet's views and the
 * posted notification. Two tests point the station's art at a loopback socket that answers late or
 * never. This checks that the notification ends in the current state, and that a stop before the
 * art loads keeps the service out of the foreground. The last test changes the stored stream
 * choice while playing.
 */
package com.gartebex.radiomg.player

import android.app.Notification
import android.app.NotificationManager
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import android.widget.TextSwitcher
import android.widget.TextView
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.player.service.MusicService
import com.gartebex.radiomg.player.service.notifications.MediaNotificationManager
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingDeque
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class PlayStationTest {
    private lateinit var service: ServiceController<MusicService>
    private lateinit var session: SessionStates

    @Before
    fun setUp() {
        service = Host.prepare()
        // Registered before any tap, so it sees every state from the start of playback.
        session = SessionStates(service.get().sessionToken!!)
    }

    @After
    fun tearDown() {
        service.destroy()
    }

    @Test
    fun rowTapPlaysTheStationsStream() {
        val activity = openMainScreen()
        // Counted before the tap, so only this tap's requests are checked.
        val requests = Host.stations.streamRequests.size

        activity.tapStation("Groove Salad")
        playUntil { STATE_PLAYING in session.seen }

        // groovesalad64.pls is its preferred stream (AAC, high); the playlist leads to the stream.
        assertEquals("/groovesalad64", Host.stations.streamRequests.drop(requests).single())
    }

    @Test
    fun icyTextReachesTheStationAndTheSheet() {
        val activity = openMainScreen()
        activity.tapStation("Beat Blender")
        val expected = Host.stations.nowPlaying("beatblender")!!
        // Joins the sheet's artist and track views with " - ", the same form nowPlaying returns,
        // as in "A - B".
        val shown = {
            listOf(R.id.artist_name, R.id.track_name).joinToString(" - ") {
                (activity.findViewById<TextSwitcher>(it).currentView as TextView).text
            }
        }
        playUntil { shown() == expected }

        // The now-playing text must be stored on the current station's row as well as shown.
        val station = runBlocking { App.db.stations().getById(activity.vm.currentStationId.value!!)!! }
        assertEquals(expected, "${station.currentArtist} - ${station.currentTrack}")
    }

    @Test
    fun notificationKeepsTheLastStateWhateverOrderItsArtLoadsEndIn() {
        val activity = openMainScreen()
        // The station's art loads are held until none has come for a second, then end newest first,
        // each with a 404.
        val art = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        // Accepted art connections are kept open and unanswered, so their loads stay pending.
        val held = LinkedBlockingDeque<Socket>()
        // Accept loop on a daemon thread. runCatching ends it quietly once the socket is closed
        // below.
        thread(isDaemon = true) { runCatching { while (true) held.add(art.accept()) } }
        val station = runBlocking { App.db.stations().getByTag("beatblender")!! }
        // Points the station's art at the holding socket before the tap.
        runBlocking { App.db.stations().update(station.copy(albumArtUri = "http://127.0.0.1:${art.localPort}/art.png")) }
        activity.tapStation("Beat Blender")
        val expected = Host.stations.nowPlaying("beatblender")!!
        // Waits until the stored row has the now-playing text, so the notification's final text is
        // known.
        playUntil { runBlocking { App.db.stations().getById(station.stationId)!! }.let { "${it.currentArtist} - ${it.currentTrack}" } == expected }
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // Text and single action title of the posted notification, or null when none is posted.
        val posted = { notifications.getNotification(MediaNotificationManager.NOTIFICATION_ID)?.let { "${it.extras.getCharSequence(Notification.EXTRA_TEXT)} ${it.actions.single().title}" } }
        // What a playing station's notification shows: the now-playing text and the Stop action.
        val current = "$expected ${activity.getString(R.string.label_stop)}"
        var shown = false
        // Plays in rounds of 250 ms until step() finds nothing to do for that many rounds in a row.
        fun quietFor(rounds: Int, step: () -> Boolean) {
            // Counts consecutive idle rounds. With rounds = 4, it ends after about a second in
            // which step() did nothing.
            var quiet = 0
            while (quiet < rounds) {
                quiet = if (step()) 0 else quiet + 1
                val roundEnd = System.currentTimeMillis() + 250
                playUntil {
                    // Once the notification shows the current state, no earlier one may replace it.
                    if (shown) assertEquals(current, posted()) else shown = posted() == current
                    System.currentTimeMillis() > roundEnd
                }
            }
        }
        // First phase: waits until no new art connection has arrived for 4 rounds.
        var arrived = held.size
        quietFor(4) { (held.size != arrived).also { arrived = held.size } }
        // Second phase: each round answers the newest held connection with a 404, until 4 rounds
        // find none left.
        quietFor(4) {
            held.pollLast()?.use { it.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".toByteArray()) } != null
        }
        // Closing the socket ends the accept thread.
        art.close()

        assertEquals(current, posted())
    }

    // A stop that comes while the start still loads the station's art keeps the service out of
    // the foreground.
    @Test
    fun aStopBeforeTheArtHasLoadedLeavesTheServiceOutOfTheForeground() {
        val activity = openMainScreen()
        // Nothing accepts on this socket, so the art load never completes before the stop.
        val art = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        val station = runBlocking { App.db.stations().getByTag("beatblender")!! }
        runBlocking { App.db.stations().update(station.copy(albumArtUri = "http://127.0.0.1:${art.localPort}/art.png")) }
        activity.tapStation("Beat Blender")
        playUntil { STATE_PLAYING in session.seen }
        // Stops while the art load from the start is still pending.
        session.controller.transportControls.stop()
        // The last state reported has to be STOPPED, not merely one seen earlier.
        playUntil { session.seen.last() == STATE_STOPPED }
        art.close()
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // Waits for the stopped notification, whose single action is Play.
        playUntil { notifications.getNotification(MediaNotificationManager.NOTIFICATION_ID)?.actions?.single()?.title == activity.getString(R.string.label_play) }

        // The service must never have been put in the foreground.
        assertNull(shadowOf(service.get()).lastForegroundNotification)
    }

    @Test
    fun qualityChangeWhilePlayingRestartsWithThatStream() {
        val activity = openMainScreen()
        activity.tapStation("Groove Salad")
        // Plays first, so the change below happens while playing.
        playUntil { activity.vm.isPlaying.value == true }
        val requests = Host.stations.streamRequests.size

        // What the stream quality dialog does: the station keeps the chosen stream's id.
        val station = activity.vm.currentStation.value!!
        // Picks the station's low-quality stream by its playlist file name.
        val low = runBlocking { App.db.streams().getByStationId(station.stationId) }.single { it.url.endsWith("/groovesalad32.pls") }
        runBlocking { App.db.stations().update(station.copy(selectedStreamId = low.streamId)) }
        // No tap follows: the database update alone must lead to a new stream request.
        Host.idleUntil { Host.stations.streamRequests.size > requests }

        assertEquals("/groovesalad32", Host.stations.streamRequests.drop(requests).single())
    }
}
