package com.gartebex.radiomg.db

import androidx.annotation.Keep
import java.util.UUID

/**
 * Each Genre gets a fresh random UUID unless genreId is passed.
 */
@Keep
data class Genre(
  val genreId: String = UUID.randomUUID().toString(),
  val genre: String,
)
