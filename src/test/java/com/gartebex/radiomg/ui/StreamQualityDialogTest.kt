/*
 * Robolectric tests of the stream quality dialog opened from the player sheet, checking that a
 * choice is stored on the station and that the sheet's gauge icon follows it. The choose and rows
 * helpers each open the dialog through the sheet button again before using it. After a choice,
 * Host.idleUntil runs the main looper until the view model's current stream reflects it, and only
 * then are the database and icons read.
 */
package com.gartebex.radiomg.ui

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamQualityDialogTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        activity = PlayerSheet.open()
    }

    private fun choose(title: String) {
        activity.clickSheetButton(R.string.stream_quality)
        // The dialog is found by its fragment tag, and the !! fails the test at once if it did not
        // open.
        activity.dialog("stream_quality_dialog_fragment")!!.click(title)
    }

    private fun rows(): List<StreamQualityTextView> {
        activity.clickSheetButton(R.string.stream_quality)
        val recycler = activity.dialog("stream_quality_dialog_fragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler)
        // Each laid-out child is cast to a row view, so the list holds only the rows the
        // RecyclerView has attached.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) as StreamQualityTextView }
    }

    private fun sheetGauge() =
        shadowOf((activity.sheetButton(R.string.stream_quality) as ImageView).drawable).createdFromResId

    @Test
    fun theChoiceIsStoredAndTheGaugeFollowsIt() {
        choose("32kbps AAC")
        // The choice takes effect asynchronously, so this waits for the view model before reading
        // the database, which would otherwise race it.
        Host.idleUntil { activity.vm.currentStream.value?.title == "32kbps AAC" }

        // The single call fails the test if no stream, or more than one, has this title.
        val chosen = runBlocking { App.db.streams().getByStationId(PlayerSheet.station().stationId) }
            .single { it.title == "32kbps AAC" }
        assertEquals(chosen.streamId, PlayerSheet.station().selectedStreamId)
        assertEquals(R.drawable.ic_gauge_2, sheetGauge())
    }

    // "Auto" comes first, the stored choice is the row marked, each row's gauge shows its quality
    // (Auto's animated), and choosing Auto clears the choice for the station's preferred stream.
    @Test
    fun autoLeadsTheStreamsAndClearsTheChoice() {
        // These are read before any choice and kept in database order, which the dialog's rows
        // after Auto must match.
        val streams = runBlocking { App.db.streams().getByStationId(PlayerSheet.station().stationId) }
        choose("32kbps AAC")
        Host.idleUntil { activity.vm.currentStream.value?.title == "32kbps AAC" }

        val rows = rows()
        assertEquals(listOf("Auto") + streams.map { it.title }, rows.map { it.text.toString() })
        assertEquals(listOf("32kbps AAC"), rows.filter { it.isSelected }.map { it.text.toString() })
        assertEquals(R.drawable.ic_gauge_animated, shadowOf(rows[0].compoundDrawablesRelative[0]).createdFromResId)
        assertEquals(R.drawable.ic_gauge_2_black, shadowOf(rows.single { it.isSelected }.compoundDrawablesRelative[0]).createdFromResId)

        activity.dialog("stream_quality_dialog_fragment")!!.click("Auto")
        // Auto counts as applied once the current stream is the one whose preferred is 1.
        Host.idleUntil { activity.vm.currentStream.value?.preferred == 1 }
        assertEquals("", PlayerSheet.station().selectedStreamId)
        assertEquals(R.drawable.ic_gauge_3, sheetGauge())
    }
}
