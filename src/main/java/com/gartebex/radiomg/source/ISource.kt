package com.gartebex.radiomg.source

import android.net.Uri
import com.gartebex.radiomg.db.Station
import java.io.IOException

/**
 * Only initialize is required; every other member has a default that opts out: no prepopulated
 * stations, no deep links, no metadata and no feedback.
 */
interface ISource {

    enum class FeedbackType {
        LOVE,
        WTF,
    }

    /**
     * Name of this source.
     */
    val name: String
        get() = this::class.java.name

    /**
     * Prepopulate the db with stations and genres.
     */
    fun prepopulate(): List<StationInfo>? {
        return emptyList()
    }

    /**
     * Fetch all stations and genres from this source.
     */
    suspend fun initialize(): List<StationInfo>?

    /**
     * @return true iff this source can handle the given Station's deep link.
     */
    fun matchDeepLinkUrl(uri: Uri, station: Station): Boolean {
        return false
    }

    /**
     * Return now playing metadata for a given station.
     */
    @Throws(IOException::class)
    suspend fun fetchMetadata(station: Station): Station? {
        // Null means the source has no now-playing metadata; network failures surface as
        // IOException.
        return null
    }

    /**
     * true iff it makes sense for this source to give feedback
     */
    val canGiveFeedback: Boolean
        get() = false

    /**
     * Give feedback. LOVE / WTF.
     */
    suspend fun giveFeedback(station: Station, artist: String?, title: String?, type: FeedbackType) {}
}
