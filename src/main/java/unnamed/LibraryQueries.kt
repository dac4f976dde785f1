/*
 * Runs station, history and metadata reads and writes by passing a query or insert object and the
 * DAO's database to a00.t0. Reads pass the flags true, false and writes pass false, true; each
 * caller casts or converts the result to the shape it needs.
 */
package unnamed

import com.gartebex.radiomg.db.Db

class LibraryQueries(private val db: Db) {

    suspend fun searchStations(query: String) = db.historyDao().let { dao ->
        a00.t0(QueryLambda(query, 3), dao.database, true, false).toResultList()
    }

    suspend fun loadTopGenres() = db.stationDao().let { dao ->
        a00.t0(ConstantQuery(10), dao.database, true, false).toResultList()
    }

    suspend fun lookupStationId(genre: String, number: Int, track: String) = db.metadataDao().let { dao ->
        (a00.t0(MetadataQuery(number, 1, genre, track), dao.database, true, false) as MetadataEntity?)?.stationId
    }

    suspend fun searchSongs(track: String) = db.historyDao().let { dao ->
        a00.t0(QueryLambda(2, dao, track), dao.database, true, false).toSavedTracks()
    }

    suspend fun searchArtists(artist: String) = db.metadataDao().let { dao ->
        a00.t0(QueryLambda(artist, 23), dao.database, true, false).toTrackMetadata()
    }

    suspend fun recordPlay(title: String, artist: String) {
        val dao = db.historyDao()
        // The entry's id is the string form of ry3.u().
        val entry = HistoryEntry(ry3.u().toString(), title, artist)
        a00.t0(InsertLambda(dao, entry, 8), dao.database, false, true)
    }

    suspend fun resolveStreamUrl(record: StationRecord): String? {
        val entity = StationEntity(record.id, record.key)
        val stationDao = db.stationDao()
        val rowId = a00.t0(InsertLambda(stationDao, entity, 16), stationDao.database, false, true) as Long
        // A row id of -1 means no row was added, so the id is taken from the stored row with the
        // same key instead.
        if (rowId != -1L) {
            return entity.id
        }
        // The row was not inserted: use the stored row with the same key, if any
        val existing = db.stationDao().let { dao ->
            a00.t0(QueryLambda(entity.key, 6), dao.database, true, false)
        } as List<StationEntity>
        // When ce0.L0 gives null, the id of the entity that was not inserted is returned.
        return ce0.L0(existing)?.id ?: entity.id
    }
}
