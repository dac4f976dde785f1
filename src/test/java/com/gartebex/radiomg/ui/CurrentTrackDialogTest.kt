/*
 * PlayerSheet.open starts the activity with Groove Salad as the current station and a known artist
 * and track. Each test taps the track name to open the current-track dialog, clicks one of its
 * entries by its text, and checks the result. The result shows on the clipboard, in the next
 * started intent, in a toast, or in the test server's feedback list. The confirm dialogs for Love
 * and WTF are reached through ShadowDialog.getLatestDialog, which is the dialog most recently
 * shown.
 */
package com.gartebex.radiomg.ui

import android.app.AlertDialog
import android.app.SearchManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.host.SomaFMServer.Feedback
import com.gartebex.radiomg.host.SomaFMServer.Kind
import com.gartebex.radiomg.ui.PlayerSheet.ARTIST
import com.gartebex.radiomg.ui.PlayerSheet.TRACK
import com.gartebex.radiomg.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CurrentTrackDialogTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        activity = PlayerSheet.open()
    }

    /**
     * The click only schedules the dialog. Idling the main looper runs the fragment transaction,
     * so the tag lookup finds it, and the !! fails if it never shows.
     */
    private fun openDialog() =
        activity.findViewById<View>(R.id.track_name).performClick().let {
            shadowOf(Looper.getMainLooper()).idle()
            activity.dialog("current_track_dialog_fragment")!!
        }

    @Test
    fun copyPutsArtistAndTrackOnTheClipboard() {
        openDialog().click(activity.getString(R.string.copy_to_clipboard))

        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // Artist and track are joined by an en dash with spaces, not a hyphen.
        assertEquals("$ARTIST – $TRACK", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun searchAsksOtherAppsToPlayTheTrack() {
        openDialog().click(activity.getString(R.string.search_other_apps))

        // The intent is read from the shadow of the application instance.
        val intent = shadowOf(App.instance).nextStartedActivity
        assertEquals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH, intent.action)
        assertEquals(ARTIST, intent.getStringExtra(MediaStore.EXTRA_MEDIA_ARTIST))
        assertEquals(TRACK, intent.getStringExtra(MediaStore.EXTRA_MEDIA_TITLE))
        assertEquals("$ARTIST $TRACK", intent.getStringExtra(SearchManager.QUERY))
    }

    @Test
    fun loveIsConfirmedThenSentToTheStationAndThanked() {
        // The feedback list may already hold entries, so only those sent after this count are
        // compared.
        val sent = Host.stations.feedback.size
        openDialog().click(activity.getString(R.string.Love))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.Tell_DJ_Love), shadowOf(confirm).message)

        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The send finishes off the main thread; the thanks toast appearing marks that it has done
        // so.
        Host.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        // single() fails if this test sent no feedback or more than one.
        assertEquals(Feedback(Kind.LOVE, "groovesalad", ARTIST, TRACK), Host.stations.feedback.drop(sent).single())
        assertEquals(activity.getString(R.string.thanks_for_your_feedback), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheTrackText() {
        openDialog().click(activity.getString(R.string.share))

        val intent = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        // The link in the text uses the station's somafm.com address, not the test server's
        // baseUrl.
        assertEquals(
            "Listening to $TRACK by $ARTIST on ${activity.getString(R.string.app_name)}: http://somafm.com/groovesalad",
            intent.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    // Cancel sends nothing, WTF is sent as WTF, and a station whose source takes no feedback
    // offers neither button.
    @Test
    fun feedbackGoesOnlyWhereConfirmedAndTaken() {
        // Counted before either attempt so the assertion sees exactly what this test sent.
        val sent = Host.stations.feedback.size
        openDialog().click(activity.getString(R.string.WTF))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // The first WTF was dismissed with the neutral button; this one is confirmed with the
        // positive button.
        openDialog().click(activity.getString(R.string.WTF))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.idleUntil { ShadowToast.shownToastCount() > 0 }
        // Two WTF confirmations were shown, but only the positive one reached the server.
        assertEquals(listOf(Kind.WTF), Host.stations.feedback.drop(sent).map { it.kind })

        // Moving the current station to a source that takes no feedback; the view model must see
        // the change before the dialog is opened again.
        runBlocking { App.db.stations().update(PlayerSheet.station().copy(source = "elsewhere")) }
        Host.idleUntil { activity.vm.currentStation.value?.source == "elsewhere" }
        val view = openDialog().requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.love_button).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.wtf_button).visibility)
    }

    // Its station, track and listeners are gone with the old activity, so the rebuilt sheet closes.
    @Test
    fun aRotationClosesTheSheet() {
        openDialog()
        // recreate() returns the new activity; no dialog is found under the tag there.
        assertNull(PlayerSheet.recreate().dialog("current_track_dialog_fragment"))
    }

    // The search text keeps only letters, digits and spaces; the artist and title go as given.
    @Test
    fun searchTextDropsOtherCharacters() {
        // "AC/DC" loses its slash and "Back in Black!" its exclamation mark, giving "ACDC Back in
        // Black".
        val intent = Utils.playFromSearchIntent("AC/DC", "Back in Black!")
        assertEquals("ACDC Back in Black", intent.getStringExtra(SearchManager.QUERY))
        assertEquals("AC/DC", intent.getStringExtra(MediaStore.EXTRA_MEDIA_ARTIST))
    }
}
