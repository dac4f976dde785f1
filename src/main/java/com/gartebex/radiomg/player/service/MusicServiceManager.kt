package com.gartebex.radiomg.player.service

import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.player.service.notifications.MediaNotificationManager
import com.gartebex.radiomg.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicServiceManager(
        private val scope: CoroutineScope,
        val service: MusicService
) {
    /**
     * Stops foreground from being entered twice. Stop clears this flag; pause leaves it set.
     */
    private var serviceIsInStartedState = false
    private val mediaNotificationManager = MediaNotificationManager(service)

    /**
     * The last notification post. Each post waits for the one before, so that the notification
     * ends with the state of the last call whatever order the album art loads finish in.
     */
    private var lastPost: Job? = null

    private fun post(block: suspend CoroutineScope.() -> Unit) {
        val previous = lastPost
        lastPost = scope.launch {
            previous?.join()
            block()
        }
    }

    fun moveServiceToStartedState(station: Station, playbackState: Int) {
        val token = service.sessionToken
        // A notification cannot be built without a session token, so the service is not started.
        if (token != null && !serviceIsInStartedState) {
            serviceIsInStartedState = true
            post {
                val albumArt: Bitmap? = Utils.getAlbumAsBitmap(station.albumArtUri)
                // A stop while the art loads has cleared the flag: the service stays out of the
                // foreground.
                if (serviceIsInStartedState) {
                    ContextCompat.startForegroundService(service, Intent(service, MusicService::class.java))
                    service.startForeground(
                            MediaNotificationManager.NOTIFICATION_ID,
                            mediaNotificationManager.getNotification(station, playbackState, token, albumArt))
                }
            }
        }
    }

    fun updateNotificationForPause(station: Station, playbackState: Int) {
        // Passing false keeps the notification visible while the service leaves the foreground.
        service.stopForeground(false)
        notifyCurrent(station, playbackState)
    }

    fun updateNotificationForStop(station: Station, playbackState: Int) {
        service.stopForeground(false)
        serviceIsInStartedState = false
        notifyCurrent(station, playbackState)
    }

    fun notifyCurrent(station: Station, playbackState: Int) {
        val token = service.sessionToken
        if (token != null) {
            post {
                // Album art is loaded on Dispatchers.IO before the notification is built.
                val albumArt: Bitmap? = withContext(Dispatchers.IO) {
                    Utils.getAlbumAsBitmap(station.albumArtUri)
                }
                // Reusing the id replaces the playback notification instead of posting another.
                mediaNotificationManager.notificationManager.notify(
                        MediaNotificationManager.NOTIFICATION_ID,
                        mediaNotificationManager.getNotification(station, playbackState, token, albumArt))
            }
        }
    }

    fun destroy() {
        mediaNotificationManager.onDestroy()
    }
}
