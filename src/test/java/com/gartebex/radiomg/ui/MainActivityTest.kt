/*
 * Drives ui.MainActivity through a Robolectric controller on a fixed screen size. start() waits
 * until the station list shows every served channel with its listener count. Taps, menu actions,
 * tab selections and preference writes then change the list and the bottom sheet. settle polls the
 * main looper until the expected rows, menu items or sheet state appear. Most checks read the
 * rendered rows through names() and rows(), and a few read the view model's values or the default
 * shared preferences.
 */
package com.gartebex.radiomg.ui

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.player.awaitStations
import com.gartebex.radiomg.util.darkenColor
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The main screen's jobs through ui.MainActivity as the program starts it, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MainActivityTest {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so it follows controller when a test replaces it with a rebuilt activity.
     */
    private val activity get() = controller.get()
    /**
     * A snapshot of the served channels taken before any test runs; rows and orders are compared
     * against it.
     */
    private val served = Host.stations.channels.toList()
    /**
     * A getter, because it depends on the activity, which changes after recreation.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(activity)
    private val sheetMenu get() = activity.findViewById<Toolbar>(R.id.player_sheet_toolbar).menu

    @Before
    fun setUp() {
        Host.prepare()
    }

    @Test
    fun theListShowsTheSyncedStations() {
        start()
        val byTitle = served.sortedBy { it.title }
        // With no tab chosen, rows are sorted by title, and each name reads "<title> <listeners>
        // listeners".
        assertEquals(byTitle.map { "${it.title} ${it.listeners} listeners" }, names())
        assertEquals(byTitle.map { it.description }, rows().map { it.findViewById<TextView>(R.id.description).text.toString() })
    }

    @Test
    fun theSheetAndTheBarsTakeTheColourOfTheArt() {
        start()
        tap("Groove Salad")
        // Waits until the art has given the station a non-zero colour and the sheet has fully
        // opened, so the toolbar and bars have been coloured.
        settle { activity.vm.currentStation.value?.colorPrimary.let { it != null && it != 0 } && activity.bottomSheet.state == STATE_EXPANDED }
        val colour = activity.vm.currentStation.value!!.colorPrimary
        assertEquals(colour, (activity.findViewById<Toolbar>(R.id.player_sheet_toolbar).background as ColorDrawable).color)
        // The status bar takes the art colour darkened by the factor 0.8.
        assertEquals(colour.darkenColor(0.8f), activity.window.statusBarColor)
    }

    @Test
    fun aTabReSortsTheListAndIsKept() {
        start()
        activity.findViewById<TabLayout>(R.id.sort_tabs).getTabAt(0)!!.select()
        // Tab 0 orders by listener count, highest first, compared as numbers.
        settle { names() == served.sortedByDescending { it.listeners.toLong() }.map { "${it.title} ${it.listeners} listeners" } }
        // The chosen tab's index is stored as sortOrder; the default of -1 would show it was never
        // written.
        assertEquals(0, prefs.getInt("sortOrder", -1))
    }

    @Test
    fun theFavouritesToggleHidesTheOthers() {
        start()
        favourite("groovesalad")
        activity.findViewById<AppCompatToggleButton>(R.id.filter_favorites_button).performClick()
        // Only the station favourited above is left, with its 1520 listeners.
        settle { names() == listOf("Groove Salad 1520 listeners") }
        assertTrue(prefs.getBoolean("favoriteChecked", false))
    }

    @Test
    fun favouritingFromTheSheetStarsTheRow() {
        start()
        tap("Groove Salad")
        // The favourite item becomes visible once the sheet is expanded on the tapped station.
        settle { sheetMenu.findItem(R.id.action_favorite).isVisible }
        sheetMenu.performIdentifierAction(R.id.action_favorite, 0)
        settle { row("Groove Salad").findViewById<View>(R.id.star).isVisible }
        // After favouriting, the menu offers unfavourite in its place.
        assertTrue(sheetMenu.findItem(R.id.action_unfavorite).isVisible)
        sheetMenu.performIdentifierAction(R.id.action_unfavorite, 0)
        settle { !row("Groove Salad").findViewById<View>(R.id.star).isVisible }
    }

    @Test
    fun backCollapsesTheSheetWhoseStateSurvivesRecreation() {
        start()
        tap("Groove Salad")
        settle { activity.bottomSheet.state == STATE_EXPANDED }
        // A new activity with a new view model, from the saved state only.
        val saved = Bundle().also { controller.saveInstanceState(it) }
        controller.pause().stop().destroy()
        // The new controller is built from the saved bundle alone, so the expanded state must come
        // through onSaveInstanceState.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup(saved)
        assertEquals(STATE_EXPANDED, activity.bottomSheet.state)
        assertEquals(true, activity.vm.isSheetFullyExpanded.value)
        activity.onBackPressed()
        settle { activity.bottomSheet.state == STATE_COLLAPSED }
        // The back press collapses the sheet instead of finishing the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun appInfoOpensAbout() {
        start()
        shadowOf(activity).clickMenuItem(R.id.action_app_info)
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aDeepLinkPlaysItsStation() {
        // The catalogue is there before the link comes, as on any launch but the first. (The
        // station count alone passes the served count while the bundled list is still inserted.)
        awaitStations()
        start(Intent(Intent.ACTION_VIEW, Uri.parse("http://somafm.com/vaporwaves")))
        // The link's path "vaporwaves" becomes that station's stream, served as vaporwaves64.pls
        // from the test server.
        settle { activity.vm.currentStream.value?.url == "${Host.stations.baseUrl}/vaporwaves64.pls" }
        assertEquals(station("vaporwaves").stationId, activity.vm.currentStationId.value)
        assertEquals(STATE_EXPANDED, activity.bottomSheet.state)

        // A second link reaches the running activity through onNewIntent and switches the current
        // station.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://somafm.com/synphaera")))
        settle { activity.vm.currentStream.value?.url == "${Host.stations.baseUrl}/synphaera64.pls" }
        assertEquals(station("synphaera").stationId, activity.vm.currentStationId.value)
    }

    // The sync deletes a station that the server no longer lists, also the current one.
    @Test
    fun theCurrentStationsRowGoingLeavesTheScreenWithoutAStation() {
        start()
        tap("Groove Salad")
        settle { activity.vm.currentStation.value?.tag == "groovesalad" }
        // The delete runs on the IO dispatcher, off the main thread, while the activity keeps
        // observing the database.
        runBlocking(Dispatchers.IO) { App.db.stations().delete(station("groovesalad")) }
        settle { activity.vm.currentStation.value == null }
    }

    // Play and stop show on the collapsed sheet, by the playing state; info and favourite on the
    // expanded one. The sheet's flags are written as its callback writes them, expanded first.
    @Test
    fun theSheetMenuFollowsTheSheetAndThePlayingState() {
        start()
        val items = listOf(R.id.action_play, R.id.action_stop, R.id.action_station_info, R.id.action_favorite, R.id.action_unfavorite)
        fun shown() = items.filter { sheetMenu.findItem(it).isVisible }
        tap("Groove Salad")
        settle { shown() == listOf(R.id.action_station_info, R.id.action_favorite) }
        activity.vm.isSheetFullyExpanded.value = false
        activity.vm.isSheetCollapsed.value = true
        // Collapsed and not playing, only play shows.
        assertEquals(listOf(R.id.action_play), shown())
        activity.vm.playbackState.value = PlaybackStateCompat.STATE_PLAYING
        assertEquals(listOf(R.id.action_stop), shown())
    }

    // The service clears the sleep deadline in the preferences; the sheet's buttons follow.
    @Test
    fun theSleepTimerButtonsFollowThePreferenceWrittenElsewhere() {
        start()
        val bar = activity.findViewById<ViewGroup>(R.id.bottom_button_bar)
        // The bar's first two children are taken as the cancel and set buttons of the sleep timer.
        val (cancel, set) = bar.getChildAt(0) to bar.getChildAt(1)
        // A deadline 600_000 ms, or 10 minutes, ahead counts as a running timer.
        prefs.edit().putLong("sleepTimeEpochMillis", System.currentTimeMillis() + 600_000).apply()
        settle { cancel.isVisible && !set.isVisible }
        // A deadline of 0 means no timer.
        prefs.edit().putLong("sleepTimeEpochMillis", 0L).apply()
        settle { !cancel.isVisible && set.isVisible }
    }

    @Test
    fun aGenreHeaderShowsOnTheFirstRowOfARunOfEqualGenres() {
        start()
        fun headers() = rows().map { it.findViewById<TextView>(R.id.genre).takeIf { g -> g.isVisible }?.text?.toString() }
        // Sorted by title, no row shows a genre header.
        assertEquals(List(served.size) { null }, headers())
        favourite("synphaera")
        activity.findViewById<TabLayout>(R.id.sort_tabs).getTabAt(2)!!.select()
        // Tab 2 groups rows by genre. A row shows its genre only when it differs from the row
        // above, so the 7 rows show 5 headers and 2 nulls.
        settle { headers() == listOf("alternative", "ambient", null, "electronic", "electronica", null, "rock") }
        // Alone among the favourites, the second row of the ambient run starts it.
        activity.findViewById<AppCompatToggleButton>(R.id.filter_favorites_button).performClick()
        settle { headers() == listOf("ambient") }
    }

    private fun start(intent: Intent? = null) {
        // Each call builds and sets up a new activity, passing the intent, if any, as its launch
        // intent.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The sync is done when the rows show the served stations with their listeners.
        settle(60) { names().toSet() == served.map { "${it.title} ${it.listeners} listeners" }.toSet() }
    }

    /** Idles the main looper with its clock moving, so the list lays out and the sheet settles. */
    private fun settle(seconds: Int = 20, done: () -> Boolean) = Host.idleUntil(seconds) {
        // Each poll moves the main looper's clock 50 ms, so delayed layout and sheet animation
        // steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun list() = activity.findViewById<RecyclerView>(R.id.station_rv)
    /**
     * Positions without a bound view holder are skipped, so only rows laid out on the configured
     * screen are returned.
     */
    private fun rows() = (0 until list().adapter!!.itemCount).mapNotNull { list().findViewHolderForAdapterPosition(it)?.itemView }
    private fun names() = rows().map { it.findViewById<TextView>(R.id.name).text.toString() }
    /**
     * Matches by prefix, since each name also carries the listener count; first() throws if no row
     * matches.
     */
    private fun row(title: String) = rows().first { it.findViewById<TextView>(R.id.name).text.startsWith(title) }
    private fun tap(title: String) = row(title).findViewById<View>(R.id.station_layout).performClick()
    /**
     * The !! fails the test if the tag is not in the database.
     */
    private fun station(tag: String) = runBlocking { App.db.stations().getByTag(tag)!! }
    private fun favourite(tag: String) = runBlocking { App.db.stations().update(station(tag).copy(isFavorite = true)) }
}
