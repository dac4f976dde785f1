/*
 * Bundles one station with its streams and genres, as sources return them.
 */
package com.gartebex.radiomg.source

import com.gartebex.radiomg.db.Genre
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.db.Stream

data class StationInfo(
    val station: Station,
    val streams: Collection<Stream>,
    val genres: Collection<Genre>,
)
