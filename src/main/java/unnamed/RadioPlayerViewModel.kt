/*
 * Exposes a radio player's screen state as shared state flows and turns user actions into playback
 * and database work. Table-backed flows re-run their queries when their table changes, are
 * transformed on the background dispatcher, and are held with stateIn in the view model scope,
 * each with a fallback value until the first result. currentStreamFlow feeds trackInfoFlow, which
 * drives the now-playing, recent-tracks, artist, related and station-history flows. Playback entry
 * points check the controller connection first, then launch their work as coroutines in the same
 * scope and return without waiting for it.
 */
package unnamed

class RadioPlayerViewModel(
    val sources: MediaSourceHolder,
    val dataStore: AppContainer,
    val database: DatabaseHolder,
    val historyProvider: HistoryHolder,
    val mediaController: PlayerController,
    val playlistManager: PlaylistManager,
    val notifier: EventNotifier,
    val connectionState: ConnectionHolder,
    loading: LoadingSource
) : BaseViewModel() {

    /**
     * Re-queries stations on every change to the station table. The 250 ms debounce collapses a
     * burst of writes into one emission. It holds NoStations.INSTANCE until the first result
     * arrives.
     */
    val stationsFlow = run {
        val stationDao = dataStore.db.stationDao()
        FlowSharing.stateIn(
            FlowContext.flowOn(
                FlowTiming.debounce(
                    TransformedFlow(
                        TransformedFlow(
                            MappedFlow(
                                RoomFlows.createFlow(
                                    stationDao.database,
                                    arrayOf("station"),
                                    StationQuery(stationDao, 29.toByte())
                                ),
                                11.toByte()
                            ),
                            15.toByte()
                        ),
                        16.toByte()
                    ),
                    Delays.toMillis(CoreUtils.toDuration(250, TimeUnitType.MILLISECONDS))
                ),
                BackgroundDispatchers.background
            ),
            ViewModelScopes.scopeOf(this),
            SharingStarts.whileSubscribed(3, 0L),
            NoStations.INSTANCE
        )
    }

    /**
     * Follows the genre table like stationsFlow does, but without a debounce, so every table
     * change reaches subscribers.
     */
    val genresFlow = FlowSharing.stateIn(
        FlowContext.flowOn(
            TransformedFlow(
                TransformedFlow(
                    MappedFlow(
                        RoomFlows.createFlow(
                            database.db.genreDao().database,
                            arrayOf("genre"),
                            DaoQuery(6.toByte())
                        ),
                        6.toByte()
                    ),
                    17.toByte()
                ),
                18.toByte()
            ),
            BackgroundDispatchers.background
        ),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        NoStations.INSTANCE
    )

    /**
     * Follows the station_genre_bridge table and holds NoBridges.INSTANCE until the first query
     * result.
     */
    val bridgeFlow = FlowSharing.stateIn(
        FlowContext.flowOn(
            TransformedFlow(
                MappedFlow(
                    RoomFlows.createFlow(
                        database.db.stationGenreBridgeDao().database,
                        arrayOf("station_genre_bridge"),
                        BridgeQuery(0.toByte())
                    ),
                    9.toByte()
                ),
                19.toByte()
            ),
            BackgroundDispatchers.background
        ),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        NoBridges.INSTANCE
    )

    /**
     * Derived from sources.selectedOption. It starts from the first entry of
     * playlistManager.options, so that collection must be non-empty when the view model is built
     * or construction throws.
     */
    val featuredFlow = FlowSharing.stateIn(
        CombinedFlow(sources.selectedOption, this, 9.toByte()),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        playlistManager.options[0]
    )

    /**
     * mapLatest cancels the transform for an older option as soon as another is selected. The 500
     * ms debounce then waits for the selection to settle before anything is emitted.
     */
    val recentFlow = FlowSharing.stateIn(
        FlowContext.flowOn(
            FlowTiming.debounce(
                FlowOps.mapLatest(
                    sources.selectedOption,
                    ViewModelTransform(0.toByte(), null, this)
                ),
                Delays.toMillis(CoreUtils.toDuration(500, TimeUnitType.MILLISECONDS))
            ),
            BackgroundDispatchers.background
        ),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        EmptyItems.INSTANCE
    )

    /**
     * Joins the current filter with the station, genre and bridge flows. A change to any one of
     * the four produces a new result, computed off the main thread.
     */
    val combinedFlow = FlowSharing.stateIn(
        FlowContext.flowOn(
            TransformedFlow(
                CombinedFlow(
                    arrayOf(sources.filter, stationsFlow, genresFlow, bridgeFlow),
                    CombineTransform(5, null),
                    5.toByte()
                ),
                20.toByte()
            ),
            BackgroundDispatchers.background
        ),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        EmptyItems.INSTANCE
    )

    /**
     * Follows the stream table through FlowFilters.distinct and a filter. Unlike the other table
     * flows, it has no flowOn stage, so it runs in the collector's context.
     */
    val streamsFlow = FlowSharing.stateIn(
        FilteredFlow(
            FlowFilters.distinct(
                MappedFlow(
                    RoomFlows.createFlow(
                        database.db.streamDao().database,
                        arrayOf("stream"),
                        StreamQuery(6.toByte())
                    ),
                    7.toByte()
                )
            ),
            5.toByte()
        ),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        EmptyItems.INSTANCE
    )

    /**
     * Starts as null. Consumers get it through playbackStateFlow, a read-only view of the same
     * state.
     */
    val playbackStateSource = CoreUtils.mutableStateFlow(null)
    val playbackStateFlow = FlowSharing.asReadOnly(playbackStateSource)

    /**
     * Null until sources.mediaId yields a value. playMedia and toggleLike read its current value
     * directly instead of collecting it.
     */
    val currentStreamFlow = FlowSharing.stateIn(
        StateFlowView(sources.mediaId, 5.toByte()),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        null
    )

    /**
     * Because of mapLatest, switching streams cancels the lookup still running for the previous
     * stream. The value stays null until a lookup completes, and toggleLike does nothing while it
     * is null.
     */
    val trackInfoFlow = FlowSharing.stateIn(
        TransformedFlow(
            FlowOps.mapLatest(
                TransformedFlow(currentStreamFlow, 5.toByte()),
                ViewModelTransform(1.toByte(), null, this)
            ),
            5.toByte()
        ),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        null
    )

    /**
     * Recomputed from each trackInfoFlow value. A newer value cancels the computation still
     * running for an older one.
     */
    val nowPlayingTrackFlow = FlowSharing.stateIn(
        FlowOps.mapLatest(trackInfoFlow, ViewModelTransform(2.toByte(), null, this)),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        null
    )

    /**
     * Recomputed when either the history filter or the track info changes. mapLatest drops work
     * for superseded pairs of values.
     */
    val recentTracksFlow = FlowSharing.stateIn(
        FlowOps.mapLatest(
            BlockFlow(
                sources.historyFilter,
                TransformedFlow(trackInfoFlow, 5.toByte()),
                PairTransform(3, null, 2.toByte())
            ),
            ViewModelTransform(3.toByte(), null, this)
        ),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        null
    )

    /**
     * Derives the artist data from the track info. FlowFilters.distinct is applied before the
     * final filter, and the flow holds EmptyItems.INSTANCE until then.
     */
    val artistFlow = FlowSharing.stateIn(
        FilteredFlow(
            FlowFilters.distinct(
                FlowOps.mapLatest(
                    TransformedFlow(trackInfoFlow, 5.toByte()),
                    ViewModelTransform(4.toByte(), null, this)
                )
            ),
            4.toByte()
        ),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        EmptyItems.INSTANCE
    )

    /**
     * Starts at the wrapped VolumeDefaults.INITIAL until sources.volume produces a value.
     */
    val volumeFlow = FlowSharing.stateIn(
        StateFlowView(sources.volume, 4.toByte(), false),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        ValueWrapper.wrap(VolumeDefaults.INITIAL)
    )

    /**
     * These four flows are taken from the controller connection once, at construction.
     * playFromSearch and handlePlayRequest suspend on playerState before they act.
     */
    val playerState = mediaController.connection.playbackState()
    val playerPosition = mediaController.connection.position()
    val playerDuration = mediaController.connection.duration()
    val playerProgress = mediaController.connection.progress()

    /**
     * Two chained mapLatest stages, each with a distinct step around it. A track change therefore
     * cancels both stages of the previous lookup.
     */
    val relatedFlow = FlowSharing.stateIn(
        FlowFilters.distinct(
            FlowOps.mapLatest(
                FlowOps.mapLatest(
                    FlowFilters.distinct(TransformedFlow(trackInfoFlow, 14.toByte())),
                    LatestTransform(null, this, 5.toByte())
                ),
                ViewModelTransform(5.toByte(), null, this)
            )
        ),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        EmptyEntries.INSTANCE
    )

    /**
     * Follows the historical_track table and holds EmptyEntries.INSTANCE until the first query
     * result.
     */
    val historicalTrackFlow = run {
        val historicalTrackDao = historyProvider.db.historicalTrackDao()
        FlowSharing.stateIn(
            MappedFlow(
                RoomFlows.createFlow(
                    historicalTrackDao.database,
                    arrayOf("historical_track"),
                    DaoQuery(historicalTrackDao, 11.toByte())
                ),
                3.toByte()
            ),
            ViewModelScopes.scopeOf(this),
            SharingStarts.whileSubscribed(3, 0L),
            EmptyEntries.INSTANCE
        )
    }

    /**
     * Re-derived for each track-info value, with older lookups cancelled by mapLatest.
     */
    val stationHistoryFlow = FlowSharing.stateIn(
        FlowOps.mapLatest(
            TransformedFlow(trackInfoFlow, 5.toByte()),
            ViewModelTransform(6.toByte(), null, this)
        ),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        EmptyEntries.INSTANCE
    )

    /**
     * Produced by a block run against this view model and then transformed. The flow holds
     * EmptyEntries.INSTANCE until the block emits.
     */
    val bookmarkFlow = FlowSharing.stateIn(
        TransformedFlow(ViewModelBlock(this, null, 11.toByte()), 9.toByte()),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(3, 0L),
        EmptyEntries.INSTANCE
    )

    /**
     * Shared with a 5000L parameter, unlike the 0L used by the data flows. It reads false until
     * loading.isLoading emits.
     */
    val loadingFlow = FlowSharing.stateIn(
        loading.isLoading,
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(2, 5000L),
        false
    )

    val initialized = true

    /**
     * Built from the connection state and its holder and shared with 500L. Until the first
     * emission it holds ConnectionStatus(true, false, EmptyItems.INSTANCE).
     */
    val connectionStatusFlow = FlowSharing.stateIn(
        CombinedFlow(
            TransformedFlow(ViewModelBlock(connectionState.state, null, 9.toByte()), 9.toByte()),
            connectionState,
            8.toByte()
        ),
        ViewModelScopes.scopeOf(this),
        SharingStarts.whileSubscribed(2, 500L),
        ConnectionStatus(true, false, EmptyItems.INSTANCE)
    )

    /**
     * Suspends until playerState passes ReadyCheck, so nothing is logged or played before then.
     * When connected, it launches the play job and returns at once. The playback result is not
     * reported back to the caller.
     */
    suspend fun playFromSearch(query: String) {
        // Suspends until the player state passes the check
        FlowWaits.firstMatching(playerState, ReadyCheck(2, null, 0.toByte()))

        val logger = AppLogger.instance
        // Checks the severity threshold before building the message, so the query string is not
        // interpolated when Info logging is off.
        if (logger.config.minSeverity <= LogSeverity.Info) {
            logger.log(LogSeverity.Info, "playFromSearch: $query", null)
        }
        // When disconnected, the search is dropped after an error is logged; the request is not
        // retried.
        if (!mediaController.connection.isConnected()) {
            if (logger.config.minSeverity <= LogSeverity.Error) {
                logger.log(LogSeverity.Error, "Not connected yet, could not play from search: $query", null)
            }
        } else {
            JobLauncher.launch(
                ViewModelScopes.scopeOf(this),
                null,
                null,
                ViewModelBlock(this, query, null, 12.toByte()),
                3
            )
        }
    }

    /**
     * Does nothing for an unknown station id. A found station becomes a MediaId under the fixed
     * "/az" root and then goes through the same ready wait as any other play request.
     */
    suspend fun playStationById(stationId: String) {
        val station = playlistManager.stationById(stationId)
        if (station != null) {
            val mediaId = MediaId("/az", station.stationId, station.streamId)
            handlePlayRequest(mediaId)
        }
    }

    // --- Playback -------------------------------------------------------

    fun playMedia(mediaId: MediaId) {
        // None is kept unless the checks below pick Resume or Start.
        var action = PlayAction.None

        // connection must be established first
        if (!mediaController.connection.isConnected()) {
            val logger = AppLogger.instance
            if (logger.config.minSeverity <= LogSeverity.Error) {
                logger.log(LogSeverity.Error, "Not connected yet, could not play media $mediaId", null)
            }
            return
        }

        // Captured before any decision, so the comparison uses the stream that was current when
        // the request arrived.
        val previousMediaId = currentStreamFlow.value

        val isPrepared = mediaController.connection.isConnected()
        val isPlaying = mediaController.connection.isPlaying()
        val isPlayEnabled = mediaController.connection.isPlayEnabled()
        // True only when the request matches the current stream's station and stream and the
        // controller holds an item. For example, with {A,1} current, a request for {A,1} matches,
        // while a request for {A,2} does not.
        val isSamePlayId = isPrepared &&
                mediaId.stationId == previousMediaId?.stationId &&
                mediaId.streamId == previousMediaId!!.streamId &&
                mediaController.connection.currentItem() != null
        val isIdle = mediaController.connection.isIdle()

        // A matching, non-idle item resumes only if it is paused and play is enabled. When it is
        // already playing, the action stays None. Any other request, including one made while
        // idle, becomes Start.
        if (isSamePlayId && !isIdle) {
            if (!isPlaying && isPlayEnabled) {
                action = PlayAction.Resume
            }
        } else {
            action = PlayAction.Start
        }

        when (action) {
            // start new media from scratch
            PlayAction.Start -> {
                // The id is stored before the job launches, so restartCurrentStream finds it even
                // while the job is still running.
                sources.setLastMediaId(mediaId.toString())
                JobLauncher.launch(
                    ViewModelScopes.scopeOf(this),
                    null,
                    null,
                    PlayMediaTask(this, mediaId, null, 0.toByte()),
                    3
                )
            }

            // Resume paused Media
            PlayAction.Resume -> {
                // Resume continues the loaded item through the controller without launching a new
                // play job.
                mediaController.play()
            }

            PlayAction.None -> {
                // A request for the item that is already playing is ignored silently. The warning
                // fires only when the item is paused but play is not enabled.
                if (!isPlaying) {
                    val logger = AppLogger.instance
                    if (logger.config.minSeverity <= LogSeverity.Warn) {
                        logger.log(
                            LogSeverity.Warn,
                            "Playable item clicked but neither play nor pause are enabled! (mediaId=$mediaId)",
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Applies the same ready wait as playFromSearch, so a call made before the player is ready is
     * held rather than rejected by playMedia.
     */
    suspend fun handlePlayRequest(mediaId: MediaId) {
        // Suspends until the player state passes the check
        FlowWaits.firstMatching(playerState, ReadyCheck(2, null, 1.toByte()))
        playMedia(mediaId)
    }

    fun restartCurrentStream() {
        val logger = AppLogger.instance
        if (!mediaController.connection.isConnected()) {
            if (logger.config.minSeverity <= LogSeverity.Error) {
                logger.log(LogSeverity.Error, "Not connected yet, could not restart current stream", null)
            }
            return
        }

        // Replays the last id stored by playMedia. If it parses to MediaId.NONE, only an error is
        // logged.
        val mediaId = MediaIdParser.parse(sources.lastMediaId())
        if (mediaId != MediaId.NONE) {
            JobLauncher.launch(
                ViewModelScopes.scopeOf(this),
                null,
                null,
                PlayMediaTask(this, mediaId, null, 1.toByte()),
                3
            )
            return
        }
        if (logger.config.minSeverity <= LogSeverity.Error) {
            logger.log(LogSeverity.Error, "Could not find current stream mediaId", null)
        }
    }

    // --- Player interface -----------------------------------------------

    fun stop() {
        mediaController.stop()
    }

    /**
     * Flips the favorite flag of the current track info. It needs both the track info and the
     * current stream; if either is null, nothing happens. The write runs as a launched task.
     */
    fun toggleLike() {
        val station = trackInfoFlow.value
        if (station != null) {
            val favorite = !station.favorite
            val streamInfo = currentStreamFlow.value
            if (streamInfo != null) {
                JobLauncher.launch(
                    ViewModelScopes.scopeOf(this),
                    null,
                    null,
                    FavoriteTask(2.toByte(), null, this, streamInfo, favorite),
                    3
                )
            }
        }
    }

    /**
     * Returns a copy with only liked inverted and every other field carried over. The copy is
     * returned without waiting for the launched update, so callers can show the new state before
     * the database write finishes.
     */
    fun copyToggled(
        track: PlayedTrack
    ): PlayedTrack {
        val liked = !track.liked
        val copy = PlayedTrack(
            track.id,
            track.title,
            track.artist,
            track.album,
            track.stationId,
            track.stationName,
            track.imageUrl,
            track.hidden,
            liked,
            track.source,
            track.playedAt
        )
        JobLauncher.launch(
            ViewModelScopes.scopeOf(this),
            null,
            null,
            TrackUpdateTask(this, copy, null, 24.toByte()),
            3
        )
        return copy
    }
}
