/*
 * Opens the player sheet, then uses its sleep timer button to open the sleep timer dialog. Setting
 * a stop time writes an epoch-millisecond deadline to the default shared preferences under
 * sleepTimeEpochMillis, and cancelling writes 0. The sheet swaps its sleep_timer and
 * sleep_timer_on buttons to follow that preference, and the dialog shows the stop time in its
 * current-timer row only while a timer is set.
 */
package com.gartebex.radiomg.ui

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SleepTimerDialogTest {
    private lateinit var activity: MainActivity
    /**
     * The default preferences of the application instance, where the dialog writes the deadline.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(App.instance)

    @Before
    fun setUp() {
        activity = PlayerSheet.open()
    }

    /**
     * Finds the bar button by its content description; sheetButton throws unless exactly one
     * matches.
     */
    private fun shows(description: Int) = activity.sheetButton(description).visibility == View.VISIBLE

    @Test
    fun aStopTimeIsStoredShownAndCancelled() {
        activity.clickSheetButton(R.string.sleep_timer)
        // Taken before the click, so the deadline must fall between this time and the time after
        // the click, each plus 15 minutes.
        val before = System.currentTimeMillis()
        activity.dialog("sleep_timer_dialog_fragment")!!.click(activity.getString(R.string.sleep_in_15_minutes))
        val deadline = prefs.getLong("sleepTimeEpochMillis", 0)
        // 15 minutes is 900_000 ms.
        assertTrue(deadline in before + 900_000..System.currentTimeMillis() + 900_000)
        assertTrue(shows(R.string.sleep_timer_on))
        assertFalse(shows(R.string.sleep_timer))

        activity.clickSheetButton(R.string.sleep_timer_on)
        val dialog = activity.dialog("sleep_timer_dialog_fragment")!!
        val row = dialog.requireView().findViewById<TextView>(R.id.current_timer_text)
        // Formatted with the same DateUtils call and context the row is compared against.
        val stopTime = DateUtils.formatDateTime(activity, deadline, DateUtils.FORMAT_SHOW_TIME)
        assertTrue(row.isShown)
        assertEquals("Playback stops at $stopTime", row.text.toString())
        dialog.click(activity.getString(R.string.cancel_sleep_timer))

        // Reading with a default of -1 shows that the key was written as 0, not removed.
        assertEquals(0L, prefs.getLong("sleepTimeEpochMillis", -1))
        assertTrue(shows(R.string.sleep_timer))
        assertFalse(shows(R.string.sleep_timer_on))
    }

    @Test
    fun noTimerHidesTheCurrentTimerRow() {
        activity.clickSheetButton(R.string.sleep_timer)

        val view = activity.dialog("sleep_timer_dialog_fragment")!!.requireView()
        // With no deadline stored, the whole current-timer layout is GONE, not just its text.
        assertEquals(View.GONE, view.findViewById<View>(R.id.current_timer_layout).visibility)
    }
}
