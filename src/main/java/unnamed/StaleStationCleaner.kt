/*
 * Reconciles the stored stations for the "SomaFM" source with a freshly fetched list. The stored
 * rows are loaded into a working copy, and each fetched station is either added or used to update
 * its stored match by key. Every match is removed from the copy, so only stations missing from the
 * fetch are left. Those leftovers are then deleted in one SQL statement that has one placeholder
 * per station id.
 */
package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending

/**
 * Deletes stations from the repository that are no longer present in the fetched set.
 */
internal class StaleStationCleaner(
    private val repository: StationSyncer,
    private val source: RadioSource,
    private val fetchedStations: List<FetchedStation>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // A mutable copy is needed because matched entries are removed from it while the fetched
        // list is walked.
        val staleStations =
            repository.database
                .fetchStations("SomaFM").toMutableList()

        for (station in fetchedStations) {
            val exists =
                staleStations.firstOrNull {
                    it.key ==
                        station.entity.key
                }

            if (exists == null) repository.addStation(source, station)
            else {
                // The match is removed before the update, so after the loop the list holds only
                // stored stations that have no fetched counterpart.
                staleStations.remove(exists)
                repository.updateStation(source, exists, station)
            }
        }

        // Skipping this block when nothing is stale also avoids building an empty "IN ()" list.
        if (staleStations.isNotEmpty()) {
            if (AppLogger.config.minSeverity <= LogSeverity.Info) {
                AppLogger.log(LogSeverity.Info, "deleting stations: $staleStations", null)
            }
            val database = repository.database
            val stationIds = staleStations.map { it.stationId }
            val dao = database.appDatabase.stationDao()
            val builder = StringBuilder()
            builder.append("DELETE FROM station WHERE source = ? AND stationId IN (")
            // This writes one placeholder per id, so three ids give "?,?,?".
            appendPlaceholders(builder, stationIds.size)
            val sql = builder.append(")").toString()
            // Room's performSuspending runs the block on a writable connection inside a
            // transaction.
            performSuspending(dao.roomDatabase, false, true) { connection ->
                val statement = connection.prepare(sql)
                try {
                    // Parameter 1 is the source, so the station ids are bound from index 2 onward.
                    statement.bindText(1, "SomaFM")
                    var index = 2
                    for (stationId in stationIds) {
                        statement.bindText(index, stationId)
                        index++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }
}
