/*
 * Relays player callbacks to the media session, the service manager and app-wide state. Every
 * state change goes to the media session. Playing, paused and stopped states also update the
 * service and its notification for the current station. The session id is published through
 * App.mediaPlayerSessionId while playing and reset to 0 on stop or completion. Station data is
 * read and replaced only through the two injected lambdas.
 */
package com.gartebex.radiomg.player.service

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.gartebex.radiomg.App
import com.gartebex.radiomg.db.Station

class PlaybackInfoListener(
    private val mediaSession: MediaSessionCompat,
    private val serviceManager: MusicServiceManager,
    private val currentStation: () -> Station?,
    private val currentStationUpdater: (Station) -> Unit
) : IPlaybackInfoListener {

    /**
     * Keeps the id from onSessionStarted so it can be published again on each STATE_PLAYING after
     * a stop has reset the shared value to 0.
     */
    private var sessionId = 0
    var playbackState = PlaybackStateCompat.STATE_STOPPED

    // ==========================================================================
    // IPlaybackInfoListener
    // ==========================================================================

    override fun onSessionStarted(sessionId: Int) {
        this.sessionId = sessionId
        App.mediaPlayerSessionId.value = sessionId
    }

    override fun onPlaybackStateChange(state: PlaybackStateCompat) {
        // Report the state to the MediaSession.
        mediaSession.setPlaybackState(state)
        playbackState = state.state

        // Manage the started state of this service
        when (state.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                currentStation()?.let { serviceManager.moveServiceToStartedState(it, playbackState) }
                App.mediaPlayerSessionId.value = sessionId
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                currentStation()?.let { serviceManager.updateNotificationForPause(it, playbackState) }
            }
            PlaybackStateCompat.STATE_STOPPED -> {
                currentStation()?.let { serviceManager.updateNotificationForStop(it, playbackState) }
                App.mediaPlayerSessionId.value = 0
            }
        }
    }

    override fun onStreamMetadataChanged(artist: String, title: String) {
        // With no current station, the metadata is dropped; otherwise a modified copy of the
        // station is handed to the updater.
        currentStation()?.let {
            currentStationUpdater(
                it.copy(
                    currentArtist = artist,
                    currentTrack = title
                )
            )
        }
    }

    /**
     * Resets both the stored and the published id, so a later STATE_PLAYING publishes 0 until
     * onSessionStarted runs again.
     */
    override fun onSessionCompleted() {
        serviceManager.destroy()
        sessionId = 0
        App.mediaPlayerSessionId.value = 0
    }
}
