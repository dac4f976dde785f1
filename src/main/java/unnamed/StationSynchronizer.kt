/*
 * Mirrors the station lists reported by each MediaSource into local storage and routes per-station
 * requests to the source whose id equals the station's sourceId. syncAllSources drives syncSource
 * for every source; syncSource matches each fetched bundle to a stored station by name and calls
 * insertStation for new ones or syncStation for known ones. syncStation writes changed station
 * fields, then syncStreams and syncGenres reconcile child rows: they add or update each incoming
 * item and delete stored items that nothing matched. The lookup helpers turn source failures into
 * null, false or empty results.
 */
package unnamed

import kotlinx.coroutines.withContext

class StationSynchronizer(
    val store: Repository,
    val api: LibraryQueries,
    val history: HistoryStore,
    val dispatchers: DispatcherProvider,
    val sources: List<MediaSource>
) {

    /**
     * Gives the station a new id from Clock and stamps the source id, and reuses that id for every
     * stream row and genre bridge, so the station, its streams and its genre links share one key.
     */
    suspend fun insertStation(source: MediaSource, stationInfo: StationBundle) {
        Logger.i("insertStationInfo: ${source.id}.${stationInfo.station.name}")
        val stationId = Clock.newId().toString()
        val station = stationInfo.station.copy(id = stationId, sourceId = source.id)

        store.database.stationDao().insert(station.toEntity())

        stationInfo.streams.map { it.copy(stationId = stationId) }.forEach {
            api.database.streamDao().insert(
                StreamEntity(it.id, it.stationId, it.bitrate, it.codec, it.format, it.url, it.priority)
            )
        }

        stationInfo.genres.forEach {
            // insertGenre's result is used as the genre id that the bridge row links to.
            val genreId = api.insertGenre(it)
            api.insertGenreBridge(stationId, genreId)
        }
    }

    suspend fun syncStation(source: MediaSource, existing: Station, new: StationBundle) {
        var station = existing
        Logger.i("syncStation: ${source.id}.${new.station.name}")
        Logger.i("$existing -> ${new.station}")


        // Only these ten fields count as a change; id, name and sourceId of the stored station are
        // kept as they are.
        if (new.station.description != existing.description || new.station.logoUrl != existing.logoUrl || new.station.websiteUrl != existing.websiteUrl || new.station.country != existing.country || new.station.city != existing.city || new.station.language != existing.language || new.station.position != existing.position || new.station.slogan != existing.slogan || new.station.frequency != existing.frequency || new.station.lastUpdated != existing.lastUpdated) {
            station = existing.copy(
                description = new.station.description,
                logoUrl = new.station.logoUrl,
                websiteUrl = new.station.websiteUrl,
                country = new.station.country,
                city = new.station.city,
                language = new.station.language,
                position = new.station.position,
                slogan = new.station.slogan,
                frequency = new.station.frequency,
                lastUpdated = new.station.lastUpdated
            )
            if (existing != station) {
                Logger.i("updating station")
                store.updateStation(station)
            }
        }
        // Runs even when no station field changed, so stream and genre changes still get written.
        syncStreams(station, new.streams)
        syncGenres(station, new.genres)
    }

    /**
     * An id that no source has gives false.
     */
    fun isSourceEnabled(name: String): Boolean =
        sources.find { it.id == name }?.isEnabled ?: false

    /**
     * Null when no source has the station's sourceId or when currentTrack throws.
     */
    suspend fun resolveStation(station: Station): StationInfo? = try {
        sources.find { it.id == station.sourceId }?.currentTrack(station)
    } catch (e: Throwable) {
        null
    }

    /**
     * Joins every source's entries into one list, newest playedAt first; an exception from any
     * loadAll reaches the caller.
     */
    suspend fun loadAllSources(): List<StationInfo> = sources.flatMap {
        it.loadAll()
    }.sortedByDescending { it.playedAt }

    suspend fun resolveStreamUrl(station: Station): String? = try {
        sources.find { it.id == station.sourceId }?.streamUrl(station)
    } catch (e: Throwable) {
        null
    }

    /**
     * Empty when no source matches, when history throws, or when it returns null.
     */
    suspend fun fetchHistory(station: Station): List<StationInfo> = sources.find {
        it.id == station.sourceId
    }?.let {
        try {
            it.history(station)
        } catch (e: Throwable) {
            null
        }
    } ?: emptyList()

    suspend fun searchStations(query: String): List<Station> {
        val results = arrayListOf<Station>()
        for (source in sources) {
            val sourceResults = store.stationsForSource(source.id)
            val matches = sourceResults.filter {
                // Compare the part of the URL after the scheme and host with the station name
                val stationName = query.substringAfter("://", query).substringAfter("/", "")
                stationName.startsWith(it.name) || it.name.startsWith(stationName)
            }
            // At most one station per source is returned.
            results += matches.take(1)
        }
        return results.toList()
    }

    suspend fun canHandle(info: StationInfo, options: TrackAction): Boolean {
        val source = sources.find { it.id == info.sourceId } ?: return false
        return source.handle(info, options)
    }

    /**
     * Syncs only when the station table holds no rows.
     */
    suspend fun refreshIfEmpty() {
        if (store.database.stationDao().count() == 0) {
            withContext(dispatchers.io) {
                syncAllSources()
            }
        }
    }

    /**
     * The orphan cleanup runs only after every source has been tried.
     */
    suspend fun syncAllSources() {
        sources.forEach {
            // A failing source must not stop the others from syncing
            runCatching { syncSource(it) }
        }
        withContext(dispatchers.io) {
            store.deleteOrphanedStations()
        }
    }

    /**
     * Each incoming genre that has a bridge removes that genre from existing, and whatever is left
     * is unlinked. Example: stored {A, B}, incoming {B, C}: B is removed from existing, C gets a
     * bridge, A's bridge is deleted. A genre that appears twice in the incoming list finds its
     * entry already gone and gets another insertGenreBridge call.
     */
    suspend fun syncGenres(station: Station, genres: ArrayList<Genre>) {
        val existing = api.genresForStation(station.id).toMutableList()

        Logger.i("syncGenres syncing ${existing.size} existing genres with ${genres.size} new ones")

        genres.forEach { genre ->
            val genreId = api.insertGenre(genre)
            val existingGenre = existing.firstOrNull { it.id == genreId }
            if (existingGenre != null) {
                Logger.i("found existing bridge. \u2714\ufe0f")
                existing -= existingGenre
            } else {
                Logger.i("creating bridge: ${station.name} + ${genre.name}\ufe0f")
                api.insertGenreBridge(station.id, genreId)
            }
        }

        if (existing.isNotEmpty()) {
            Logger.i("deleting ${existing.size} unused genres from this station")
            api.database.genreBridgeDao().delete(station.id, existing.map { it.id })
        }
    }

    /**
     * No write happens when no source matches, when lastUpdated throws or returns null, or when
     * the value is unchanged.
     */
    suspend fun syncLastUpdated(station: Station) {
        val source = sources.find { it.id == station.sourceId } ?: return
        val lastUpdated = runCatching { source.lastUpdated(station) }.getOrNull() ?: return
        if (station.lastUpdated == lastUpdated) return
        val newStation = station.copy(lastUpdated = lastUpdated)
        store.updateStation(newStation)
    }

    suspend fun syncSource(source: MediaSource) {
        Logger.i("syncSource: ${source.id}")
        // A null result leaves stored stations untouched.
        val items = source.fetchStations() ?: return
        withContext(dispatchers.io) {
            val stored = store.stationsForSource(source.id)
            items.forEach { bundle ->
                val existing = stored.find { it.name == bundle.station.name }
                if (existing == null) {
                    insertStation(source, bundle)
                } else {
                    syncStation(source, existing, bundle)
                }
            }
        }
    }

    /**
     * Each stored stream can be matched at most once, because it is removed from existing as soon
     * as it matches. Example: stored u1 at 128 mp3, incoming u2 at 128 mp3 matches on the bitrate,
     * codec and format, keeps its id and gets url u2. Stored streams that nothing matched are
     * deleted at the end.
     */
    suspend fun syncStreams(station: Station, streams: ArrayList<Stream>) {
        val existing = api.streamsForStation(station.id).toMutableList()

        Logger.i("syncStreams syncing ${existing.size} existing streams with ${streams.size} new ones")

        streams.forEach { newStream ->
            // A stream matches on the same URL, or on the same bitrate, codec and format
            val existingStream = existing.firstOrNull {
                it.url == newStream.url ||
                    (it.bitrate == newStream.bitrate && it.codec == newStream.codec && it.format == newStream.format)
            }
            if (existingStream == null) {
                val streamId = Clock.newId().toString()
                val inserted = newStream.copy(id = streamId, stationId = station.id)
                Logger.i("inserting new stream: $inserted")
                api.database.streamDao().insert(
                    StreamEntity(inserted.id, inserted.stationId, inserted.bitrate, inserted.codec, inserted.format, inserted.url, inserted.priority)
                )
            } else {
                existing -= existingStream
                // The update is written only when one of the compared fields differs, so an
                // unchanged stream causes no write.
                if (newStream.url != existingStream.url ||
                    newStream.bitrate != existingStream.bitrate ||
                    newStream.codec != existingStream.codec ||
                    newStream.format != existingStream.format ||
                    newStream.priority != existingStream.priority
                ) {
                    val updated = existingStream.copy(bitrate = newStream.bitrate, codec = newStream.codec, format = newStream.format, url = newStream.url, priority = newStream.priority)
                    Logger.i("updating stream: $updated")
                    api.database.streamDao().update(
                        StreamEntity(updated.id, updated.stationId, updated.bitrate, updated.codec, updated.format, updated.url, updated.priority)
                    )
                }
            }
        }

        if (existing.isNotEmpty()) {
            Logger.i("deleting ${existing.size} unused streams")
            api.database.streamDao().deleteAll(existing.map { it.id })
        }
    }

    /**
     * A failed fetch gives an empty list, which reaches insertAll as no rows.
     */
    suspend fun updateStationHistory(station: Station) {
        val newHistory = fetchHistory(station)
        Logger.d("updating station history for ${station.name}: ${newHistory.size} new/updated tracks")
        history.database.historyDao().insertAll(newHistory.map { it.toEntity() })
    }
}
