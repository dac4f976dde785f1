/*
 * Room entity linking one station to one genre. Deleting a station or genre row deletes its links.
 * The unique index on the pair allows only one row per station–genre link. The separate genre_id
 * index serves lookups by genre, which the composite index, led by station_id, cannot.
 */
package com.gartebex.radiomg.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Multi-to-Multi “bridge” table:
 *   One row = one link between a station and a genre.
 */
@Entity(
  tableName = "bridge_station_genre",
  foreignKeys = [
    ForeignKey(
      entity = Station::class,
      parentColumns = ["id"],
      childColumns = ["station_id"],
      onDelete = ForeignKey.CASCADE
    ),
    ForeignKey(
      entity = Genre::class,
      parentColumns = ["id"],
      childColumns = ["genre_id"],
      onDelete = ForeignKey.CASCADE
    )
  ],
  indices = [
    Index(value = ["station_id", "genre_id"], unique = true),
    Index(value = ["genre_id"])
  ]
)
/**
 * The id defaults to a fresh random UUID, so two objects built for the same pair differ in id.
 * Only the unique (station_id, genre_id) index stops the duplicate, which an IGNORE insert then
 * skips silently.
 */
data class BridgeStationGenre(
  @PrimaryKey val id: String = UUID.randomUUID().toString(),
  @ColumnInfo(name = "station_id") val stationId: String,
  @ColumnInfo(name = "genre_id") val genreId: String
)
