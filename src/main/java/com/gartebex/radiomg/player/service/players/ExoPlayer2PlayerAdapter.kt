/*
 * Plays a stream URI locally through ExoPlayer behind the IPlayerAdapter contract. playFromUri
 * stores the URI and calls play, which builds the player on demand through ensurePlayer. It then
 * resolves the playlist to a stream URL on the main dispatcher, wraps it in a looping progressive
 * source, and prepares and starts it. ExoPlayer state changes reach analyticsListener, which maps
 * them to PlaybackStateCompat values through setNewState; that method drops repeated states and
 * reports the state, position and allowed actions to playbackInfoListener. ICY title metadata is
 * split into artist and title and forwarded, and stop reports STOPPED and releases the player, so
 * the next play builds a new one.
 */
package com.gartebex.radiomg.player.service.players

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.player.service.IPlaybackInfoListener
import com.gartebex.radiomg.player.service.RendererFactory
import com.gartebex.radiomg.util.MediaUtils
import com.gartebex.radiomg.util.Utils
import com.gartebex.radiomg.util.toPlaybackStateString
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class ExoPlayer2PlayerAdapter(
        private val scope: CoroutineScope,
        private val playbackInfoListener: IPlaybackInfoListener
) : IPlayerAdapter {

    /**
     * This class never assigns deviceName or notificationIconResId, so both stay null, and the
     * router falls back to its default icon.
     */
    override var deviceName: String? = null
        private set
    override var notificationIconResId: Int? = null
        private set

    /**
     * Buffering or paused both count as not playing, so play() goes ahead in those states and
     * prepares the stream again.
     */
    override val isPlaying: Boolean
        get() = exoPlayer.let { it != null && it.playbackState == Player.STATE_READY && it.playWhenReady }

    /**
     * This is null until ensurePlayer builds the player, and release sets it back to null.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Starts at STATE_NONE, so the first STOPPED report from ensurePlayer always passes the
     * duplicate check in setNewState.
     */
    private var playbackState = PlaybackStateCompat.STATE_NONE
    /**
     * This is the last URI given to playFromUri; each play() resolves and prepares it again,
     * including a resume after pause.
     */
    private var preparedUriString: String? = null

    // A new data source, with a fresh user agent, is built for every request
    private val dataSourceFactory: DataSource.Factory = DataSource.Factory {
        val context = App.instance
        // Connect and read timeouts are the HTTP source's defaults (8000 ms each), and true allows
        // redirects between HTTP and HTTPS.
        DefaultDataSource(context, Util.getUserAgent(context, context.getString(R.string.app_name)), DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true)
    }

    /**
     * Stream titles are pushed by metadataListener as ICY entries arrive, so callers have nothing
     * to poll.
     */
    override val shouldPollForMetadata: Boolean = false

    override fun detach() {
        // No-op
    }

    override fun playFromUri(uriString: String) {
        Timber.v("playFromUri($uriString)")
        preparedUriString = uriString
        play()
    }

    override fun play() {
        Timber.v("onPlay(): isPlaying? $isPlaying")

        // Returning early keeps a second play request from preparing the stream again while it is
        // already audible.
        if (isPlaying) {
            return
        }

        // The player must exist before the coroutine is launched, because the coroutine only reads
        // exoPlayer and never creates it.
        ensurePlayer()

        // The player calls below run on the main thread.
        scope.launch(Dispatchers.Main) {
            try {
                // A null result throws here, and the catch below only logs it, so no state change
                // is reported for it.
                val sourceUriString = Utils.extractStreamFromPlaylist(preparedUriString)
                        ?: throw IllegalStateException("sourceUriString is null")

                Timber.v("sourceUriString: $sourceUriString")

                // Create an audio source for the URI.
                val mediaSource: MediaSource = LoopingMediaSource(
                        ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(sourceUriString))
                )

                // If release() ran before this coroutine started, exoPlayer is null and nothing is
                // prepared or played.
                exoPlayer?.let { player ->
                    player.setMediaSource(mediaSource)
                    player.prepare()
                    player.play()

                    player.addMetadataOutput(metadataListener)
                }

            } catch (exception: Exception) {
                Timber.e(exception, "Failed to open file: $preparedUriString")
            }
        }
    }

    override fun pause() {
        // pause() clears playWhenReady, so the analytics listener then sees READY with
        // playWhenReady false and reports STOPPED.
        if (exoPlayer?.playWhenReady == true) {
            exoPlayer?.pause()
        }
    }

    /**
     * STOPPED is reported before release() so that setNewState can still read the current position
     * from a live player.
     */
    override fun stop() {
        exoPlayer?.stop()
        setNewState(PlaybackStateCompat.STATE_STOPPED)
        release()
    }

    override fun setVolume(volume: Float) {
        exoPlayer?.volume = volume
    }

    /**
     * Builds the set of [PlaybackStateCompat.Actions] available in the current playback state.
     */
    private val availableActions: Long
        get() {
            // Play/pause and play-from-media-id are offered in every state. For example,
            // STATE_PLAYING yields these two plus skip next, skip previous, pause and stop. NONE
            // and BUFFERING fall to the else branch, which adds play and stop.
            var actions = PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
            actions = when (playbackState) {
                PlaybackStateCompat.STATE_STOPPED -> actions or
                    PlaybackStateCompat.ACTION_PLAY
                PlaybackStateCompat.STATE_PAUSED -> actions or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_STOP
                PlaybackStateCompat.STATE_PLAYING -> actions or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_STOP
                else -> actions or
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_STOP
            }
            return actions
        }

    private fun ensurePlayer() {
        if (exoPlayer == null) {
            // The custom RendererFactory is given App.viz along with the context.
            exoPlayer = SimpleExoPlayer
                    .Builder(App.instance, RendererFactory(App.instance, App.viz))
                    .build()
                    .apply {
                        // The listener is attached once, when the player is created, and it is
                        // dropped with the player on release.
                        addAnalyticsListener(analyticsListener)
                        // Passing true makes ExoPlayer request and handle audio focus itself for
                        // these media/music attributes.
                        setAudioAttributes(AudioAttributes.Builder()
                                .setUsage(C.USAGE_MEDIA)
                                .setContentType(C.CONTENT_TYPE_MUSIC)
                                .build(),
                                true
                        )
                    }
            // A new player is announced as STOPPED exactly once, at creation.
            setNewState(PlaybackStateCompat.STATE_STOPPED)
        }
    }

    override fun release() {
        // Setting the field to null makes the next play() build a fresh player and makes
        // setNewState report position 0.
        exoPlayer?.release()
        exoPlayer = null
    }

    private fun setNewState(@PlaybackStateCompat.State newPlayerState: Int) {
        // Repeated states are dropped. For example, if ExoPlayer goes IDLE and then stop() runs,
        // both map to STOPPED and only one report is sent.
        if (newPlayerState == playbackState) {
            return
        }

        playbackState = newPlayerState
        Timber.v("new state: ${playbackState.toPlaybackStateString()}")
        // The speed is fixed at 1 and the timestamp is elapsedRealtime, so clients can extrapolate
        // the position from the reported value.
        val reportPosition = exoPlayer?.currentPosition ?: 0L
        val reportPlaybackState = PlaybackStateCompat.Builder()
                .setActions(availableActions)
                .setState(playbackState, reportPosition, 1f, SystemClock.elapsedRealtime())
                .build()

        playbackInfoListener.onPlaybackStateChange(reportPlaybackState)
    }

    private val analyticsListener = object : EmptyAnalyticsListener() {
        // Inside this method the playbackState parameter, an ExoPlayer STATE_* int, shadows the
        // adapter's PlaybackStateCompat field.
        override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
            Timber.v(
                    "onPlayerStateChanged... %s", when (playbackState) {
                Player.STATE_IDLE -> "STATE_IDLE"
                Player.STATE_BUFFERING -> "STATE_BUFFERING"
                Player.STATE_READY -> "STATE_READY"
                Player.STATE_ENDED -> "STATE_ENDED"
                else -> "¯\\_(ツ)_/¯"
            })
            when (playbackState) {
                Player.STATE_IDLE ->
                    setNewState(PlaybackStateCompat.STATE_STOPPED)
                Player.STATE_BUFFERING ->
                    setNewState(PlaybackStateCompat.STATE_BUFFERING)
                // READY with playWhenReady false, such as after pause(), is reported as STOPPED
                // rather than PAUSED.
                Player.STATE_READY ->
                    setNewState(
                            if (playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_STOPPED
                    )
                // STOPPED is reported before the listener hears that the session completed.
                Player.STATE_ENDED -> {
                    setNewState(PlaybackStateCompat.STATE_STOPPED)
                    playbackInfoListener.onSessionCompleted()
                }
            }
        }

        // Any playback error goes through stop(), which reports STOPPED and releases the player,
        // so the next play() starts from scratch.
        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
            Timber.v("Listener-onPlayerError...")
            stop()
        }

        override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
            Timber.v("Bandwidth estimate: $bitrateEstimate")
        }

        // The new audio session id is passed on to the listener as the start of a session.
        override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
            Timber.i("onAudioSessionId = $audioSessionId")
            playbackInfoListener.onSessionStarted(audioSessionId)
        }
    }

    private val metadataListener: MetadataOutput = object : MetadataOutput {
        override fun onMetadata(metadata: Metadata) {
            // Each entry in the batch is handled in turn, and IcyHeaders entries are only logged.
            for (i in 0 until metadata.length()) {
                when (val entry: Metadata.Entry = metadata[i]) {
                    is IcyHeaders ->
                        Timber.d("onMetadata: IcyHeaders $entry")
                    is IcyInfo ->
                        Timber.d("onMetadata: IcyInfo $entry")
                            .apply {

                                val data = MediaUtils.splitMetadata(entry.title)
                                // A missing artist or title part becomes an empty string before
                                // being forwarded.
                                val artist = data.component1() ?: ""
                                val title = data.component2() ?: ""
                                playbackInfoListener.onStreamMetadataChanged(artist, title)
                            }
                }
            }
        }
    }

}
