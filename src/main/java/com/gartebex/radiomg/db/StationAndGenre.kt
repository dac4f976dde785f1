package com.gartebex.radiomg.db

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Station paired with each of its genres (exploded).
 * Since a station may have multiple genres, a flat List will emit one entry
 * per (station, genre) pair.
 */
data class StationAndGenre(
  @Embedded val station: Station,
  @Relation(
    parentColumn = "id",
    entityColumn = "id",
    associateBy = Junction(
      value = BridgeStationGenre::class,
      parentColumn = "station_id",
      entityColumn = "genre_id"
    )
  ) val genre: Genre?
)
