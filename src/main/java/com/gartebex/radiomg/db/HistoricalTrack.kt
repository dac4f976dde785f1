/*
 * Stores one serializable record of a track heard on a station, defaulting to a random id and the
 * current time, and derives a CSV row and a now-playing label from its fields.
 */
package com.gartebex.radiomg.db

import androidx.annotation.Keep
import serializers.TimestampSerializer
import kotlinx.serialization.Serializable
import datetime.Timestamp
import java.util.UUID

@Keep
@Serializable
data class HistoricalTrack(
  val historicalTrackId: String = UUID.randomUUID().toString(),
  val source: String,
  val stationTag: String,

  val title: String,
  val artist: String = "",
  val album: String = "",
  val albumArt: String = "",

  val listenedTo: Boolean = false,
  val isFavorite: Boolean = false,

  @Serializable(with = TimestampSerializer::class)
  val date: Timestamp = Timestamp.now(),
  val duration: Long = 0L,
) {
  /**
   * Column order is artist, title, album, station tag, then the date as text; empty fields stay as
   * empty cells.
   */
  fun csvRow() = listOf(
    artist,
    title,
    album,
    stationTag,
    date.toString()
  )

  /**
   * An empty artist with title "Song" gives "Song", and an empty artist and title give null.
   */
  val nowPlayingArtistTrack
    get() = when {
      artist.isNotEmpty() && title.isNotEmpty() -> "$artist - $title"
      artist.isNotEmpty() -> artist
      title.isNotEmpty() -> title
      else -> null
    }
}
