/*
 * Room data access for a station's streams: insert, update, delete by id, and lookups by id, URL
 * or station, as suspend calls or LiveData.
 */
package com.gartebex.radiomg.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface StreamDao {

  // ----------------------------
  // CRUD
  // ----------------------------

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insert(row: Stream): Long

  @Update(onConflict = OnConflictStrategy.REPLACE)
  suspend fun update(row: Stream): Int

  /**
   * Deletes the streams whose id is in ids. An empty list deletes nothing.
   */
  @Query("DELETE FROM stream WHERE id IN (:ids)")
  suspend fun deleteById(ids: List<String>): Int

  // ----------------------------
  // Read
  // ----------------------------

  @Query("SELECT * FROM stream WHERE url = :url")
  suspend fun getByUrl(url: String): Stream?

  @Query("SELECT * FROM stream WHERE id = :streamId")
  suspend fun getById(streamId: String): Stream?

  @Query("SELECT * FROM stream WHERE id = :streamId")
  fun getByIdLive(streamId: String): LiveData<Stream>

  /**
   * Best stream first: the preferred flag wins, then higher bit rate, bit depth and sample rate,
   * with favorite as the last tiebreak. For example, a preferred 64 kbps stream sorts before an
   * unpreferred 320 kbps one.
   */
  @Query("SELECT * FROM stream WHERE station_id = :stationId ORDER BY preferred DESC, bit_rate DESC, bit_depth DESC, sample_rate DESC, favorite DESC")
  suspend fun getByStationId(stationId: String): List<Stream>

  @Query("SELECT * FROM stream WHERE station_id = :stationId ORDER BY preferred DESC, bit_rate DESC, bit_depth DESC, sample_rate DESC, favorite DESC")
  fun getByStationIdLive(stationId: String): LiveData<List<Stream>>

  @Query("""
    SELECT stream.* FROM stream
    JOIN station s on stream.station_id = s.id
    WHERE s.id = :stationId
    AND stream.preferred = 1
    """)
  /**
   * If several streams of the station are marked preferred, only the first row the query yields is
   * returned.
   */
  suspend fun getPreferredByStation(stationId: String): Stream
  @Query("""
    SELECT stream.* FROM stream
    JOIN station s on stream.station_id = s.id
    WHERE s.id = :stationId
    AND stream.preferred = 1
    """)
  /**
   * Observed form of getPreferredByStation, re-emitted whenever the stream or station table
   * changes.
   */
  fun getPreferredByStationLive(stationId: String): LiveData<Stream>
}
