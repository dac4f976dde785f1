/*
 * Robolectric tests of the visualization dialog and of how the visualizer is layered in the player
 * sheet. The dialog's switch and renderer choice are read back from the default SharedPreferences,
 * and picking a renderer must close the dialog. A further test expands the sheet, sets the
 * playback state to playing, draws the player frame into a recording canvas, and checks that the
 * track and artist text comes after the visualizer's bitmap.
 */
package com.gartebex.radiomg.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextSwitcher
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceManager
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.ui.PlayerSheet.ARTIST
import com.gartebex.radiomg.ui.PlayerSheet.TRACK
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VizDialogTest {
    private lateinit var activity: MainActivity
    /**
     * Because this is a getter, each read fetches the default preferences of whatever App.instance
     * is current.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(App.instance)

    @Before
    fun setUp() {
        activity = PlayerSheet.open()
    }

    /**
     * Opens the dialog from the sheet button and returns its root view, and the !! fails the test
     * if no fragment has that tag.
     */
    private fun openDialog() = activity.run {
        clickSheetButton(R.string.visualization)
        dialog("viz_dialog_fragment")!!.requireView()
    }

    @Test
    fun theSwitchAndTheRendererChosenAreStored() {
        val view = openDialog()
        view.findViewById<SwitchCompat>(R.id.viz_enabled_switch).performClick()
        view.findViewById<ViewGroup>(R.id.viz_items_layout).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Because the default passed here is true, only a stored false passes, so the click must
        // have turned the switch off.
        assertFalse(prefs.getBoolean("isVisualizationEnabled", true))
        // The child clicked at index 1 is expected to be stored as the value 1, and the default of
        // -1 catches a missing write.
        assertEquals(1, prefs.getInt("visualization", -1))
        // Picking a renderer is expected to dismiss the dialog.
        assertNull(activity.dialog("viz_dialog_fragment"))
    }

    // Without premium only the two free renderers are offered, and the switch shows the stored
    // setting.
    @Test
    fun premiumRenderersStayHidden() {
        // This is set before the dialog opens so that its switch starts from the false value.
        activity.vm.isVisualizationEnabled.value = false
        val view = openDialog()

        assertEquals(2, view.findViewById<ViewGroup>(R.id.viz_items_layout).childCount)
        assertFalse(view.findViewById<SwitchCompat>(R.id.viz_enabled_switch).isChecked)
    }

    // The sheet expanded while a station plays, the visualizer on: the track and artist are drawn
    // after the visualizer's picture, over it.
    @Test
    fun theNowPlayingTextIsDrawnOverTheVisualizer() {
        val frame = activity.findViewById<View>(R.id.player_frame)
        BottomSheetBehavior.from(frame).state = BottomSheetBehavior.STATE_EXPANDED
        activity.vm.playbackState.value = PlaybackStateCompat.STATE_PLAYING
        shadowOf(Looper.getMainLooper()).idle()
        // This is a precondition: the visualizer has to be active for its bitmap to be drawn at
        // all.
        assertTrue(activity.findViewById<View>(R.id.visualizer_view).isEnabled)
        // The host's switchers may show the child that the binding didn't write: the shown one gets the text.
        activity.findViewById<TextSwitcher>(R.id.track_name).setCurrentText(TRACK)
        activity.findViewById<TextSwitcher>(R.id.artist_name).setCurrentText(ARTIST)
        val drawn = mutableListOf<String>()
        frame.draw(object : Canvas() {
            // A canvas without a bitmap clips everything: the text views would draw no line.
            override fun getClipBounds(bounds: Rect) = true.also { bounds.set(0, 0, frame.width, frame.height) }
            // Every bitmap drawn is recorded under the single name "visualizer".
            override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) { drawn += "visualizer" }
            override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
                drawn += text.substring(start, end)
            }
        })

        // The filter drops other text drawn in the sheet, and what remains must be the picture
        // first, then the track, then the artist.
        assertEquals(listOf("visualizer", TRACK, ARTIST), drawn.filter { it in listOf("visualizer", TRACK, ARTIST) })
    }
}
