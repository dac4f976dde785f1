/*
 * Exposes the player screen's state as StateFlows built from database tables, the repository and
 * the connection, and turns UI actions into playback commands. Table flows are mapped to models,
 * deduplicated by id, sorted by name and shared in viewModelScope only while collected. The
 * current media id drives currentStation, which feeds the genre, track, stream and similar-station
 * flows through flatMapLatest, so each station switch cancels the previous inner observation. Play
 * actions check preferences.connection first, and the suspend variants wait for connectionState to
 * turn true before acting.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Both opt-ins are needed because the flows below use flatMapLatest and debounce.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class PlayerViewModel(
    val repository: Repository,
    val api: RadioApi,
    val db: DatabaseHolder,
    val eventsApi: EventsApi,
    val preferences: Preferences,
    val stationSyncService: StationSyncService,
    val sessionManager: SessionManager,
    val exoPlayerProvider: ExoPlayerProvider,
    argProvider: ArgProvider,
) : ViewModel() {

    // Observes the "station" table; debounced so that bulk syncs do not flood the UI.
    val stations = api.database.stationDao().observeStations()
        .map { rows -> rows.map { it.toStation() } }
        .map { stations -> stations.distinctBy { it.id } }
        .map { stations -> stations.sortedBy { it.name } }
        .debounce(250.milliseconds)
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // Observes the "genre" table.
    val genres = db.database.genreDao().observeGenres()
        .map { rows -> rows.map { it.toGenre() } }
        .map { genres -> genres.distinctBy { it.id } }
        .map { genres -> genres.sortedBy { it.name } }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // Observes the "station_genre_bridge" table as a station to genres lookup.
    val stationGenres = db.database.stationGenreDao().observeStationGenres()
        .map { rows -> rows.groupBy({ it.stationId }, { it.genreId }) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyMap())

    /**
     * An id with no matching category falls back to the first entry, which is also the initial
     * value. stationSyncService.categories must therefore be non-empty, or construction throws.
     */
    val selectedCategory = repository.category
        .map { id -> stationSyncService.categories.firstOrNull { it.id == id } ?: stationSyncService.categories[0] }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), stationSyncService.categories[0])

    /**
     * flatMapLatest drops the previous category's observation on each change. The 500 ms debounce
     * then emits only after a list has been stable that long, so quick category switches show just
     * the final one.
     */
    val categoryStations = repository.category
        .flatMapLatest { category -> stationSyncService.observeStations(category) }
        .debounce(500.milliseconds)
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * combine emits once all four inputs have a value and then on any change. filter.apply gets
     * the full lists and the lookup, and its result is sorted by name again, so its output order
     * does not matter.
     */
    val browseItems = combine(repository.filter, stations, genres, stationGenres) { filter, stations, genres, stationGenres ->
        filter.apply(stations, genres, stationGenres)
    }
        .map { items -> items.sortedBy { it.name } }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // Observes the "stream" table.
    val streams = db.database.streamDao().observeStreams()
        .map { rows -> rows.map { it.toStream() } }
        .distinctUntilChanged()
        .map { streams -> streams.sortedBy { it.name } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Null means no error; error exposes the same value read-only.
     */
    val mutableError = MutableStateFlow<PlayerError?>(null)

    val error = mutableError.asStateFlow()

    /**
     * Null until the repository supplies an id, and null again whenever it holds none.
     */
    val currentMediaId = repository.mediaId
        .map { id -> id?.toMediaId() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Nulls are filtered before and after the lookup, so once set this keeps the last station when
     * the media id is cleared or the station row disappears. It is null only before the first
     * match.
     */
    val currentStation = currentMediaId.filterNotNull()
        .flatMapLatest { mediaId -> stationSyncService.observeStation(mediaId) }
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The genre lookup runs again whenever the genre list or the station changes. It yields null
     * when the station's genreId matches no genre.
     */
    val currentGenre = currentStation
        .flatMapLatest { station -> genres.map { list -> list.firstOrNull { it.id == station?.genreId } } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Pairs the latest metadata with the latest station, and nothing is emitted until both have a
     * value. A change in either cancels the running track observation and starts one for the new
     * pair.
     */
    val nowPlaying = combine(repository.metadata, currentStation.filterNotNull()) { metadata, station -> metadata to station }
        .flatMapLatest { (metadata, station) -> eventsApi.observeTrack(station, metadata) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Follows the current station's stream rows. distinctUntilChanged on the raw rows skips the
     * mapping when an update leaves them equal.
     */
    val stationStreams = currentStation.filterNotNull()
        .flatMapLatest { station -> db.database.streamDao().observeStreamsForStation(station.id) }
        .distinctUntilChanged()
        .map { rows -> rows.map { it.toStream() } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Until the repository emits, every Section entry counts as visible.
     */
    val visibleSections = repository.sections
        .map { sections -> sections.toSet() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Section.entries.toSet())

    /**
     * The suspend play methods await this with first { it }, so it must be a Boolean flow that
     * turns true once connected.
     */
    val connectionState = preferences.connection.connectionState

    val playbackState = preferences.connection.playbackState

    val nowPlayingItem = preferences.connection.nowPlayingItem

    /**
     * Only the station's genre id matters here, and distinctUntilChanged keeps a station change
     * within the same genre from restarting the query. The result keeps the name order of stations
     * and includes only stations that are equal to an entry in the genre result.
     */
    val similarStations = currentStation
        .map { station -> station?.genreId }
        .distinctUntilChanged()
        .flatMapLatest { genreId -> stationSyncService.observeStationsForGenre(genreId) }
        .flatMapLatest { similar -> stations.map { all -> all.filter { it in similar } } }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // Observes the "historical_track" table.
    val historicalTracks = eventsApi.database.historicalTrackDao().observeHistoricalTracks()
        .map { rows -> rows.map { it.toHistoricalTrack() } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Switches to the new station's track list on each change and stays empty before the first
     * station.
     */
    val stationTracks = currentStation.filterNotNull()
        .flatMapLatest { station -> eventsApi.observeTracksForStation(station.id) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Fetches featured stations once each time sharing starts, so the fetch runs again when
     * subscribers leave and later return.
     */
    val featuredStations = flow { emit(stationSyncService.featuredStations()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Keeps the upstream collected for 5 s after the last subscriber leaves, so brief gaps in
     * collection do not restart it.
     */
    val isCastAvailable = argProvider.available
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val isExoPlayerStateEnabled = true

    /**
     * Wrapping the call in flow { emitAll(...) } means exoPlayerProvider.player is read only when
     * collection starts. Each player event becomes a full state, and collection stops 500 ms after
     * the last subscriber leaves.
     */
    val exoPlayerState = flow { emitAll(exoPlayerProvider.player.events()) }
        .map { event -> exoPlayerProvider.toState(event) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(500), ExoPlayerState())

    /**
     * Suspends until connectionState emits true, then checks isConnected again. The search runs in
     * a separate coroutine, so this returns before playback starts, and a query with no results
     * does nothing.
     */
    suspend fun playFromSearch(query: String) {
        connectionState.first { it }
        Logger.i("playFromSearch: $query")
        if (!preferences.connection.isConnected) {
            Logger.e("Not connected yet, could not play from search: $query")
        } else {
            viewModelScope.launch {
                val station = stationSyncService.search(query).firstOrNull() ?: return@launch
                playMedia(MediaId("/az", station.category, station.id))
            }
        }
    }

    /**
     * Unknown station ids are ignored; otherwise this waits for a connection the same way
     * playFromSearch does.
     */
    suspend fun playStation(stationId: String) {
        val station = stationSyncService.findStation(stationId)
        if (station != null) {
            playMediaWhenConnected(MediaId("/az", station.category, station.id))
        }
    }

    /**
     * There are three outcomes. A different item (by category and id) or no current media item
     * starts playback of mediaId and saves it as the last id. The same item while paused resumes
     * if play is enabled. The same item already playing is left alone.
     */
    fun playMedia(mediaId: MediaId) {
        if (!preferences.connection.isConnected) {
            Logger.e("Not connected yet, could not play media $mediaId")
        } else {
            val current = currentMediaId.value
            val isConnected = preferences.connection.isConnected
            val isPlaying = preferences.connection.isPlaying
            val isPlayEnabled = preferences.connection.isPlayEnabled
            // Because the comparison goes through current?.category, a null currentMediaId always
            // counts as a different item.
            if (!isConnected || mediaId.category != current?.category || mediaId.id != current?.id ||
                preferences.connection.currentMediaItem == null
            ) {
                // The id is saved before playback is requested, so restartStream can find it even
                // if the launched call has not run yet.
                repository.saveLastMediaId(mediaId.toString())
                viewModelScope.launch { preferences.playFromMediaId(mediaId) }
                return
            }
            if (!isPlaying) {
                if (isPlayEnabled) {
                    preferences.play()
                    return
                }
                Logger.w("Playable item clicked but neither play nor pause are enabled! (mediaId=$mediaId)")
            }
        }
    }

    /**
     * first { it } returns at once when already connected; otherwise this suspends until
     * connectionState turns true.
     */
    suspend fun playMediaWhenConnected(mediaId: MediaId) {
        connectionState.first { it }
        playMedia(mediaId)
    }

    /**
     * Restarts from the saved last media id, not from currentMediaId. A saved id that converts to
     * MediaId.EMPTY only logs an error.
     */
    fun restartStream() {
        if (!preferences.connection.isConnected) {
            Logger.e("Not connected yet, could not restart current stream")
        } else {
            val mediaId = repository.lastMediaId().toMediaId()
            if (mediaId != MediaId.EMPTY) {
                viewModelScope.launch { preferences.restart(mediaId) }
                return
            }
            Logger.e("Could not find current stream mediaId")
        }
    }

    fun stop() {
        preferences.stop()
    }

    /**
     * Does nothing unless both a station and a media id are current. The new flag is the negation
     * of the station's current isFavorite.
     */
    fun toggleFavorite() {
        val station = currentStation.value ?: return
        val favorite = !station.isFavorite
        val mediaId = currentMediaId.value ?: return
        viewModelScope.launch { stationSyncService.setFavorite(mediaId, favorite) }
    }

    /**
     * Returns the flipped copy at once, while the database update runs afterwards in
     * viewModelScope. The returned value can therefore be ahead of historicalTracks for a moment.
     */
    fun toggleTrackFavorite(track: HistoricalTrack): HistoricalTrack {
        val updated = track.copy(isFavorite = !track.isFavorite)
        viewModelScope.launch { eventsApi.database.historicalTrackDao().update(updated) }
        return updated
    }
}
