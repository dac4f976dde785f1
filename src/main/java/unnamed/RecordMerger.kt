/*
 * Writes a HistoricalTrack into the er4 database and merges it with a stored row that has the same
 * station, title, artist and album when the two timestamps are less than 24 hours apart. A merge
 * keeps the stored row's id and text fields but takes the new image and info URLs when they are
 * not empty, ORs the favorite and hidden flags and takes a positive new duration. Merged rows go
 * to MergeAction with mode 0, and all other items go with mode 1.
 */
package unnamed

import kotlin.time.Duration.Companion.hours

class RecordMerger(val db: er4) {
    val insertAdapter = InsertAdapter(2, this)
    val updateAdapter = UpdateAdapter(0, this)

    suspend fun mergeItems(item: HistoricalTrack) {
        val existing = a00.t0(
            FindExisting(item.stationId, item.title, item.artist, item.album, this),
            db, true, false
        ) as HistoricalTrack?

        if (existing == null) {
            a00.t0(MergeAction(this, item, 1), db, false, true)
            return
        }

        val ts1 = existing.timestamp
        val ts2 = item.timestamp
        // Example: a stored 10:00 and a new 09:00 on the next day are 23 hours apart, so they
        // merge; at 25 hours apart the item takes the mode-1 path.
        val timeDelta = (ts1 - ts2).absoluteValue
        val isSameRun = timeDelta < 24.hours

        if (isSameRun) {
            val merged = HistoricalTrack(
                id = existing.id,
                stationId = existing.stationId,
                title = existing.title,
                album = existing.album,
                artist = existing.artist,
                imageUrl = item.imageUrl.ifEmpty { existing.imageUrl },
                infoUrl = item.infoUrl.ifEmpty { existing.infoUrl },
                favorite = item.favorite || existing.favorite,
                hidden = item.hidden || existing.hidden,
                // Earlier of the two timestamps, skipping one that equals ds6.J()
                timestamp = if (ts2 < ts1 && ts2 != ds6.J()) ts2 else if (ts1 != ds6.J()) ts1 else ts2,
                duration = if (item.duration > 0) item.duration else existing.duration
            )
            a00.t0(MergeAction(this, merged, 0), db, false, true)
        } else {
            a00.t0(MergeAction(this, item, 1), db, false, true)
        }
    }

    /**
     * Each item is passed to a00.s0 on its own, and this loop does no merge lookup.
     */
    suspend fun processAll(items: ArrayList<HistoricalTrack>) {
        items.forEach { item ->
            a00.s0(db, SaveItemCall(this, item, null, 7))
        }
    }
}
