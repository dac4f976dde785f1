/*
 * Checks MediaUtils.splitMetadata: " - " separates artist from title, backslash-escaped
 * apostrophes lose their backslashes, text without a separator is all title, and null gives two
 * nulls.
 */
package com.gartebex.radiomg.util

import org.junit.Assert.assertEquals
import org.junit.Test

class MediaUtilsTest {

    @Test
    fun splitsNowPlayingTextIntoArtistAndTitle() {
        assertEquals("Artist" to "Title", MediaUtils.splitMetadata("Artist - Title"))
        assertEquals("Sinead's Band" to "Don't", MediaUtils.splitMetadata("Sinead\\'s Band - Don\\'t"))
        assertEquals(null to "Station ID", MediaUtils.splitMetadata("Station ID"))
        assertEquals(null to null, MediaUtils.splitMetadata(null))
    }
}
