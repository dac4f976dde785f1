/*
 * Holds a serializable stream choice of quality level, format and title, plus a shared default
 * instance.
 */
package com.gartebex.radiomg.db

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class StreamType(
    val quality: Int,
    val type: String,
    val title: String,
) {
    companion object {
        /**
         * JvmField exposes DEFAULT to Java as a plain static field.
         */
        @JvmField
        val DEFAULT = StreamType(
            quality = 3,
            type = "AAC",
            title = "64kbps AAC",
        )
    }
}
