/*
 * Reconciles radio stations from several StationSource objects with the local database and routes
 * per-station requests to the right source. Sources are matched by comparing getMediaSource() with
 * a sourceName, and only the first match is used. A sync runs syncAllSources, then syncSource for
 * each source, then either syncStationData for a station name not yet stored or syncStation, which
 * updates changed station fields and then diffs streams and genre links. Station rows are written
 * through database, streams and genre links through repository, and played-track history through
 * historyStore. Lookup methods turn any thrown error into null or an empty list.
 */
package unnamed

import kotlinx.coroutines.withContext

/**
 * The three holders each expose a db with DAOs, and scope supplies the dispatcher used for
 * database-heavy sync work.
 */
class StationSyncer(
    val database: AppContainer,
    val repository: DatabaseHolder,
    val historyStore: HistoryHolder,
    val scope: AppScope,
    val sources: List<StationSource>,
) {
    /**
     * Returns true if at least one source reports this name, so an empty sources list always gives
     * false.
     */
    fun hasSource(sourceName: String): Boolean {
        return sources.any { it.getMediaSource() == sourceName }
    }

    suspend fun findStation(metadata: Metadata): PlayedTrack? {
        // If several sources share a name, only the first is asked; with no match, null is
        // returned without calling any source.
        val source = sources.firstOrNull { it.getMediaSource() == metadata.sourceName } ?: return null
        return try {
            source.playedTrack(metadata)
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun loadAllStations(): List<StationEntity> {
        val allStations = mutableListOf<StationEntity>()
        for (source in sources) {
            allStations.addAll(source.loadStations())
        }
        // Results from all sources are merged and ordered by id; because sortedBy is stable, equal
        // ids keep the order of the sources list.
        return allStations.sortedBy { it.id }
    }

    suspend fun resolveUrl(metadata: Metadata): String? {
        val source = sources.firstOrNull { it.getMediaSource() == metadata.sourceName } ?: return null
        return try {
            source.resolveStreamUrl(metadata)
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun fetchStreams(metadata: Metadata): List<PlayedTrack> {
        val source = sources.firstOrNull { it.getMediaSource() == metadata.sourceName } ?: return emptyList()
        return try {
            source.fetchTracks(metadata)
        } catch (e: Throwable) {
            // The elvis turns the null from the catch into an empty list, so a missing source, a
            // failure and no tracks all look the same.
            null
        } ?: emptyList()
    }

    suspend fun findMatchingStations(query: String): List<Metadata> {
        val matches = mutableListOf<Metadata>()
        for (source in sources) {
            val sourceName = source.getMediaSource()
            val stations = database.stationsFor(sourceName)
            val filtered = stations.filter {
                // The path of the URL, without scheme and host
                val queryKey = query.substringAfter("://").substringAfter("/", "")
                // Matching works in both directions: key "jazz/live" matches station "jazz", and
                // key "ja" matches station "jazz".
                queryKey.isNotEmpty() && (queryKey.startsWith(it.name) || it.name.startsWith(queryKey))
            }
            // Each source contributes at most its first match in stationsFor order, and distinct
            // then drops equal Metadata values.
            matches.addAll(filtered.take(1))
        }
        return matches.distinct()
    }

    suspend fun canHandle(source: PlayedTrack, other: Request): Boolean {
        // No matching source gives null, and comparing with true turns that into false.
        return sources.firstOrNull { it.getMediaSource() == source.sourceName }
            ?.canHandle(source, other) == true
    }

    suspend fun syncStationData(source: StationSource, data: StationData) {
        val logger = Logger.shared
        // The message is only built and logged when Info passes the configured minimum severity,
        // the same gate used for every log call here.
        if (logger.config.minSeverity <= LogLevel.Info) {
            logger.log(LogLevel.Info, "insertStationInfo: ${source.getMediaSource()}.${data.station.name}", null)
        }
        // The fresh random id becomes the station key and is stamped on every stream and genre
        // link below, so all of these rows point at the same station.
        val sqlId = Ids.random().toString()

        // sourceName is forced to this source's name, so the station is found the next time
        // stationsFor is called for this source.
        val station = data.station.copy(id = sqlId, sourceName = source.getMediaSource())
        database.db.stationDao().insert(station.toRow())

        // Stream ids are kept from the incoming data, and only stationId is replaced.
        val localStreams = data.streams.map { it.copy(stationId = sqlId) }
        localStreams.forEach { stream ->
            repository.db.streamDao().insert(
                StreamRow(
                    stream.id,
                    stream.stationId,
                    stream.bitrate,
                    stream.format,
                    stream.quality,
                    stream.url,
                    stream.priority
                )
            )
        }

        for (genre in data.genres) {
            // ensureGenre returns the genre's id, whether the genre was stored already or is
            // stored now, and the link is then made to the new station id.
            val genreId = repository.ensureGenre(genre)
            repository.linkGenre(sqlId, genreId)
        }
    }

    suspend fun refreshAll() {
        // resetStations runs on the scope's dispatcher only when the station table is empty; a
        // non-empty table is left as it is.
        if (database.db.stationDao().count() == 0) {
            withContext(scope.dispatcher) {
                database.db.stationDao().resetStations()
            }
        }
    }

    suspend fun syncAllSources() {
        // A failing source does not stop the others
        for (source in sources) {
            // runCatching discards the failure, so it is neither logged nor rethrown.
            runCatching { syncSource(source) }
        }
        // refreshAll runs only after every source has been tried.
        withContext(scope.dispatcher) {
            refreshAll()
        }
    }

    suspend fun syncGenres(station: Metadata, genres: ArrayList<Genre>) {
        val logger = Logger.shared
        // Find existing bridge relationships to avoid duplicates or needless deletes
        val existingBridges = repository.genresForStation(station.id).toMutableList()

        if (logger.config.minSeverity <= LogLevel.Info) {
            logger.log(
                LogLevel.Info,
                "syncGenres syncing ${existingBridges.size} existing genres with ${genres.size} new ones",
                null
            )
        }

        // Each incoming genre is looked up by id among the stored links, and matched links are
        // removed from the list. For stored {A, B} and incoming {B, C}, B is kept, C is linked,
        // and A is left in the list to be deleted.
        for (genre in genres) {
            val genreId = repository.ensureGenre(genre)
            val existing = existingBridges.find { it.id == genreId }
            if (existing != null) {
                if (logger.config.minSeverity <= LogLevel.Info) {
                    logger.log(LogLevel.Info, "found existing bridge. \u2714\ufe0f", null)
                }
                existingBridges.remove(existing)
            } else {
                if (logger.config.minSeverity <= LogLevel.Info) {
                    logger.log(LogLevel.Info, "creating bridge: ${station.name} + ${genre.name}\ufe0f", null)
                }
                repository.linkGenre(station.id, genreId)
            }
        }

        if (existingBridges.isNotEmpty()) {
            if (logger.config.minSeverity <= LogLevel.Info) {
                logger.log(
                    LogLevel.Info,
                    "deleting ${existingBridges.size} unused genres from this station",
                    null
                )
            }
            val orphanedIds = existingBridges.map { it.id }
            // One call removes every link between this station and the leftover genre ids.
            repository.db.genreBridgeDao().delete(station.id, orphanedIds)
        }
    }

    suspend fun updateTimestamp(metadata: Metadata) {
        val source = sources.find { it.getMediaSource() == metadata.sourceName } ?: return
        val epoch = try {
            // A missing source, a thrown error or a null timestamp all return early, without any
            // database write.
            source.timestamp(metadata)
        } catch (e: Throwable) {
            null
        } ?: return
        database.db.stationDao().updateTimestamp(epoch, metadata.id)
    }

    suspend fun syncSource(source: StationSource) {
        val logger = Logger.shared
        if (logger.config.minSeverity <= LogLevel.Info) {
            logger.log(LogLevel.Info, "syncSource: ${source.getMediaSource()}", null)
        }
        // A null result from fetchStations skips the source, and an empty list writes nothing.
        source.fetchStations()?.let { infos ->
            withContext(scope.dispatcher) {
                // Stored stations are read once per source, and each incoming entry is matched to
                // them by name only.
                val existing = database.stationsFor(source.getMediaSource())
                for (info in infos) {
                    val station = existing.firstOrNull { it.name == info.station.name }
                    if (station == null) {
                        syncStationData(source, info)
                    } else {
                        syncStation(source, station, info)
                    }
                }
            }
        }
    }

    suspend fun syncStation(source: StationSource, metadata: Metadata, data: StationData) {
        val logger = Logger.shared
        if (logger.config.minSeverity <= LogLevel.Info) {
            logger.log(LogLevel.Info, "syncStation: ${source.getMediaSource()}.${data.station.name}", null)
        }

        if (logger.config.minSeverity <= LogLevel.Info) {
            logger.log(LogLevel.Info, "$metadata -> ${data.station}", null)
        }

        val remote = data.station
        // station stays as the stored metadata unless a field differs, so the stream and genre
        // sync below always use the stored id.
        var station = metadata

        // 1. Update basic station info if something changed
        if (
            metadata.description != remote.description ||
            metadata.imageUrl != remote.imageUrl ||
            metadata.largeImageUrl != remote.largeImageUrl ||
            metadata.extraLargeImageUrl != remote.extraLargeImageUrl ||
            metadata.dj != remote.dj ||
            metadata.djEmail != remote.djEmail ||
            metadata.listeners != remote.listeners ||
            metadata.twitter != remote.twitter ||
            metadata.lastPlaying != remote.lastPlaying ||
            metadata.updated != remote.updated
        ) {
            // copy keeps the stored id, name and sourceName and takes only the listed fields from
            // the remote data.
            station = metadata.copy(
                description = remote.description,
                imageUrl = remote.imageUrl,
                largeImageUrl = remote.largeImageUrl,
                extraLargeImageUrl = remote.extraLargeImageUrl,
                dj = remote.dj,
                djEmail = remote.djEmail,
                listeners = remote.listeners,
                twitter = remote.twitter,
                lastPlaying = remote.lastPlaying,
                updated = remote.updated
            )
            if (metadata != station) {
                if (logger.config.minSeverity <= LogLevel.Info) {
                    logger.log(LogLevel.Info, "updating station", null)
                }
                database.updateStation(station)
            }
        }

        // 2. Sync streams
        syncStreams(station, data.streams)

        // 3. Sync Genres
        syncGenres(station, data.genres)
    }

    suspend fun syncStreams(station: Metadata, streams: ArrayList<StationStream>) {
        val logger = Logger.shared
        // Fetch existing streams from database
        val existingStreams = repository.streamsForStation(station.id).toMutableList()

        if (logger.config.minSeverity <= LogLevel.Info) {
            logger.log(
                LogLevel.Info,
                "syncStreams syncing ${existingStreams.size} existing streams with ${streams.size} new ones",
                null
            )
        }

        for (stream in streams) {
            // A stored stream matches on an equal URL, or on equal bitrate, format and quality
            // when the URL has changed. For example, a 128 kbps MP3 stream that moved to a new URL
            // updates its old row instead of adding another one.
            val existingStream = existingStreams.find {
                it.url == stream.url ||
                    (it.bitrate == stream.bitrate && it.format == stream.format && it.quality == stream.quality)
            }
            if (existingStream == null) {
                // Neither the URL nor the format matches, so it's an entirely new stream
                val newStream = stream.copy(id = Ids.random().toString(), stationId = station.id)
                if (logger.config.minSeverity <= LogLevel.Info) {
                    logger.log(LogLevel.Info, "inserting new stream: $newStream", null)
                }
                repository.db.streamDao().insert(
                    StreamRow(
                        newStream.id,
                        newStream.stationId,
                        newStream.bitrate,
                        newStream.format,
                        newStream.quality,
                        newStream.url,
                        newStream.priority
                    )
                )
            } else {
                // We found it in the database! Remove it from our isolated list.
                existingStreams.remove(existingStream)

                // Update the stored stream if any of its fields changed
                if (
                    existingStream.url != stream.url ||
                    existingStream.bitrate != stream.bitrate ||
                    existingStream.format != stream.format ||
                    existingStream.quality != stream.quality ||
                    existingStream.priority != stream.priority
                ) {
                    // copy keeps the stored id and stationId, so the update hits the same row.
                    val updatedStream = existingStream.copy(
                        bitrate = stream.bitrate,
                        format = stream.format,
                        quality = stream.quality,
                        url = stream.url,
                        priority = stream.priority
                    )
                    if (logger.config.minSeverity <= LogLevel.Info) {
                        logger.log(LogLevel.Info, "updating stream: $updatedStream", null)
                    }
                    repository.db.streamDao().update(
                        StreamRow(
                            updatedStream.id,
                            updatedStream.stationId,
                            updatedStream.bitrate,
                            updatedStream.format,
                            updatedStream.quality,
                            updatedStream.url,
                            updatedStream.priority
                        )
                    )
                }
            }
        }

        // Streams left in the isolated list are no longer offered by the source.
        if (existingStreams.isNotEmpty()) {
            if (logger.config.minSeverity <= LogLevel.Info) {
                logger.log(LogLevel.Info, "deleting ${existingStreams.size} unused streams", null)
            }
            val idsToDelete = existingStreams.map { it.id }
            // Leftover streams are deleted by id in one call.
            repository.db.streamDao().deleteByIds(idsToDelete)
        }
    }

    suspend fun updateHistory(metadata: Metadata) {
        // fetchStreams returns an empty list on any failure, so a failure leads to an insertAll
        // with no entries.
        val tracks = fetchStreams(metadata)
        val logger = Logger.shared
        if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(
                LogLevel.Debug,
                "updating station history for ${metadata.name}: ${tracks.size} new/updated tracks",
                null
            )
        }
        // Each fetched track is converted to a history entry, and all of them are written in one
        // batch.
        historyStore.db.historyDao().insertAll(tracks.map { it.toHistoryEntry() })
    }
}
