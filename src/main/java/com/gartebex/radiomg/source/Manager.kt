/*
 * Keeps the local station database in step with a collection of ISource objects, and routes
 * per-station calls (metadata, deep-link matching, feedback) to the source whose name equals the
 * station's source field. A full sync seeds an empty station table from each source's prepopulate
 * list. It then compares each source's initialize results with the stored stations by tag: unknown
 * tags are inserted, matched stations go through syncStation, which compares streams and genre
 * bridges in turn, and unmatched stored stations are deleted. Database work runs on
 * Dispatchers.IO.
 */
package com.gartebex.radiomg.source

import android.net.Uri
import com.gartebex.radiomg.App
import com.gartebex.radiomg.db.BridgeStationGenre
import com.gartebex.radiomg.db.Genre
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.db.Stream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class Manager(
	private val sources: Collection<ISource>
) {

	//region Sync
	//---------------------------------------------------------------------------------------------

	/**
	 * Absolute start point for syncing.
	 */
	suspend fun syncAllSources() = withContext(Dispatchers.IO) {
		// Seeding happens only while the station table is empty; a source whose prepopulate
		// returns null adds nothing.
		if (App.db.stations().getCount() == 0) sources.forEach { source -> source.prepopulate()?.forEach { insertStationInfo(source, it) } }
		// A single try covers the whole loop, so an exception in one source skips every later
		// source, while the cleanup below still runs.
		try {
			sources.forEach { syncSource(it) }
		} catch (e: Exception) {
			Timber.e(e, "exception during syncSource")
		}
		// Removes stations whose source name no longer belongs to any source in the collection.
		App.db.stations().deleteSourcesNotIn(sources.map { it.name })
	}

	suspend fun updateStationMetadata(station: Station) = withContext(Dispatchers.IO) {
		// first throws when no source has the station's name, and because it sits outside the try
		// that exception reaches the caller.
		val source = sources.first { it.name == station.source }
		try {
			source.fetchMetadata(station)?.let {
				// An unchanged result skips the database write.
				if (station == it) return@withContext
				Timber.d("updating station: $it")
				App.db.stations().update(it)
			}
		} catch (e: Exception) {
			Timber.e(e, "exception during updateStationMetadata")
		}
	}

	suspend fun findStationMatchingUri(uri: Uri): Station? = withContext(Dispatchers.IO) {
		// flatMap queries every source, keeping at most one match from each, so the first source
		// in collection order that matches wins.
		sources
			.flatMap { source ->
				App.db.stations()
					.getAllFromSource(source.name)
					.filter { source.matchDeepLinkUrl(uri, it) }
					.take(1)
			}
			.firstOrNull()
	}

	/**
	 * A station with no matching source reports false.
	 */
	fun canGiveFeedback(station: Station): Boolean {
		return sources
			.firstOrNull { it.name == station.source }
			?.canGiveFeedback
			?: false
	}

	suspend fun giveFeedback(
		station: Station,
		artist: String?,
		track: String?,
		feedbackType: ISource.FeedbackType
	) {
		// When no source matches, the call does nothing.
		sources
			.firstOrNull { it.name == station.source }
			?.giveFeedback(station, artist, track, feedbackType)
	}

	private suspend fun syncSource(source: ISource) {
		Timber.d("syncSource: ${source.name}")

		val oldStations: MutableList<Station> = withContext(Dispatchers.IO) {
			App.db.stations().getAllFromSource(source.name).toMutableList()
		}
		// A null from initialize ends this source's sync before any deletion, so its stored
		// stations are kept.
		val newStations = withContext(Dispatchers.IO){
			source.initialize()
		} ?: return
		for (newStation in newStations) {
			// Each matched station is removed from oldStations, so whatever remains afterwards was
			// not returned by the source. A tag repeated in newStations finds no match the second
			// time and is inserted again.
			val oldStation = oldStations.firstOrNull { it.tag == newStation.station.tag }
			if (oldStation == null) {
				insertStationInfo(source, newStation)
			} else {
				oldStations.remove(oldStation)
				syncStation(source, oldStation, newStation)
			}
		}
		if (oldStations.size > 0) {
			Timber.d("deleting stations: $oldStations")
			App.db.stations().deleteBySourceAndId(source.name, oldStations.map { it.stationId })
		}
	}

	private suspend fun insertStationInfo(source: ISource, stationInfo: StationInfo) {
		withContext(Dispatchers.IO) {
		Timber.d("insertStationInfo: ${source.name}.${stationInfo.station.tag}")
		// Station
		val stationId = Station.nextStationId()
		val station = stationInfo.station.copy(
			stationId = stationId,
			source = source.name
		)
		App.db.stations().insert(station)
		// Streams
		val streams = stationInfo
			.streams
			.map { it.copy(stationId = stationId) }
		for (stream in streams) {
			App.db.streams().insert(stream)
		}
		//Genres
		stationInfo.genres.forEach {
			val result = App.db.genres().insert(it)
			// An insert result of -1 means the genre already exists, so its id is looked up by name.
			val genreId = if (result == -1L) App.db.genres().search(it.genre).first { found -> found.genre == it.genre }.genreId else it.genreId
			App.db.bridgeStationGenre().insert(BridgeStationGenre(stationId = stationId, genreId = genreId))
		}
		}
	}

	private suspend fun syncStation(source: ISource, oldStation: Station, newStationInfo: StationInfo) = withContext(
		Dispatchers.IO) {
		Timber.d("syncStation: ${source.name}.${newStationInfo.station.tag}")
		Timber.d("$oldStation -> ${newStationInfo.station}")
		// Only the listed display fields are taken from the source; stationId, source, tag and
		// other stored fields stay as they were. For example, a listener count going from 10 to 12
		// produces a different copy, which is written.
		val newStation =
			if (oldStation != newStationInfo.station) oldStation.copy(
				albumArtUri = newStationInfo.station.albumArtUri,
				moreInfoUri = newStationInfo.station.moreInfoUri,
				title = newStationInfo.station.title,
				subtitle = newStationInfo.station.subtitle,
				description = newStationInfo.station.description,
				dj = newStationInfo.station.dj,
				twitter = newStationInfo.station.twitter,
				listeners = newStationInfo.station.listeners
			).apply {
				// The outer check can differ on fields that are not copied, such as stationId, so
				// the copy is compared again before writing.
				if (oldStation != this) {
					Timber.d("updating station")
					App.db.stations().update(this)
				}
			}
			else oldStation

		// Streams and genres are synced even when the station row itself did not change.
		syncStreams(newStation, newStationInfo.streams)
		syncGenres(newStation, newStationInfo.genres)
	}

	private suspend fun syncStreams(station: Station, newStreams: Collection<Stream>) = withContext(Dispatchers.IO) {
		val oldStreams = App.db.streams().getByStationId(station.stationId).toMutableList()
		Timber.d("syncStreams syncing ${oldStreams.size} existing streams with ${newStreams.size} new ones")
		for (newStream in newStreams) {
			// Lookup stream matching either url, or (quality, type, and title)...
			val oldStream = oldStreams.firstOrNull {
				it.url == newStream.url ||
				(it.quality == newStream.quality && it.type == newStream.type && it.title == newStream.title)
			}
			if (oldStream == null) {
				val stream = newStream.copy(
					streamId = Stream.nextStreamId(),
					stationId = station.stationId
				)
				Timber.d("inserting new stream: $stream")
				App.db.streams().insert(stream)
				continue
			}

			// We have a matching old stream to this new one, remove it from the array of old streams.
			oldStreams.remove(oldStream)

			if (newStream.url != oldStream.url
				|| newStream.quality != oldStream.quality
				|| newStream.type != oldStream.type
				|| newStream.title != oldStream.title
				|| newStream.preferred != oldStream.preferred
			) {
				val stream = oldStream.copy(
					quality = newStream.quality,
					type = newStream.type,
					title = newStream.title,
					url = newStream.url,
					preferred = newStream.preferred
				)
				Timber.d("updating stream: $stream")
				App.db.streams().update(stream)
			}
		}

		// Streams matched by no new entry are deleted.
		if (oldStreams.size > 0) {
			Timber.d("deleting ${oldStreams.size} unused streams")
			App.db.streams().deleteById(oldStreams.map { it.streamId })
		}
	}

	private suspend fun syncGenres(station: Station, newGenres: Collection<Genre>) = withContext(Dispatchers.IO) {
		val oldBridges = App.db.bridgeStationGenre().getGenresForStation(station.stationId).toMutableList()
		Timber.d("syncGenres syncing ${oldBridges.size} existing genres with ${newGenres.size} new ones")
		newGenres.forEach { newGenre ->
			val result = App.db.genres().insert(newGenre)
			// An insert result of -1 means the genre already exists, so its id is looked up by name.
			val genreId = if (result == -1L) App.db.genres().search(newGenre.genre).first { it.genre == newGenre.genre }.genreId else newGenre.genreId
			// Bridges are matched by resolved genre id, and each match is removed from oldBridges,
			// so whatever remains afterwards is stale.
			val oldBridge = oldBridges.firstOrNull { it.genreId == genreId }
			if (oldBridge != null) {
				Timber.d("found existing bridge. ✔️")
				oldBridges.remove(oldBridge)
			} else {
				Timber.d("creating bridge: ${station.tag} + ${newGenre.genre}️")
				App.db.bridgeStationGenre().insert(
					BridgeStationGenre(stationId = station.stationId, genreId = genreId)
				)
			}
		}
		if (oldBridges.size > 0) {
			Timber.d("deleting ${oldBridges.size} unused genres from this station")
			// Only the station's links are deleted; the genre rows themselves stay.
			App.db.bridgeStationGenre().deleteByStationAndGenreId(station.stationId, oldBridges.map { it.genreId })
		}
	}
	//---------------------------------------------------------------------------------------------
	//endregion
}
