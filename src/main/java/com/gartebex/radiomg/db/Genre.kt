package com.gartebex.radiomg.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Each Genre gets a fresh random UUID unless genreId is passed. The genre name is unique.
 */
@Keep
@Entity(tableName = "genre", indices = [Index(value = ["genre"], unique = true)])
data class Genre(
  @PrimaryKey val genreId: String = UUID.randomUUID().toString(),
  val genre: String,
)
