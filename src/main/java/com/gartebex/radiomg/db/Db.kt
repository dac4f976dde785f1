package com.gartebex.radiomg.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The app's database. Its implementation, Db_Impl, is written by hand in the style Room generates,
 * and creates the tables that the DAO implementations read and write.
 */
@Database(
  entities = [Station::class, Genre::class, Stream::class, BridgeStationGenre::class],
  version = 1,
  exportSchema = false
)
abstract class Db : RoomDatabase() {
  abstract fun stations(): StationDao
  abstract fun streams(): StreamDao
  abstract fun genres(): GenreDao
  abstract fun bridgeStationGenre(): BridgeStationGenreDao
}
