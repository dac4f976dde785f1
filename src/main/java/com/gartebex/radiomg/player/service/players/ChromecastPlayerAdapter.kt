/*
 * Drives radio playback on a Cast receiver. Construction registers a session listener; when a
 * session starts or resumes, the listener stores the session, switches the router to remote
 * playback and subscribes to the receiver's status. Play, pause, stop and volume calls go to that
 * session's RemoteMediaClient and do nothing while no session is held. Loading resolves the
 * prepared playlist URI, looks up its saved stream and station on the IO dispatcher, then sends a
 * live-audio load request. Status updates become PlaybackStateCompat states and allowed actions
 * for the listener, and detach undoes both registrations.
 */
package com.gartebex.radiomg.player.service.players

import android.content.Context
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import androidx.preference.PreferenceManager
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.player.service.IPlaybackInfoListener
import com.gartebex.radiomg.player.service.MediaSessionCallback
import com.gartebex.radiomg.util.Utils
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChromecastPlayerAdapter(
    private val scope: CoroutineScope,
    context: Context,
    private val playbackInfoListener: IPlaybackInfoListener,
    private val mediaSessionCallback: MediaSessionCallback
) : IPlayerAdapter {

    /**
     * The non-null assertion makes construction throw if the shared CastContext comes back null.
     */
    private val castContext: CastContext = CastContext.getSharedInstance(context)!!
    private var castSession: CastSession? = null
    /**
     * Holds the last URI given to playFromUri, so a later play() reloads the same station without
     * being given the URI again.
     */
    private var preparedUriString: String? = null
    /**
     * Kept together with statusCallback so the callback is unregistered from the same client it
     * was registered on, even after castSession points at a newer session.
     */
    private var statusClient: RemoteMediaClient? = null
    private var statusCallback: RemoteMediaClient.Callback? = null

    override val notificationIconResId = R.drawable.ic_notification_cast
    override val shouldPollForMetadata = true
    override val deviceName get() = castSession?.castDevice?.friendlyName
    /**
     * False when there is no session or the session has no remote client.
     */
    override val isPlaying get() = castSession?.remoteMediaClient?.isPlaying == true

    override fun release() { }

    override fun detach() {
        castContext.sessionManager.removeSessionManagerListener(
            sessionManagerListener, CastSession::class.java
        )
        unregisterStatusCallback()
    }

    private fun unregisterStatusCallback() {
        // Both fields are cleared afterwards, so a second call, or a call before any registration,
        // does nothing.
        statusCallback?.let { statusClient?.unregisterCallback(it) }
        statusCallback = null
        statusClient = null
    }

    override fun playFromUri(uriString: String) {
        // Stored before play() because computeRequestData reads this field rather than taking a
        // parameter.
        preparedUriString = uriString
        play()
    }

    override fun play() {
        // The client is captured before the coroutine starts, so the load goes to this client even
        // if the session changes while the database lookups run.
        val remoteMediaClient = castSession?.remoteMediaClient ?: return
        scope.launch {
            computeRequestData()
                ?.let { remoteMediaClient.load(it) }
        }
    }

    override fun pause() {
        castSession?.remoteMediaClient?.pause()
    }

    override fun stop() {
        castSession?.remoteMediaClient?.stop()
    }

    override fun setVolume(volume: Float) {
        // Null means the volume request carries no custom data.
        castSession?.remoteMediaClient?.setStreamVolume(volume.toDouble(), null)
    }

    /**
     * Returns null, so play() loads nothing, when no URI is prepared, the playlist yields no
     * stream, the URI has no saved stream row, or that row's station is missing.
     */
    private suspend fun computeRequestData(): MediaLoadRequestData? {
        val uri = preparedUriString ?: return null
        // The receiver gets the stream URL extracted from the playlist, while the database lookup
        // on the next line still uses the original playlist URI.
        val stream = withContext(Dispatchers.IO) { Utils.extractStreamFromPlaylist(uri) } ?: return null
        val savedStream = withContext(Dispatchers.IO) { App.db.streams().getByUrl(uri) } ?: return null
        val station = withContext(Dispatchers.IO) { App.db.stations().getById(savedStream.stationId) } ?: return null

        return buildMediaRequest(stream, station, savedStream.type)
    }

    /**
     * The request is marked as a live stream with autoplay, so the receiver starts playing once
     * loaded. A type of "mp3" maps to audio/mpeg; any other type, including an unknown one, is
     * sent as audio/aac.
     */
    private fun buildMediaRequest(
        url: String, station: Station, type: String
    ) = MediaLoadRequestData.Builder()
        .setMediaInfo(
            MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setContentType(if (type == "mp3") "audio/mpeg" else "audio/aac")
                .setMetadata(
                    MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK).apply {
                        putString(MediaMetadata.KEY_TITLE, station.title)
                        putString(MediaMetadata.KEY_ARTIST, station.subtitle)
                        addImage(WebImage(Uri.parse(station.albumArtUri)))
                    }
                )
                .build()
        )
        .setAutoplay(true)
        .build()

    /**
     * Handles actions to connect/disconnect the player from the cast service.
     */
    private val sessionManagerListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarted(session: CastSession, sessionId: String) {
            onApplicationConnected(session)
        }

        // On resume the current station is replayed from its preferred stream. Playback stops if
        // the station has none, and the coroutine just ends if no station id is saved.
        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            scope.launch {
                val currentStationId = PreferenceManager.getDefaultSharedPreferences(App.instance)
                    .getString("currentStationId", null)
                    ?: return@launch

                val stream = withContext(Dispatchers.IO) {
                    App.db.streams().getPreferredByStation(currentStationId)
                }

                if (stream != null) {
                    val uri = Uri.parse(stream.url)
                    mediaSessionCallback.onPlayFromUri(uri, null)
                } else {
                    mediaSessionCallback.onStop()
                }
            }
            // Runs without waiting for the coroutine above, so the session and status callback are
            // set up right away.
            onApplicationConnected(session)
        }

        override fun onSessionEnded(session: CastSession, error: Int) {
            // Local playback is stopped before the router is switched back to the local location.
            mediaSessionCallback.onStop()
            onApplicationDisconnected()
        }

        // Failed starts and resumes only report disconnection; unlike onSessionEnded they do not
        // call onStop.
        override fun onSessionStartFailed(session: CastSession, error: Int) {
            onApplicationDisconnected()
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            onApplicationDisconnected()
        }

        override fun onSessionStarting(session: CastSession) {
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
        }

        override fun onSessionEnding(session: CastSession) {
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
        }

        private fun onApplicationConnected(castSession: CastSession) {
            // The string session id is hashed to the Int the listener expects.
            playbackInfoListener.onSessionStarted(castSession.sessionId.hashCode())
            this@ChromecastPlayerAdapter.castSession = castSession

            // Asks the receiver for its current status, so the callback registered below receives
            // an initial state.
            castSession.requestStatus()
            App.router.updatePlaybackLocation(PlayerAdapterRouter.PlaybackLocation.REMOTE)

            // Drops any callback left from an earlier session before registering on this session's
            // client, so two clients never both report to the listener.
            unregisterStatusCallback()
            castSession.remoteMediaClient?.run {
                statusClient = this
                registerCallback(object : RemoteMediaClient.Callback() {
                    override fun onStatusUpdated() {
                        // A null mediaStatus gives a null state, which maps to STATE_NONE and to
                        // stop plus play actions.
                        val state = mediaStatus?.playerState
                        playbackInfoListener.onPlaybackStateChange(
                            PlaybackStateCompat.Builder().apply {
                                // Position 0 and speed 1 are fixed values; the state is all that
                                // changes.
                                setState(
                                    when (state) {
                                        MediaStatus.PLAYER_STATE_BUFFERING, MediaStatus.PLAYER_STATE_LOADING -> PlaybackStateCompat.STATE_BUFFERING
                                        MediaStatus.PLAYER_STATE_PAUSED -> PlaybackStateCompat.STATE_PAUSED
                                        MediaStatus.PLAYER_STATE_IDLE -> PlaybackStateCompat.STATE_STOPPED
                                        MediaStatus.PLAYER_STATE_PLAYING -> PlaybackStateCompat.STATE_PLAYING
                                        else -> PlaybackStateCompat.STATE_NONE
                                    }, 0L, 1f
                                )
                                // Play-from-media-id and play-pause are always allowed. Example: a
                                // paused receiver adds stop, play and both skips; a playing one
                                // adds stop, pause and both skips; an idle one adds only play.
                                setActions(
                                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                                            PlaybackStateCompat.ACTION_PLAY_PAUSE or
                                            when (state) {
                                                MediaStatus.PLAYER_STATE_IDLE -> PlaybackStateCompat.ACTION_PLAY
                                                MediaStatus.PLAYER_STATE_PAUSED -> PlaybackStateCompat.ACTION_STOP or
                                                        PlaybackStateCompat.ACTION_PLAY or
                                                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                                                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                                MediaStatus.PLAYER_STATE_PLAYING -> PlaybackStateCompat.ACTION_STOP or
                                                        PlaybackStateCompat.ACTION_PAUSE or
                                                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                                                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                                else -> PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PLAY
                                            }
                                )
                            }.build()
                        )

                        super.onStatusUpdated()
                    }
                }.also { statusCallback = it })
            }
        }

        private fun onApplicationDisconnected() {
            playbackInfoListener.onSessionCompleted()
            App.router.updatePlaybackLocation(PlayerAdapterRouter.PlaybackLocation.LOCAL)
        }
    }

    init {
        // This registration sits after the sessionManagerListener declaration because Kotlin runs
        // initializers in source order; placed earlier, the listener passed would still be null.
        castContext.sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
    }
}
