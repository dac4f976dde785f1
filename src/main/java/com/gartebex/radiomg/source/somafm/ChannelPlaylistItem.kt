/*
 * Serializable playlist entry with a stream url, format and quality, each empty when missing.
 */
package com.gartebex.radiomg.source.somafm

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ChannelPlaylistItem(
    val url: String = "",
    val format: String = "",
    val quality: String = "",
)
