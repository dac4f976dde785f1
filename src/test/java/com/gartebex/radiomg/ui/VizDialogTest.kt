package com.gartebex.radiomg.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceManager
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VizDialogTest {
    private lateinit var activity: MainActivity
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(App.instance)

    @Before
    fun setUp() {
        activity = PlayerSheet.open()
    }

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

        assertFalse(prefs.getBoolean("isVisualizationEnabled", true))
        assertEquals(1, prefs.getInt("visualization", -1))
        assertNull(activity.dialog("viz_dialog_fragment"))
    }

    // Without premium only the two free renderers are offered, and the switch shows the stored
    // setting.
    @Test
    fun premiumRenderersStayHidden() {
        activity.vm.isVisualizationEnabled.value = false
        val view = openDialog()

        assertEquals(2, view.findViewById<ViewGroup>(R.id.viz_items_layout).childCount)
        assertFalse(view.findViewById<SwitchCompat>(R.id.viz_enabled_switch).isChecked)
    }
}
