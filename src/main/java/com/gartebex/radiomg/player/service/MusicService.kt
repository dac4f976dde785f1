package com.gartebex.radiomg.player.service

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.preference.PreferenceManager
import com.gartebex.radiomg.App
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.player.service.players.ChromecastPlayerAdapter
import com.gartebex.radiomg.player.service.players.ExoPlayer2PlayerAdapter
import com.gartebex.radiomg.util.MediaUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class MusicService : MediaBrowserServiceCompat(), CoroutineScope {

    private lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val stationId = MutableStateFlow("")
    var currentStation: Station? = null

    private lateinit var mediaSession: MediaSessionCompat

    override fun onCreate() {
        super.onCreate()
        // The job must exist before any launch, because coroutineContext reads it. As a
        // SupervisorJob, one failed child does not cancel the polling loops or the station
        // collector.
        job = SupervisorJob()
        val musicServiceManager = MusicServiceManager(this, this)
        mediaSession = MediaSessionCompat(this, App::class.java.name)
        // Browser clients connect through this token, so it is set before any other setup.
        sessionToken = mediaSession.sessionToken

        val router = App.router
        val callback = MediaSessionCallback(
            scope = this,
            router = router,
            mediaSession = mediaSession,
            currentStationSwitcher = {
                launch {
                    if (stationId.value != it) {
                        stationId.value = it
                    }
                }
            }
        )

        mediaSession.setCallback(callback)

        val listener = PlaybackInfoListener(
            mediaSession, musicServiceManager,
            currentStation = {
                currentStation
            },
            currentStationUpdater = { station ->
                launch(Dispatchers.IO) {
                    App.db.stations().update(station)
                }
            })
        router.initAdapters(
            ExoPlayer2PlayerAdapter(this, listener),
            ChromecastPlayerAdapter(this, this, listener, callback)
        )

        launch {
            // flatMapLatest drops the previous station's query whenever the id changes. Ids with
            // no row emit null and are filtered out, so currentStation keeps the last station
            // found.
            stationId
                .flatMapLatest {
                    App.db.stations().getByIdFlow(it)
                }
                .filterNotNull()
                .flowOn(Dispatchers.IO)
                .collect {
                    currentStation = it
                    musicServiceManager.notifyCurrent(it, listener.playbackState)
                    val metadata = MediaUtils.createMediaMetadata(it)
                    mediaSession.setMetadata(metadata)
                }
        }

        pollAndUpdateStationData()
        pollForSleepTimer()
    }

    private fun pollAndUpdateStationData() {
        launch {
            delay(100)
            while (isActive) {
                if (App.router.shouldPollForMetadata) {
                    val station = currentStation
                    if (station != null) {
                        App.sourceManager.updateStationMetadata(station)
                    }
                }
                // Metadata is refreshed every 30 s, and only while the router asks for polling.
                delay(30000)
            }
        }
    }

    private fun pollForSleepTimer() {
        launch {
            delay(100)
            while (isActive) {
                // should we fade out?
                val prefs = PreferenceManager.getDefaultSharedPreferences(App.instance)
                val sleepTimeEpochMillis = prefs.getLong("sleepTimeEpochMillis", 0L)
                // A set timer is nonzero, and the fade starts once now is within 5000 ms of it,
                // lasting 5000 ms so playback ends near that time. With a 5000 ms poll, the fade
                // can begin up to 5 s late.
                if ((sleepTimeEpochMillis != 0L) && (sleepTimeEpochMillis - 5000L < System.currentTimeMillis())) {
                    // Fade out the audio
                    ObjectAnimator.ofFloat(1.0f, 0.0f)
                        .setDuration(5000L)
                        .apply {
                            addUpdateListener { animator ->
                                App.router.setVolume(animator.animatedValue as Float)
                            }
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) { }
                                // Volume goes back to 1.0 after pausing, so the next playback is
                                // not silent.
                                override fun onAnimationEnd(animation: Animator) {
                                    App.router.pause()
                                    App.router.setVolume(1.0f)
                                    App.router.stop()
                                }
                                override fun onAnimationCancel(animation: Animator) { }
                                override fun onAnimationStart(animation: Animator) { }
                            })
                            start()
                        }

                    // Clear the sleep timer
                    prefs.edit().putLong("sleepTimeEpochMillis", 0L).apply()
                }

                // poll
                delay(5000)
            }
        }
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    override fun onDestroy() {
        Timber.d("onDestroy: stopping MediaPlayerAdapter, and releasing MediaSession")
        // Cancelling the job first ends both polling loops and the collector before the router
        // stops and the session is released.
        job.cancel()
        App.router.stop()
        mediaSession.release()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        return BrowserRoot("ROOT", null)
    }

    override fun onLoadChildren(parentMediaId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        // Detaching lets the result be sent later from the coroutine instead of before this method
        // returns.
        result.detach()
        launch {
            val items = withContext(Dispatchers.IO) {
                val stations = App.db.stations().getAllByTitle()
                stations.map {
                    it.station.toMediaItem()
                }
            }
            result.sendResult(items)
        }
    }
}
