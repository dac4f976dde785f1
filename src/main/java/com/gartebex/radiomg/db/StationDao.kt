/*
 * Room data access for station rows: writes, single-station lookups as suspend calls, Flow or
 * LiveData, and station lists sorted by genre, title or appears count. The genre-sorted queries
 * left-join through the bridge table into StationAndGenre. A station therefore appears once per
 * genre, or once with a null genre if it has none. The Flow and LiveData variants re-run whenever
 * Room sees a table they read change.
 */
package com.gartebex.radiomg.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface StationDao {

  // ----------------------------
  // CRUD
  // ----------------------------

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insert(row: Station): Long

  /**
   * With REPLACE, a unique-constraint clash deletes the clashing row instead of failing; the
   * method returns the number of rows changed.
   */
  @Update(onConflict = OnConflictStrategy.REPLACE)
  suspend fun update(row: Station): Int

  /**
   * Not suspend, like the deletes below, so it must run off the main thread unless the database
   * allows main-thread queries.
   */
  @Delete
  fun delete(row: Station): Int

  @Query("DELETE FROM station WHERE source = :source AND id IN (:ids)")
  fun deleteBySourceAndId(source: String, ids: List<String>): Int

  /**
   * Deletes every station whose source is absent from the list; SQLite treats NOT IN () as true,
   * so an empty list deletes every station.
   */
  @Query("DELETE FROM station WHERE source NOT IN (:sources)")
  fun deleteSourcesNotIn(sources: List<String>)

  @Query("DELETE FROM station")
  fun nuke()

  // ----------------------------
  // Read
  // ----------------------------

  @Query(
    """
      SELECT * FROM station
      WHERE tag = :tag
    """
  )
  /**
   * Returns null when no station has the tag; if several do, the first row returned wins.
   */
  suspend fun getByTag(tag: String): Station?

  @Query(
    """
      SELECT * FROM station
      WHERE id = :stationId
      ORDER BY last_played_at DESC
    """
  )
  /**
   * Returns null when no station has this id; the ORDER BY matters only if ids repeat.
   */
  suspend fun getById(stationId: String): Station?

  @Query(
    """
      SELECT * FROM station
      WHERE id = :stationId
      ORDER BY last_played_at DESC
    """
  )
  fun getByIdFlow(stationId: String): Flow<Station?>

  @Query(
    """
      SELECT * FROM station
      WHERE id = :stationId
      ORDER BY last_played_at DESC
    """
  )
  fun getByIdLive(stationId: String): LiveData<Station?>

  /**
   * Stations of one source, most recently played first; returns an empty list if there are none.
   */
  @Query("SELECT * FROM station WHERE source = :source ORDER BY last_played_at DESC")
  suspend fun getAllFromSource(source: String): List<Station>

  @Query("SELECT COUNT(*) FROM station")
  suspend fun getCount(): Int

  @Query("SELECT * FROM station LIMIT 1")
  fun getSingleLive(): LiveData<Station?>

  // ----------------------------
  // Querying with joins
  // ----------------------------

  @Transaction
  @Query(
    """
      SELECT * FROM station
      LEFT JOIN bridge_station_genre ON station.id = bridge_station_genre.station_id
      LEFT JOIN genre ON bridge_station_genre.genre_id = genre.id
      ORDER BY genre.name COLLATE NOCASE
    """
  )
  /**
   * For example, a station linked to Jazz and Rock yields two entries. A station with no genre
   * yields one entry with a null genre, which sorts first because SQLite puts NULL before other
   * values in ascending order.
   */
  suspend fun getAllByGenre(): List<StationAndGenre>

  @Transaction
  @Query(
    """
      SELECT * FROM station
      LEFT JOIN bridge_station_genre ON station.id = bridge_station_genre.station_id
      LEFT JOIN genre ON bridge_station_genre.genre_id = genre.id
      WHERE station.favorite = 1
      ORDER BY genre.name COLLATE NOCASE
    """
  )
  suspend fun getFavoritesByGenre(): List<StationAndGenre>


  @Query(
  """
      SELECT * FROM station
      WHERE favorite = 1
      ORDER BY name COLLATE NOCASE
    """
  )
  /**
   * Selects only station columns, so each favorite appears exactly once, sorted by name ignoring
   * case.
   */
  suspend fun getFavoritesByTitle(): List<StationAndGenre>

  @Query("SELECT * FROM station ORDER BY appears DESC")
  suspend fun getAllByListeners(): List<StationAndGenre>

  @Query("SELECT * FROM station WHERE favorite = 1 ORDER BY appears DESC")
  suspend fun getFavoritesByListeners(): List<StationAndGenre>

  @Query("SELECT * FROM station ORDER BY name COLLATE NOCASE")
  suspend fun getAllByTitle(): List<StationAndGenre>

  @Transaction
  @Query(
    """
      SELECT * FROM station
      LEFT JOIN bridge_station_genre ON station.id = bridge_station_genre.station_id
      LEFT JOIN genre ON bridge_station_genre.genre_id = genre.id
      ORDER BY genre.name COLLATE NOCASE
    """
  )
  fun getAllByGenreLive(): LiveData<List<StationAndGenre>>

  @Transaction
  @Query(
    """
      SELECT * FROM station
      LEFT JOIN bridge_station_genre ON station.id = bridge_station_genre.station_id
      LEFT JOIN genre ON bridge_station_genre.genre_id = genre.id
      WHERE station.favorite = 1
      ORDER BY genre.name COLLATE NOCASE
    """
  )
  fun getFavoritesByGenreLive(): LiveData<List<StationAndGenre>>

  @Query("SELECT * FROM station WHERE favorite = 1 ORDER BY name COLLATE NOCASE")
  fun getFavoritesByTitleLive(): LiveData<List<StationAndGenre>>

  @Query("SELECT * FROM station ORDER BY appears DESC")
  fun getAllByListenersLive(): LiveData<List<StationAndGenre>>

  @Query("SELECT * FROM station WHERE favorite = 1 ORDER BY appears DESC")
  fun getFavoritesByListenersLive(): LiveData<List<StationAndGenre>>

  @Query("SELECT * FROM station ORDER BY name COLLATE NOCASE")
  fun getAllByTitleLive(): LiveData<List<StationAndGenre>>
}
