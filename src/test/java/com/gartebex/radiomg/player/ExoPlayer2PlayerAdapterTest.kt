/*
 * Tests ExoPlayer2PlayerAdapter on its own against the local stream server, with a listener that
 * records every playback state and every artist/title pair it reports. The test plays the
 * Vaporwaves playlist until the adapter is playing and some stream metadata has arrived, then
 * stops it. It then checks the action bits each reported state offers, and that the stream's ICY
 * text reached the listener as a separate artist and title. Session start and end callbacks are
 * ignored.
 */
package com.gartebex.radiomg.player

import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.player.service.IPlaybackInfoListener
import com.gartebex.radiomg.player.service.players.ExoPlayer2PlayerAdapter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExoPlayer2PlayerAdapterTest {
    /**
     * These lists allow appending while another thread iterates them, so a listener call cannot
     * break the test's reads.
     */
    private val states = CopyOnWriteArrayList<PlaybackStateCompat>()
    private val artistsAndTitles = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * MainScope runs the adapter's coroutines on the main dispatcher, which playUntil's looper
     * steps advance.
     */
    private val adapter = ExoPlayer2PlayerAdapter(MainScope(), object : IPlaybackInfoListener {
        override fun onPlaybackStateChange(state: PlaybackStateCompat) {
            states += state
        }

        override fun onStreamMetadataChanged(artist: String, title: String) {
            artistsAndTitles += artist to title
        }

        // Session ids and completion are not examined here.
        override fun onSessionStarted(sessionId: Int) {}
        override fun onSessionCompleted() {}
    })

    @Before
    fun setUp() {
        // Prepares the shared environment. The service it returns is not needed, since the adapter
        // is driven directly.
        Host.prepare()
    }

    /**
     * Actions of the latest report of that state. If the state was never reported, last throws and
     * the test fails.
     */
    private fun actions(state: Int) = states.last { it.state == state }.actions

    @Test
    fun eachStateOffersItsActionsAndIcyTextIsSplit() {
        adapter.playFromUri("${Host.stations.baseUrl}/vaporwaves64.pls")
        // Waits for both conditions: the adapter is playing, and at least one metadata callback
        // has come.
        playUntil { adapter.isPlaying && artistsAndTitles.isNotEmpty() }
        // Stopping after playing puts STOPPED last among the recorded states.
        adapter.stop()

        // Bits every state offers. For example, STOPPED is these plus PLAY, and PLAYING adds
        // PAUSE, STOP and both skips.
        val always = ACTION_PLAY_PAUSE or ACTION_PLAY_FROM_MEDIA_ID
        assertEquals(STATE_STOPPED, states.last().state)
        assertEquals(always or ACTION_PLAY, actions(STATE_STOPPED))
        assertEquals(always or ACTION_PLAY or ACTION_STOP, actions(STATE_BUFFERING))
        assertEquals(always or ACTION_PAUSE or ACTION_STOP or ACTION_SKIP_TO_NEXT or ACTION_SKIP_TO_PREVIOUS, actions(STATE_PLAYING))
        // "Artist - Title" in the stream's ICY metadata.
        val (artist, title) = Host.stations.nowPlaying("vaporwaves")!!.split(" - ")
        // The first pair reported must be the server's now-playing text split at " - ".
        assertEquals(artist to title, artistsAndTitles.first())
    }
}
