/*
 * Runs the radio's main screen: a station list plus a bottom-sheet player, wired to a
 * StationsViewModel, a media-browser connection to MusicService, a Cast state listener and an
 * audio visualizer. Taps, deep links and media-session callbacks mostly write ViewModel LiveData
 * such as currentStationId, playbackState and the sheet flags, and observers registered in
 * onCreate react to it. For example, a new currentStream value starts playback through the
 * browser's transport controls when asked to or when audio is already playing. The bottom sheet's
 * state survives recreation through the saved-instance bundle. onStart connects the browser and
 * the Cast listener, and onStop disconnects them, cancelling notifications and stopping the
 * service only when playback is stopped.
 */
package com.gartebex.radiomg.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.databinding.ActivityMainBinding
import com.gartebex.radiomg.player.client.MediaBrowserHelper
import com.gartebex.radiomg.player.service.MusicService
import com.gartebex.radiomg.sonos.SendToSonosDialogFragment
import com.gartebex.radiomg.ui.CurrentTrackDialogFragment.ICopyToClipboardListener
import com.gartebex.radiomg.ui.CurrentTrackDialogFragment.IFeedbackListener
import com.gartebex.radiomg.ui.CurrentTrackDialogFragment.IOpenInAppListener
import com.gartebex.radiomg.ui.CurrentTrackDialogFragment.IOpenInExternalListener
import com.gartebex.radiomg.ui.CurrentTrackDialogFragment.IShareListener
import com.gartebex.radiomg.ui.visualizer.VisualizerView
import com.gartebex.radiomg.ui.visualizer.renderer.FrequencyBarsRenderer
import com.gartebex.radiomg.ui.visualizer.renderer.FrequencyCurveRenderer
import com.gartebex.radiomg.ui.visualizer.renderer.SignalLineRenderer
import com.gartebex.radiomg.util.Utils
import com.gartebex.radiomg.util.dpToPx
import com.gartebex.radiomg.util.toggle
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * Bundle key for the bottom sheet's Int state; written in onSaveInstanceState and read
         * back in onCreate.
         */
        const val BOTTOM_SHEET_STATE = "BOTTOM_SHEET_STATE"
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * ViewModelProvider returns the same instance across configuration changes, so list filters,
     * sort order and the current station outlive rotation.
     */
    internal val vm: StationsViewModel by lazy { ViewModelProvider(this).get(StationsViewModel::class.java) }
    private val mediaBrowserHelper by lazy { MyMediaBrowserHelper(this) }
    /**
     * Lazy because it looks up player_frame, which exists only after setContentView in onCreate;
     * it must not be touched earlier.
     */
    internal val bottomSheet: BottomSheetBehavior<FrameLayout> by lazy {
        BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.player_frame))
    }

    private var mediaRouteMenuItem: MenuItem? = null
    private val castContext: CastContext by lazy { CastContext.getSharedInstance(this@MainActivity) }
    /**
     * CONNECTING counts as casting too, so the UI switches while a session is still being set up.
     */
    private val castStateListener = CastStateListener { state ->
        val isCasting = (state == CastState.CONNECTED || state == CastState.CONNECTING)
        vm.isCasting.value = isCasting
    }

    /**
     * One-shot flag: playStation sets it when switching stations, and the currentStream observer
     * clears it once it has started that station's stream, even if nothing was playing before.
     */
    private var playWhenStreamChanges = false
    /**
     * The adapter calls playStation with the station id of the tapped row.
     */
    private val stationAdapter = StationRecyclerAdapter(this, ::playStation)

    /**
     * Renderers are single lazy instances kept for the activity's lifetime; the visualization
     * observer swaps between them by index and the color observer tints all of them.
     */
    private val frequencyCurveRenderer: FrequencyCurveRenderer by lazy {
        val paint = Paint()
        paint.strokeWidth = 10f
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        FrequencyCurveRenderer(paint, 80.dpToPx)
    }

    private val signalLineRenderer: SignalLineRenderer by lazy {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.strokeWidth = 2f.dpToPx
        SignalLineRenderer(paint, Paint(), true, 0, 400.dpToPx)
    }

    private val frequencyStacksRenderer: FrequencyBarsRenderer by lazy {
        FrequencyBarsRenderer(Paint(), 0, 200.0, 5f.dpToPx, 3f.dpToPx)
    }

    private val frequencyBarsRenderer: FrequencyBarsRenderer by lazy {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        FrequencyBarsRenderer(paint)
    }

    /**
     * Both methods write the same three ViewModel flags. onSlide compares the exact offset, so 1
     * means expanded, 0 collapsed, and 0.4 gives partial only; the raw offset also feeds
     * maskAlpha.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            vm.isSheetFullyExpanded.value = slideOffset == 1f
            vm.isSheetCollapsed.value = slideOffset == 0f
            vm.isSheetPartiallyExpanded.value = (slideOffset != 0f && slideOffset != 1f)
            vm.maskAlpha.value = slideOffset
        }

        // HIDDEN counts as collapsed, and DRAGGING and SETTLING as partial; any other state, such
        // as half-expanded, sets all three flags false.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            vm.isSheetFullyExpanded.value = newState == STATE_EXPANDED
            vm.isSheetCollapsed.value = newState == STATE_COLLAPSED || newState == STATE_HIDDEN
            vm.isSheetPartiallyExpanded.value = newState == STATE_DRAGGING || newState == STATE_SETTLING
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this

        // The callback is registered once here; the browser itself connects in onStart and
        // disconnects in onStop.
        mediaBrowserHelper.registerCallback(MyMediaControllerCallback())
        binding.stationRv.adapter = stationAdapter

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setLogo(R.drawable.logo_app)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // initVisualizer runs first so the view has a renderer before the visualization observer
        // delivers its first value.
        initVisualizer()
        initViewModel()
        initFilters()
        initPlayerSheet()
        initCast()

        // Start up in the correct state
        if (savedInstanceState != null) {
            // The callback is called by hand so the ViewModel flags match the restored state right
            // away, not only after the behavior reports a change.
            val state = savedInstanceState.getInt(BOTTOM_SHEET_STATE)
            bottomSheet.state = state
            bottomSheetCallback.onStateChanged(findViewById<FrameLayout>(R.id.player_frame), state)
        }

        // Only ACTION_VIEW intents that carry a data URI are treated as deep links.
        intent
            ?.takeIf { it.action == Intent.ACTION_VIEW }
            ?.data
            ?.let(::handleDeepLink)
    }

    /**
     * Deep links sent to an already running instance take the same path as in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent
            ?.takeIf { it.action == Intent.ACTION_VIEW }
            ?.data
            ?.let(::handleDeepLink)
    }

    /**
     * A URI that matches no station does nothing. The coroutine belongs to lifecycleScope, so
     * destroying the activity during the one-second delay cancels the relink and the playback.
     */
    private fun handleDeepLink(uri: Uri) {
        lifecycleScope.launch {
            App.sourceManager.findStationMatchingUri(uri)?.let { station ->
                delay(1000)
                linkVisualizer()
                playStation(station.stationId)
            }
        }
    }

    private fun initCast() {
        // Whenever the playback location changes, playbackState is reset from the router to
        // PLAYING or STOPPED, and the hardware volume keys are routed to the music stream.
        App.router.playbackLocation.observe(this) {
            updatePlaybackState(
                when {
                    App.router.isPlaying -> PlaybackStateCompat.STATE_PLAYING
                    else -> PlaybackStateCompat.STATE_STOPPED
                })
            volumeControlStream = AudioManager.STREAM_MUSIC
        }
    }

    private fun initViewModel() {
        binding.vm = vm
        // The ViewModel also receives this activity's lifecycle events.
        lifecycle.addObserver(vm)

        vm.filteredAndSortedStations.observe(this) {
            stationAdapter.submitList(it)
        }
        // Every renderer gets the color, not only the active one, so switching visualization keeps
        // the tint; this also creates all four lazy renderers.
        vm.themedColorVisualization.observe(this) { color ->
            frequencyCurveRenderer.colorHint = color
            frequencyStacksRenderer.colorHint = color
            frequencyBarsRenderer.colorHint = color
            signalLineRenderer.colorHint = color
        }

        vm.statusBarColor.observe(this) { statusBarColor ->
            window.statusBarColor = statusBarColor
            window.navigationBarColor = statusBarColor
        }

        // The player toolbar's menu is inflated in initPlayerSheet, later in onCreate; LiveData
        // delivers values only once the activity is started, so the items exist by then. Safe
        // calls skip any that are absent.
        vm.isMenuPlayButtonVisible.observe(this) { visible ->
            findViewById<Toolbar>(R.id.player_sheet_toolbar).menu?.findItem(R.id.action_play)?.isVisible = visible
        }
        vm.isMenuStopButtonVisible.observe(this) { visible ->
            findViewById<Toolbar>(R.id.player_sheet_toolbar).menu?.findItem(R.id.action_stop)?.isVisible = visible
        }
        vm.isMenuStationInfoButtonVisible.observe(this) { visible ->
            findViewById<Toolbar>(R.id.player_sheet_toolbar).menu?.findItem(R.id.action_station_info)?.isVisible = visible
        }
        vm.isMenuFavoriteButtonVisible.observe(this) { visible ->
            findViewById<Toolbar>(R.id.player_sheet_toolbar).menu?.findItem(R.id.action_favorite)?.isVisible = visible
        }
        vm.isMenuUnfavoriteButtonVisible.observe(this) { visible ->
            findViewById<Toolbar>(R.id.player_sheet_toolbar).menu?.findItem(R.id.action_unfavorite)?.isVisible = visible
        }

        // Exactly one renderer is active at a time: 0 curve, 1 signal line, 2 stacks, 3 bars, and
        // any other value falls back to the curve.
        vm.visualization.observe(this) { visualization ->
            findViewById<VisualizerView>(R.id.visualizer_view).run {
                clearRenderers()
                addRenderer(
                    when (visualization) {
                        0 -> frequencyCurveRenderer
                        1 -> signalLineRenderer
                        2 -> frequencyStacksRenderer
                        3 -> frequencyBarsRenderer
                        else -> frequencyCurveRenderer
                    }
                )
            }
        }

        // Example: stopped, the user taps station B, so playStation sets the flag and the id, the
        // ViewModel publishes B's stream, and this block plays it and clears the flag. While
        // playing, any new stream, such as a quality change, restarts playback with the new URL.
        vm.currentStream.observe(this) { stream ->
            if (playWhenStreamChanges || vm.isPlaying.value == true) {
                playWhenStreamChanges = false
                mediaBrowserHelper.playFromStreamUrl(stream.url)
            }
        }

        // Observed only to keep the LiveData active
        vm.allStreamsForCurrentStation.observe(this) { }
    }

    private fun initFilters() {
        // This observer and the listener below form a two-way binding. setChecked notifies its
        // listener only when the value really changes, so the round trip stops after one pass.
        vm.isFilterByFavoriteChecked.observe(this) { isChecked ->
            findViewById<AppCompatToggleButton>(R.id.filter_favorites_button).isChecked = isChecked
        }
        findViewById<AppCompatToggleButton>(R.id.filter_favorites_button).setOnCheckedChangeListener { _, isChecked ->
            vm.isFilterByFavoriteChecked.value = isChecked
        }

        // Init the tabs
        findViewById<TabLayout>(R.id.sort_tabs).getTabAt(vm.sortOrder.value as Int)?.select()

        // Subsequent taps change the sort order
        findViewById<TabLayout>(R.id.sort_tabs).clearOnTabSelectedListeners()
        // Added after the saved tab is selected, so restoring it writes nothing back. Re-selecting
        // the current tab from the sortOrder observer lands in onTabReselected, which does
        // nothing, so the loop ends there.
        findViewById<TabLayout>(R.id.sort_tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                vm.sortOrder.value = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        vm.sortOrder.observe(this) { sortOrder ->
            findViewById<TabLayout>(R.id.sort_tabs).getTabAt(sortOrder)?.select()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_app, menu)
        // The Cast button's menu item is kept once the menu is inflated.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_app_info -> infoMenuItemPressed()
        }
        // Only the app-info item is handled here; every item, handled or not, is also passed to
        // super.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The browser connects and the visualizer is rebound on every start, matching the teardown
        // in onStop.
        mediaBrowserHelper.onStart()
        linkVisualizer()
        castContext.addCastStateListener(castStateListener)
    }

    override fun onBackPressed() {
        // Back first collapses an expanded, dragging or hidden sheet; only a collapsed sheet lets
        // back leave the activity.
        if (bottomSheet.state != STATE_COLLAPSED) {
            // Close the player bottom sheet
            bottomSheet.state = STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()

        // After disconnecting, a service that is still playing keeps running with its
        // notification, so audio continues in the background.
        mediaBrowserHelper.onStop()

        // Remove the ongoing notification
        if (vm.isPlaying.value == false) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            // Reached only when isPlaying is exactly false; a null value leaves the service and
            // its notifications running.
            mediaBrowserHelper.stopService()
        }

        CastContext.getSharedInstance(this).removeCastStateListener(castStateListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored so onCreate can reopen the sheet in the same position after recreation.
        outState.putInt(BOTTOM_SHEET_STATE, bottomSheet.state)
    }

    /**
     * Example: tapping the station that is already current just plays its current stream; another
     * station sets playWhenStreamChanges and the id, and playback waits until the ViewModel
     * publishes that station's stream.
     */
    private fun playStation(stationId: String) {
        Timber.d("play station -> $stationId")
        // Open the player
        if (bottomSheet.state != STATE_EXPANDED) {
            bottomSheet.state = STATE_EXPANDED
            // The callback is invoked directly so the sheet flags update at once instead of
            // waiting for the settle animation.
            bottomSheetCallback.onStateChanged(findViewById<FrameLayout>(R.id.player_frame), STATE_EXPANDED)
        }

        // Start playing the station
        if (vm.currentStationId.value == stationId) {
            playClicked()
        } else {
            playWhenStreamChanges = true
            vm.currentStationId.value = stationId
        }
    }

    /**
     * The artist and the track open the same dialog.
     */
    fun onArtistClick(v: View) {
        onTrackClick(v)
    }

    fun onTrackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Does nothing without a current station. Artist and track are captured now, so feedback,
        // search and share act on the track shown when the dialog opened even if metadata changes
        // later.
        vm.currentStation.value?.run {
            // Snapshot the current data
            val artist = currentArtist
            val track = currentTrack
            val isPremiumUser = vm.isPremiumUser.value == true
            val sourceGivesFeedback = App.sourceManager.canGiveFeedback(this)
            CurrentTrackDialogFragment.newInstance(
                this, artist, track, isPremiumUser, sourceGivesFeedback,
                ICopyToClipboardListener { view, text -> Utils.copyToClipboard(view.context, text, text) },
                IOpenInExternalListener { view -> Utils.playFromSearch(view.context, artist, track) },
                IOpenInAppListener(::startActivity),
                IFeedbackListener { type ->
                    lifecycleScope.launch {
                        // Feedback is sent on the IO dispatcher; the toast shows back on the main
                        // thread after the call returns.
                        withContext(Dispatchers.IO) {
                            App.sourceManager.giveFeedback(this@run, artist, track, type)
                        }
                        Toast.makeText(this@MainActivity, R.string.thanks_for_your_feedback, Toast.LENGTH_LONG).show()
                    }
                },
                IShareListener { view -> Utils.shareTrack(view.context, this, artist, track) }
            ).show(supportFragmentManager, "current_track_dialog_fragment")
        }
    }

    fun onOutboxClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Both a station and a resolved stream are required; otherwise the tap is silently
        // ignored.
        val station = vm.currentStation.value ?: return
        val stream = vm.currentStream.value ?: return
        val isPremium = vm.isPremiumUser.value == true
        OutboxDialogFragment.newInstance(
            station, stream, isPremium,
            object : IOutboxDialogFragmentButtonListener {
                override fun onShareClick(view: View) {
                    Utils.shareStation(view.context, station)
                }

                override fun onOpenInExternalClick(view: View) {
                    Utils.openStreamExternal(view.context, stream, station)
                }

                override fun onSendToSonosClick(view: View) {
                    // The Sonos dialog receives the raw stream URL as a Uri together with the
                    // station's title and art.
                    val streamUrl = Uri.parse(stream.url)
                    val title = station.title
                    val albumArtUri = station.albumArtUri
                    SendToSonosDialogFragment(streamUrl, title, albumArtUri)
                        .show(supportFragmentManager, "send_to_sonos_fragment")
                }
            }
        ).show(supportFragmentManager, "outbox_choice_dialog_fragment")
    }

    fun onSleepTimerClick(@Suppress("UNUSED_PARAMETER") v: View) {
        SleepTimerDialogFragment.newInstance().show(supportFragmentManager, "sleep_timer_dialog_fragment")
    }

    fun onStreamQualityClick(@Suppress("UNUSED_PARAMETER") v: View) {
        StreamQualityDialogFragment.newInstance().show(supportFragmentManager, "stream_quality_dialog_fragment")
    }

    fun onVisualizationClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        VizDialogFragment.newInstance().show(supportFragmentManager, "viz_dialog_fragment")
    }

    fun onPlayStopClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // A null isPlaying counts as not playing, so the button plays.
        when (vm.isPlaying.value) {
            true -> stopClicked()
            else -> playClicked()
        }
    }

    /**
     * Does nothing while no stream has been resolved for the current station.
     */
    internal fun playClicked() {
        vm.currentStream.value?.let { stream ->
            mediaBrowserHelper.playFromStreamUrl(stream.url)
        }
    }

    internal fun stopClicked() {
        // Nothing happens when transportControls is null.
        mediaBrowserHelper.transportControls?.stop()
    }

    private fun infoMenuItemPressed() {
        startActivity(AboutActivity.createIntent(this))
    }

    /*
     * Init Visualizers
     */
    private fun initVisualizer() {
        // A default renderer is set until the saved visualization choice arrives through its
        // observer.
        findViewById<VisualizerView>(R.id.visualizer_view).addRenderer(signalLineRenderer)

        // The visualizer is rebound each time a new player session id is published.
        App.mediaPlayerSessionId.observe {
            linkVisualizer()
        }
    }

    private fun linkVisualizer() {
        findViewById<VisualizerView>(R.id.visualizer_view).bindVisualizer()
    }

    /*
     * The Player Sheet
     */
    private fun initPlayerSheet() {
        bottomSheet.addBottomSheetCallback(bottomSheetCallback)

        findViewById<Toolbar>(R.id.player_sheet_toolbar).run {
            setNavigationOnClickListener {
                bottomSheet.state = bottomSheet.state.toggle(STATE_COLLAPSED, STATE_EXPANDED)
            }
            setOnClickListener {
                bottomSheet.state = bottomSheet.state.toggle(STATE_COLLAPSED, STATE_EXPANDED)
            }
            // The menu is cleared first, so station actions are the only items shown.
            menu?.let {
                it.clear()
                inflateMenu(R.menu.menu_station)

                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.action_play -> {
                            playClicked()
                            // Playing from the toolbar also opens the sheet fully.
                            bottomSheet.state = STATE_EXPANDED
                        }
                        R.id.action_stop -> stopClicked()
                        R.id.action_station_info -> vm.currentStation.value?.run {
                            Utils.launchStationInfo(this@MainActivity, this)
                        }
                        R.id.action_favorite -> {
                            // The current station object itself is not changed: a copy with the
                            // new flag is written to the database on the IO dispatcher.
                            vm.currentStation.value?.copy(isFavorite = true)?.let {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    App.db.stations().update(it)
                                }
                            }
                        }
                        R.id.action_unfavorite -> {
                            vm.currentStation.value?.copy(isFavorite = false)?.let {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    App.db.stations().update(it)
                                }
                            }
                        }
                        else -> return@setOnMenuItemClickListener false
                    }
                    // true marks the item as handled; unknown ids return false from the branch
                    // above.
                    true
                }
            }
        }
    }

    /**
     * Single write point for playbackState, fed by Cast routing, browser connection, controller
     * callbacks and session teardown.
     */
    private fun updatePlaybackState(state: Int) {
        vm.playbackState.value = state
    }

    /**
     * Inner, so its overrides can reach the activity and its ViewModel.
     */
    private inner class MyMediaBrowserHelper(context: Context) : MediaBrowserHelper(context, MusicService::class.java) {

        override fun onConnected(mediaController: MediaControllerCompat) {
            super.onConnected(mediaController)

            // Attaching the controller lets code holding this activity fetch it through
            // MediaControllerCompat.getMediaController.
            MediaControllerCompat.setMediaController(this@MainActivity, mediaController)

            // A controller with no playback state yet is treated as stopped.
            updatePlaybackState(mediaController.playbackState?.state ?: PlaybackStateCompat.STATE_STOPPED)
        }

        fun playFromStreamUrl(url: String) {
            val streamUri = Uri.parse(url)
            // No extras are passed; nothing happens while transportControls is null.
            transportControls?.playFromUri(streamUri, null)
        }
    }

    private inner class MyMediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null state is ignored, so the last known playbackState stays.
            state?.state?.let {
                updatePlaybackState(it)
            }
        }

        /**
         * The selected station follows whatever the session reports as playing, no matter where
         * the change came from.
         */
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            metadata ?: return
            // A missing media id clears currentStationId. No play flag is set here, so the
            // new station's stream plays only if playback was already running.
            val stationId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            vm.currentStationId.value = stationId ?: ""
        }

        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            // After the session is destroyed the UI shows stopped, since no further state updates
            // will arrive.
            updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
        }
    }
}
