/*
 * Serializable wrapper for a list of channels, which stays null when the field is absent.
 */
package com.gartebex.radiomg.source.somafm

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ChannelsResponse(
    val channels: List<Channel>? = null,
)
