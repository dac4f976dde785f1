package com.gartebex.radiomg.player

import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.widget.TextSwitcher
import android.widget.TextView
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.player.service.MusicService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class PlayStationTest {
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
    fun rowTapPlaysTheStationsStream() {
        val activity = openMainScreen()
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
        val shown = {
            listOf(R.id.artist_name, R.id.track_name).joinToString(" - ") {
                (activity.findViewById<TextSwitcher>(it).currentView as TextView).text
            }
        }
        playUntil { shown() == expected }

        val station = runBlocking { App.db.stations().getById(activity.vm.currentStationId.value!!)!! }
        assertEquals(expected, "${station.currentArtist} - ${station.currentTrack}")
    }

    @Test
    fun qualityChangeWhilePlayingRestartsWithThatStream() {
        val activity = openMainScreen()
        activity.tapStation("Groove Salad")
        playUntil { activity.vm.isPlaying.value == true }
        val requests = Host.stations.streamRequests.size

        // What the stream quality dialog does: the station keeps the chosen stream's id.
        val station = activity.vm.currentStation.value!!
        val low = runBlocking { App.db.streams().getByStationId(station.stationId) }.single { it.url.endsWith("/groovesalad32.pls") }
        runBlocking { App.db.stations().update(station.copy(selectedStreamId = low.streamId)) }
        Host.idleUntil { Host.stations.streamRequests.size > requests }

        assertEquals("/groovesalad32", Host.stations.streamRequests.drop(requests).single())
    }
}
