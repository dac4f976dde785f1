package com.gartebex.radiomg.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * Small DAO for working with the bridge table.
 */
@Dao
interface BridgeStationGenreDao {
  // ----------------------------
  // Bridge operations
  // ----------------------------

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insert(row: BridgeStationGenre)

  /**
   * Removes a station's links to the genres in genreIds. An empty list removes nothing.
   */
  @Query("DELETE FROM bridge_station_genre WHERE station_id = :stationId AND genre_id IN (:genreIds)")
  suspend fun deleteByStationAndGenreId(stationId: String, genreIds: List<String>): Int

  // ----------------------------
  // Querying with joins
  // ----------------------------

  @Transaction
  @Query(
    """
      SELECT g.* FROM genre g
      JOIN bridge_station_genre rel ON g.id = rel.genre_id
      JOIN station s ON s.id = rel.station_id
      WHERE s.id = :stationId
    """
  )
  /**
   * Returns one genre per link row. The unique index prevents repeats.
   */
  suspend fun getGenresForStation(stationId: String): List<Genre>

}
