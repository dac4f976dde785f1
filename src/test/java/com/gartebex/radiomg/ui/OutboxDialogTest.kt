/*
 * Opens the player sheet with Groove Salad playing and taps the sheet's outbox button, so every
 * test starts with the outbox choice dialog shown. Each test clicks one of the dialog's entries by
 * its text and checks the intent started, or the dialog fragment shown next. The outbox getter
 * looks the dialog up by its tag on each use.
 */
package com.gartebex.radiomg.ui

import android.content.Intent
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.sonos.SendToSonosDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OutboxDialogTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        activity = PlayerSheet.open()
        // clickSheetButton also idles the main looper, so the dialog is shown before any test
        // reads it.
        activity.clickSheetButton(R.string.outbox)
    }

    /**
     * Looked up afresh on each use, and !! fails if the dialog is gone.
     */
    private val outbox get() = activity.dialog("outbox_choice_dialog_fragment")!!

    @Test
    fun shareSendsTheStationText() {
        outbox.click(activity.getString(R.string.share))

        val intent = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals(
            "Listening to Groove Salad on ${activity.getString(R.string.app_name)}: http://somafm.com/groovesalad",
            intent.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun playInOtherAppViewsTheStreamWithTitleAndArt() {
        val url = activity.vm.currentStream.value!!.url
        // The play-in-other-app entry is labelled with the current stream's url.
        outbox.click(url)

        val intent = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
        assertEquals("Groove Salad", intent.getStringExtra("title"))
        // The art extra is the station's 512 image on the test server.
        assertEquals("${Host.stations.baseUrl}/img/groovesalad512.png", intent.getStringExtra("art"))
    }

    @Test
    fun sendToSonosOpensTheSonosDialog() {
        outbox.click(activity.getString(R.string.send_to_sonos))

        assertTrue(activity.dialog("send_to_sonos_fragment") is SendToSonosDialogFragment)
    }

    // Its station and listeners are gone with the old activity, so the rebuilt sheet closes.
    @Test
    fun aRotationClosesTheSheet() {
        assertNull(PlayerSheet.recreate().dialog("outbox_choice_dialog_fragment"))
    }
}
