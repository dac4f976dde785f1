/*
 * Holds the UI state for the station list and player screen as chains of LiveData. Stored settings
 * (sort order, favorites filter, current station id, visualization, sleep timer) feed the derived
 * streams. The sort and filter pair picks one of six database queries, and the current station id
 * resolves to a station whose colors, track info and streams are mapped from it in turn. Playback
 * and bottom-sheet state are plain mutable values that this class never sets itself, and mediators
 * combine them into menu-button visibility and the status bar color.
 */
package com.gartebex.radiomg.ui

import android.app.Application
import android.graphics.Color
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gartebex.radiomg.App
import com.gartebex.radiomg.util.SharedPreferenceLiveData
import com.gartebex.radiomg.util.clampBrightness
import com.gartebex.radiomg.util.darkenColor
import com.gartebex.radiomg.util.distinctUntilChanged
import com.gartebex.radiomg.util.dpToPx

/**
 * Acts both as the screen's ViewModel and as a LifecycleObserver, so start and stop run only once
 * it is added to a lifecycle.
 */
class StationsViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Preference keys passed to SharedPreferenceLiveData; each key backs exactly one property
     * below.
     */
    companion object {
        const val PREF_FAVORITE_CHECKED = "favoriteChecked"
        const val PREF_SORT_ORDER = "sortOrder"
        const val PREF_CURRENT_STATION_ID = "currentStationId"
        const val PREF_IS_VISUALIZATION_ENABLED = "isVisualizationEnabled"
        const val PREF_VISUALIZATION = "visualization"
        const val PREF_SLEEP_TIMER_EPOCH_MILLIS = "sleepTimeEpochMillis"
    }

    val isFilterByFavoriteChecked = SharedPreferenceLiveData<Boolean>(false, PREF_FAVORITE_CHECKED)
    val sortOrder = SharedPreferenceLiveData<Int>(SortAndFilter.SORT_ORDER_TITLE, PREF_SORT_ORDER)

    // Combines the sort order and the favorites filter into one value
    private val sortAndFilter = MediatorLiveData<SortAndFilter>().apply {
        // One observer is shared by both sources, so a change to either rebuilds the whole pair;
        // the !! assumes both sources already hold a value when either emits.
        val observer = Observer<Any> {
            value = SortAndFilter(sortOrder.value!!, isFilterByFavoriteChecked.value!!)
        }
        addSource(isFilterByFavoriteChecked, observer)
        addSource(sortOrder, observer)
    }

    // All stations, filtered and sorted
    val filteredAndSortedStations = sortAndFilter.switchMap {
        val favorite = it.favorite
        // Popularity orders by listeners. Any value but popularity and genre, including the
        // default, orders by title.
        return@switchMap when (it.sort) {
            SortAndFilter.SORT_ORDER_POPULARITY -> if (favorite) {
                App.db.stations().getFavoritesByListenersLive()
            } else {
                App.db.stations().getAllByListenersLive()
            }
            SortAndFilter.SORT_ORDER_GENRE -> if (favorite) {
                App.db.stations().getFavoritesByGenreLive()
            } else {
                App.db.stations().getAllByGenreLive()
            }
            else -> if (favorite) {
                App.db.stations().getFavoritesByTitleLive()
            } else {
                App.db.stations().getAllByTitleLive()
            }
        }
    }

    /**
     * An empty id means no station is selected; rvBottomPadding then uses 40 dp instead of 112 dp,
     * converted with dpToPx.
     */
    val currentStationId = SharedPreferenceLiveData<String>("", PREF_CURRENT_STATION_ID)

    // Extra padding to be applied to the bottom of the recyclerview
    val rvBottomPadding = currentStationId.map {
        (if (it.isNullOrEmpty()) 40 else 112).dpToPx
    }

    /**
     * Each change of id switches to a new database query for that station, and the result passes
     * through the distinctUntilChanged helper.
     */
    val currentStation = currentStationId.switchMap {
        App.db.stations().getByIdLive(it)
    }.distinctUntilChanged()

    val currentArtist = currentStation.map {
        if ("release" == "demo") "Emancipator" else it?.currentArtist
    }

    val currentTrack = currentStation.map {
        if ("release" == "demo") "Baralku" else it?.currentTrack
    }

    /**
     * With no station this switches to a source that never emits; an empty selectedStreamId falls
     * back to the station's preferred-stream query instead of a lookup by id.
     */
    val currentStream = currentStation.switchMap {
        if (it == null) {
            MutableLiveData()
        } else if (it.selectedStreamId.isEmpty()) {
            App.db.streams().getPreferredByStationLive(it.stationId)
        } else {
            App.db.streams().getByIdLive(it.selectedStreamId)
        }
    }.distinctUntilChanged()

    /**
     * Follows the same null rule as currentStream, so no stream list is emitted while no station
     * is current.
     */
    val allStreamsForCurrentStation = currentStation.switchMap {
        if (it == null) MutableLiveData() else App.db.streams().getByStationIdLive(it.stationId)
    }

    /**
     * A dark version of the color from the currently playing station
     */
    @JvmField
    internal val themedColorDark = currentStation.map {
        it?.colorPrimary?.darkenColor(0.8f) ?: Color.BLACK
    }

    /**
     * A tinted and toned version of the color from the currently playing station
     */
    val themedColorVisualization = currentStation.map {
        (it?.colorPrimary ?: Color.BLACK).clampBrightness(0.4f, 0.6f)
    }

    /**
     * Holds a PlaybackStateCompat state constant, starting at STATE_STOPPED; isPlaying and
     * isBuffering are derived from it, so only this value needs updating.
     */
    val playbackState = MutableLiveData<Int>(PlaybackStateCompat.STATE_STOPPED)
    val isCasting = MutableLiveData<Boolean>(false)
    val isPlaying = playbackState.map {
        it == PlaybackStateCompat.STATE_PLAYING
    }.distinctUntilChanged()
    val isBuffering = playbackState.map {
        it == PlaybackStateCompat.STATE_BUFFERING
    }.distinctUntilChanged()

    val isSheetFullyExpanded = MutableLiveData(false)
    val isSheetPartiallyExpanded = MutableLiveData(false)
    val isSheetCollapsed = MutableLiveData(true)
    val maskAlpha = MutableLiveData(0f)
    val isLifecycleStarted = MutableLiveData(false)
    val isVisualizationEnabled = SharedPreferenceLiveData<Boolean>(true, PREF_IS_VISUALIZATION_ENABLED)
    val visualization = SharedPreferenceLiveData<Int>(0, PREF_VISUALIZATION)
    val sleepTimerTimeoutEpochMillis = SharedPreferenceLiveData<Long>(0, PREF_SLEEP_TIMER_EPOCH_MILLIS)

    /**
     * Play and stop both require a collapsed sheet and split on isPlaying; while isPlaying has no
     * value yet, the == false and == true checks both fail and neither button shows.
     */
    val isMenuPlayButtonVisible = MediatorLiveData<Boolean>().apply {
        val observer = Observer<Any> {
            value = isSheetCollapsed.value == true && isPlaying.value == false
        }
        addSource(isSheetCollapsed, observer)
        addSource(isPlaying, observer)
    }

    val isMenuStopButtonVisible = MediatorLiveData<Boolean>().apply {
        val observer = Observer<Any> {
            value = isSheetCollapsed.value == true && isPlaying.value == true
        }
        addSource(isSheetCollapsed, observer)
        addSource(isPlaying, observer)
    }

    /**
     * Observer<Any?> is used because currentStation can emit null; the button shows only when the
     * sheet is fully expanded and the station has a non-empty moreInfoUri.
     */
    val isMenuStationInfoButtonVisible = MediatorLiveData<Boolean>().apply {
        val observer = Observer<Any?> {
            value = isSheetFullyExpanded.value == true &&
                !currentStation.value?.moreInfoUri.isNullOrEmpty()
        }
        addSource(isSheetFullyExpanded, observer)
        addSource(currentStation, observer)
    }

    /**
     * Favorite and unfavorite are complements while a station exists and the sheet is fully
     * expanded; with no station both stay hidden.
     */
    val isMenuFavoriteButtonVisible = MediatorLiveData<Boolean>().apply {
        val observer = Observer<Any?> {
            val station = currentStation.value
            value = isSheetFullyExpanded.value == true &&
                station != null &&
                !station.isFavorite
        }
        addSource(isSheetFullyExpanded, observer)
        addSource(currentStation, observer)
    }

    val isMenuUnfavoriteButtonVisible = MediatorLiveData<Boolean>().apply {
        val observer = Observer<Any?> {
            val station = currentStation.value
            value = isSheetFullyExpanded.value == true &&
                station != null &&
                station.isFavorite
        }
        addSource(isSheetFullyExpanded, observer)
        addSource(currentStation, observer)
    }

    /**
     * Uses the station's dark color only while the sheet is fully expanded, and black otherwise,
     * including when themedColorDark has not produced a value yet.
     */
    val statusBarColor = MediatorLiveData<Int>().apply {
        val observer = Observer<Any> {
            value = if (isSheetFullyExpanded.value == true) {
                themedColorDark.value ?: Color.BLACK
            } else {
                Color.BLACK
            }
        }
        addSource(isSheetFullyExpanded, observer)
        addSource(themedColorDark, observer)
    }

    val isPremiumUser = MutableLiveData(false)

    /**
     * Paired with stop, so isLifecycleStarted is true exactly between the observed ON_START and
     * ON_STOP events.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        isLifecycleStarted.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        isLifecycleStarted.value = false
    }
}
