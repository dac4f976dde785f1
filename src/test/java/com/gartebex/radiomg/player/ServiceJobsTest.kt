/*
 * Tests two things the service does on its own while a station plays: stopping through the
 * notification's action, and stopping at the sleep deadline. Each test opens the main screen, taps
 * Groove Salad, and watches session states through SessionStates, registered in setUp. The sleep
 * test steps the looper clock in 100 ms slices, at most 20 s, and timestamps the first STOPPED.
 * The test then checks that a later tap still makes a new stream request.
 */
package com.gartebex.radiomg.player

import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import androidx.preference.PreferenceManager
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.player.service.MusicService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class ServiceJobsTest {
    private lateinit var service: ServiceController<MusicService>
    private lateinit var session: SessionStates

    @Before
    fun setUp() {
        service = Host.prepare()
        session = SessionStates(service.get().sessionToken!!)
    }

    @After
    fun tearDown() {
        service.destroy()
    }

    @Test
    fun notificationStopStopsTheSession() {
        val activity = openMainScreen()
        activity.tapStation("Groove Salad")
        // Waits until the service has posted its foreground notification.
        playUntil { shadowOf(service.get()).lastForegroundNotification != null }
        // While playing, the notification offers a single action.
        val stop = shadowOf(service.get()).lastForegroundNotification.actions.single()
        assertEquals(activity.getString(R.string.label_stop), stop.title)
        // Only the states after sending the intent count.
        session.seen.clear()

        // Its intent goes to the manifest's MediaButtonReceiver, which hands the key to the
        // service's session.
        stop.actionIntent.send()
        playUntil { STATE_STOPPED in session.seen }
    }

    @Test
    fun sleepDeadlineFadesOutAndStops() {
        val activity = openMainScreen()
        activity.tapStation("Groove Salad")
        playUntil { STATE_PLAYING in session.seen }
        // Zero means no stop yet. Times come from SystemClock, which the looper's idleFor steps
        // advance.
        var stoppedAt = 0L
        session.controller.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
                // Only the first STOPPED is timed.
                if (state.state == STATE_STOPPED && stoppedAt == 0L) stoppedAt = SystemClock.uptimeMillis()
            }
        })
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // A deadline one second in the past, so the service's next check acts on it.
        prefs.edit().putLong("sleepTimeEpochMillis", System.currentTimeMillis() - 1000).apply()
        val setAt = SystemClock.uptimeMillis()

        // The service looks at the deadline every 5 s, clears it and fades out over 5 s: it stops
        // no sooner than 5 s after the deadline was set.
        repeat(200) { if (stoppedAt == 0L) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // The service clears the deadline once it acts on it.
        assertEquals(0L, prefs.getLong("sleepTimeEpochMillis", 0L))
        // For example, a stop 5.2 s of looper time after setAt passes; 4.9 s fails.
        assertTrue(stoppedAt - setAt >= 5000)

        // Playing again after the sleep timer stopped the station.
        val requests = Host.stations.streamRequests.size
        // A new stream request after this tap shows playback can start again.
        activity.tapStation("Groove Salad")
        playUntil { Host.stations.streamRequests.size > requests }
    }
}
