package com.gartebex.radiomg.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.host.Host
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The player sheet as the program shows it: the activity started, the station sync done, and
 * Groove Salad made the current station (as playStation does) with a known track written to it.
 */
object PlayerSheet {
    const val ARTIST = "Tidewater Echo"
    const val TRACK = "Slow Lanterns"

    private lateinit var controller: ActivityController<MainActivity>

    fun open(): MainActivity {
        Host.prepare()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        Host.idleUntil(60) { runBlocking { synced() } }
        val station = runBlocking { App.db.stations().getByTag("groovesalad")!! }
        runBlocking { App.db.stations().update(station.copy(currentArtist = ARTIST, currentTrack = TRACK)) }
        activity.vm.currentStationId.value = station.stationId
        Host.idleUntil { activity.vm.currentTrack.value == TRACK && activity.vm.currentStream.value != null }
        return activity
    }

    /** The activity rebuilt from its saved state with its dialogs, as after a rotation. */
    fun recreate(): MainActivity = controller.recreate().get().also { shadowOf(Looper.getMainLooper()).idle() }

    fun station(): Station = runBlocking { App.db.stations().getByTag("groovesalad")!! }

    // The sync deletes the bundled stations the server doesn't serve only after it has updated the
    // ones it does.
    private suspend fun synced() =
        App.db.stations().getCount() == Host.stations.channels.size &&
            App.db.stations().getByTag("groovesalad")?.albumArtUri?.startsWith(Host.stations.baseUrl) == true
}

/** The button of the sheet's bar with this description (the bar's buttons have no ids). */
fun MainActivity.sheetButton(@StringRes description: Int): View {
    val bar = findViewById<ViewGroup>(R.id.bottom_button_bar)
    return (0 until bar.childCount).map { bar.getChildAt(it) }
        .single { it.contentDescription == getString(description) }
}

fun MainActivity.clickSheetButton(@StringRes description: Int) {
    sheetButton(description).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun MainActivity.dialog(tag: String): DialogFragment? =
    supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

/** Clicks the view of the dialog that shows this text, or whose child does. */
fun DialogFragment.click(text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    val view = find(requireView())!!
    (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
