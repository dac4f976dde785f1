/*
 * Holds a local and a remote IPlayerAdapter and forwards each control to the one matching the
 * current PlaybackLocation. The starting location is decided at construction from the Cast
 * framework, and it is REMOTE only when a connected cast session already exists. Until
 * initAdapters is called both adapters are null, so every control is skipped and the queries
 * return their fallbacks. Changing the location stops the old adapter and replays the last URI on
 * the new one when something was playing, and each change is published through the
 * playbackLocation LiveData.
 */
package com.gartebex.radiomg.player.service.players

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.gartebex.radiomg.R
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession

class PlayerAdapterRouter(context: Context) {

    enum class PlaybackLocation {
        LOCAL, REMOTE
    }

    private var castSession: CastSession? = null

    private var localPlayerAdapter: IPlayerAdapter? = null
    private var remotePlayerAdapter: IPlayerAdapter? = null

    private var lastPlayedUriString: String? = null

    private var _playbackLocation: PlaybackLocation = PlaybackLocation.LOCAL
    /**
     * Every assignment, including the one in init, is mirrored into the LiveData. This depends on
     * playbackLocation being declared above the init block, so that it is already initialised when
     * the setter runs.
     */
    private set(value) {
        field = value
        playbackLocation.value = value
    }

    /**
     * This is written through MutableLiveData.value, so the setter above must run on the main
     * thread.
     */
    val playbackLocation: MutableLiveData<PlaybackLocation> = MutableLiveData(PlaybackLocation.LOCAL)

    private fun getCurrentPlayerAdapter() =
            when (_playbackLocation) {
                PlaybackLocation.LOCAL -> localPlayerAdapter
                PlaybackLocation.REMOTE -> remotePlayerAdapter
            }

    init {
        // Determine the playback location
        var castingAvailable = false
        // Any RuntimeException from the Cast lookup leaves castingAvailable false, so playback
        // starts LOCAL.
        try {
            CastContext.getSharedInstance(context)
                    ?.sessionManager
                    ?.let {
                        castingAvailable = true
                        castSession = it.currentCastSession
                    }
        } catch (ignored: RuntimeException) {
            // No-op
        }

        _playbackLocation = if (castingAvailable && castSession != null && castSession!!.isConnected) {
            PlaybackLocation.REMOTE
        } else {
            PlaybackLocation.LOCAL
        }
    }

    fun initAdapters(local: IPlayerAdapter, remote: IPlayerAdapter) {
        this.localPlayerAdapter = local
        this.remotePlayerAdapter = remote
    }

    /**
     * Each adapter is stopped, released and then detached. With the ExoPlayer adapter, stop()
     * already releases the player, so the extra release finds a null player and does nothing.
     */
    fun destroy() {
        localPlayerAdapter?.let {
            it.stop()
            it.release()
            it.detach()
        }
        remotePlayerAdapter?.let {
            it.stop()
            it.release()
            it.detach()
        }
    }

    // region: Playback Location

    fun updatePlaybackLocation(location: PlaybackLocation) {
        if (_playbackLocation == location) {
            return
        }

        // Determine if we were playing before we migrate
        val wasPlaying = getCurrentPlayerAdapter()?.isPlaying == true

        // If we are currently playing, stop the old output.
        if (wasPlaying) {
            // The old adapter has to be stopped before the location changes, because
            // getCurrentPlayerAdapter() returns the new one after that.
            getCurrentPlayerAdapter()?.stop()
        }

        // Switch the player
        _playbackLocation = location

        // If we were playing, transfer over
        if (wasPlaying && lastPlayedUriString != null) {
            // For example, if URI X is playing locally when the location switches to REMOTE, the
            // local adapter is stopped and the remote one gets playFromUri(X). If nothing was
            // playing, nothing is started.
            getCurrentPlayerAdapter()?.playFromUri(lastPlayedUriString!!)
        }
    }
    // endregion

    // region: Player controls

    val isPlaying: Boolean
        get() = getCurrentPlayerAdapter()?.isPlaying == true

    fun playFromUri(uriString: String) {
        // The URI is remembered even when no adapter is set, so a later location switch can still
        // replay it.
        lastPlayedUriString = uriString
        getCurrentPlayerAdapter()?.playFromUri(uriString)
    }

    fun pause() {
        getCurrentPlayerAdapter()?.pause()
    }

    fun stop() {
        getCurrentPlayerAdapter()?.stop()
    }

    fun release() {
        getCurrentPlayerAdapter()?.release()
    }

    val deviceName: String?
        get() = getCurrentPlayerAdapter()?.deviceName

    fun setVolume(volume: Float) {
        getCurrentPlayerAdapter()?.setVolume(volume)
    }

    /**
     * This falls back to the default notification icon when there is no adapter or the adapter
     * reports null.
     */
    val notificationIconResId: Int
        get() = getCurrentPlayerAdapter()?.notificationIconResId ?: R.drawable.ic_notification

    val shouldPollForMetadata: Boolean
        get() = getCurrentPlayerAdapter()?.shouldPollForMetadata == true

    // endregion
}
