/*
 * Turns media session commands into playback of database streams through the router. Every play
 * path settles on a stream id and stores it in default shared preferences via currentStreamId.
 * onPlay then reads it back, loads the stream on the IO dispatcher, marks the session active,
 * reports the station and hands the URL to the router. Skip commands rebuild the station list with
 * the user's sort and favourites preferences and step one place, wrapping at either end. The
 * session's active flag is the "already playing" signal: onStop clears it, onPlay sets it, and
 * onPlayFromUri checks it to choose between stopping and starting.
 */
package com.gartebex.radiomg.player.service

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.preference.PreferenceManager
import com.gartebex.radiomg.App
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.db.StationAndGenre
import com.gartebex.radiomg.db.Stream
import com.gartebex.radiomg.player.service.players.PlayerAdapterRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MediaSessionCallback(
    private val scope: CoroutineScope,
    private val router: PlayerAdapterRouter,
    private val mediaSession: MediaSessionCompat,
    private val currentStationSwitcher: (String) -> Unit,
) : MediaSessionCompat.Callback() {
    private val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(App.instance)
    }

    /**
     * The id is kept in preferences rather than a field, so play and skip still find the last
     * stream after this callback is recreated; apply() updates the in-memory value at once, so a
     * read right after a write sees it.
     */
    private var currentStreamId: String?
        get() {
            return prefs.getString(PREF_STREAM_ID, null)
        }
        set(value) {
            prefs.edit().putString(PREF_STREAM_ID, value).apply()
        }

    override fun onPlayFromUri(uri: Uri, extras: Bundle?) {
        Timber.d("onPlayFromUri: $uri")

        // Captured before launching, so the comparison uses the stream that was current when the
        // command arrived.
        val previousStreamId = currentStreamId

        scope.launch {
            val stream = withContext(Dispatchers.IO) {
                App.db.streams().getByUrl(uri.toString())
            }

            // Null when no stream has this URL; play(null) then clears the stored id and onPlay
            // returns without playing.
            val newStreamId = stream?.streamId
            // If we're already connected to a different stream, stop
            if (mediaSession.isActive && previousStreamId != newStreamId && previousStreamId != null) {
                onStop()
            }

            // Start playing
            if (!mediaSession.isActive) {
                play(stream?.streamId)
            }
        }
    }

    override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
        // The media id is the station id, as Station.toMediaItem and the session metadata give it.
        scope.launch {
            val station = withContext(Dispatchers.IO) {
                App.db.stations().getById(mediaId)
            } ?: return@launch
            // Routed through onPlayFromUri so media ids get the same stop-or-start handling.
            lookupStreamByStation(station)?.let { onPlayFromUri(Uri.parse(it.url), extras) }
        }
    }

    override fun onSkipToPrevious() {
        val streamId = currentStreamId ?: return
        scope.launch {
            val stations = listStationsByPreferences()
            if (stations.size <= 1) return@launch

            val stationId = lookupStationIdByStreamId(streamId)
            val index = stations.indexOfFirst { it.station.stationId == stationId }
            // An index of -1 (current station not in the list) or 0 wraps to the end; with 3
            // stations, index 0 selects index 2.
            val station = if (index <= 0) {
                stations[stations.size - 1].station
            } else {
                stations[index - 1].station
            }

            val stream = lookupStreamByStation(station)
            // Stopping clears the active flag; play reactivates the session in onPlay. A null
            // stream clears the stored id and nothing plays.
            onStop()
            play(stream?.streamId)
        }
    }

    override fun onSkipToNext() {
        val streamId = currentStreamId ?: return
        scope.launch {
            val stations = listStationsByPreferences()
            if (stations.size <= 1) return@launch

            val stationId = lookupStationIdByStreamId(streamId)
            val index = stations.indexOfFirst { it.station.stationId == stationId }
            // An index of -1 selects index 0; the last index wraps to the start, so with 3
            // stations index 2 selects index 0.
            val station = if (index < stations.size - 1) {
                stations[index + 1].station
            } else {
                stations[0].station
            }

            val stream = lookupStreamByStation(station)
            onStop()
            play(stream?.streamId)
        }
    }

    /**
     * sortOrder 0 sorts by listeners, 2 by genre, and anything else, including the default 1, by
     * title; favoriteChecked limits the list to favourites.
     */
    private suspend fun listStationsByPreferences(): List<StationAndGenre> = withContext(Dispatchers.IO) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.instance)
        val showFavs = prefs.getBoolean("favoriteChecked", false)
        val sortFlag: Int = prefs.getInt("sortOrder", 1)
        App.db.stations().run {
            when (sortFlag) {
                0 -> if (showFavs) getFavoritesByListeners() else getAllByListeners()
                2 -> if (showFavs) getFavoritesByGenre() else getAllByGenre()
                else -> if (showFavs) getFavoritesByTitle() else getAllByTitle()
            }
        }
    }

    private suspend fun lookupStationIdByStreamId(streamId: String): String? = withContext(Dispatchers.IO) {
        App.db.streams().getById(streamId)?.stationId
    }

    private suspend fun lookupStreamByStation(station: Station): Stream? = withContext(Dispatchers.IO) {
        // No selected stream: fall back to the station's preferred one
        if (station.selectedStreamId.isEmpty()) {
            App.db.streams().getPreferredByStation(station.stationId)
        } else {
            App.db.streams().getById(station.selectedStreamId)
        }
    }

    /**
     * Stored first because onPlay takes the id only from currentStreamId.
     */
    private fun play(streamId: String?) {
        currentStreamId = streamId
        onPlay()
    }

    override fun onPlay() {
        // If we have a stream id,
        // then we should be playing / ready to be playing
        val streamId = currentStreamId ?: return

        scope.launch {
            // Grab the stream object
            val stream = withContext(Dispatchers.IO) {
                App.db.streams().getById(streamId)
            } ?: return@launch

            // Start playing
            Timber.d("Play stream ${stream.title} => ${stream.url}")
            // Set before routing so a later onPlayFromUri treats this stream as the one playing.
            mediaSession.isActive = true
            currentStationSwitcher(stream.stationId)
            router.playFromUri(stream.url)
        }
    }

    override fun onPause() {
        router.pause()
    }

    /**
     * The stored id is kept, so a later onPlay resumes the same stream.
     */
    override fun onStop() {
        router.stop()
        mediaSession.isActive = false
    }

    companion object {
        private const val PREF_STREAM_ID = "pref_current_stream_id"
    }
}
