package com.gartebex.radiomg.db

import androidx.room.Embedded

/**
 * Station paired with each of its genres (exploded).
 * Since a station may have multiple genres, a flat List will emit one entry
 * per (station, genre) pair.
 */
data class StationAndGenre(
  @Embedded val station: Station,
  @Embedded val genre: Genre?
)
