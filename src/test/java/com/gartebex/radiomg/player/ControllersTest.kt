/*
 * Drives the music service's media session the way another app would, through a
 * MediaControllerCompat built from its token or a MediaBrowserCompat connected to the service.
 * Each test starts from a freshly prepared service whose stations are already synced, and destroys
 * that service afterwards. Results are never read from the player itself. They are read from the
 * stream path the local server is asked for next, which nextStreamRequest returns. The skip test
 * sets the popularity sort order before playing, and the browse test expects the stations in
 * alphabetical order.
 */
package com.gartebex.radiomg.player

import android.content.ComponentName
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.preference.PreferenceManager
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.player.service.MusicService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController

/** What other apps (Android Auto, media browsers, headsets) do through the service's session. */
@RunWith(RobolectricTestRunner::class)
class ControllersTest {
    /**
     * Robolectric's application, used to build controllers and browsers and to reach the default
     * preferences.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<MusicService>

    @Before
    fun setUp() {
        // The prepared service owns the session whose token every controller here needs. It is
        // kept so tearDown can destroy it.
        service = Host.prepare()
        // Waits until the stored stations match the server's, so skipping and browsing see the
        // whole list.
        awaitStations()
    }

    @After
    fun tearDown() {
        // Destroys the service prepared in setUp, so each test begins with its own.
        service.destroy()
    }

    /** The stream the player asks the server for next. */
    private fun nextStreamRequest(): String {
        // The next request lands at the index equal to the count before it: with 3 requests so
        // far, the new one is at index 3.
        val before = Host.stations.streamRequests.size
        // Advances the main looper until the player has made at least one request past that count.
        playUntil { Host.stations.streamRequests.size > before }
        return Host.stations.streamRequests[before]
    }

    @Test
    fun skipWrapsAroundTheListInItsSortOrder() {
        // By popularity, as the sort tabs set it: Groove Salad (most listeners) first, Synphaera
        // Radio last.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("sortOrder", 0).apply()
        // The token must exist once the service is prepared. The controller reaches the session as
        // an outside app would.
        val controls = MediaControllerCompat(app, service.get().sessionToken!!).transportControls
        // Starts on the last station in popularity order, so the next skip has to wrap around.
        controls.playFromUri(Uri.parse(Host.stations.baseUrl + "/synphaera64.pls"), null)
        // The .pls playlist leads to its stream path without the extension.
        assertEquals("/synphaera64", nextStreamRequest())

        // From the last station, next wraps to the first. Previous from the first then wraps back
        // to the last.
        controls.skipToNext()
        assertEquals("/groovesalad64", nextStreamRequest())
        controls.skipToPrevious()
        assertEquals("/synphaera64", nextStreamRequest())
    }

    @Test
    fun browserListsTheStationsAndPlaysTheOneChosen() {
        // Stays null until the subscription delivers the root's children. idleUntil polls for that
        // change.
        var items: List<MediaBrowserCompat.MediaItem>? = null
        // lateinit so the connection callback can refer to the browser it is passed to.
        lateinit var browser: MediaBrowserCompat
        browser = MediaBrowserCompat(app, ComponentName(app, MusicService::class.java), object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                // Subscribes only once connected, since the root id and subscriptions need the
                // connection.
                browser.subscribe(browser.root, object : MediaBrowserCompat.SubscriptionCallback() {
                    override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
                        items = children
                    }
                })
            }
        }, null)
        browser.connect()
        Host.idleUntil { items != null }

        // The browser lists the titles alphabetically, not in the popularity order the skip test
        // uses.
        assertEquals(
            listOf("BAGeL Radio", "Beat Blender", "Groove Salad", "Synphaera Radio", "Vaporwaves"),
            items!!.map { it.description.title.toString() }
        )
        // Every item must be playable, so a browser can start it without opening it.
        assertTrue(items!!.all { it.isPlayable })
        val vaporwaves = items!!.single { it.description.title == "Vaporwaves" }
        // Plays by media id through a controller built from the token the browser got on
        // connecting.
        MediaControllerCompat(app, browser.sessionToken).transportControls.playFromMediaId(vaporwaves.mediaId, null)
        assertEquals("/vaporwaves64", nextStreamRequest())
    }
}
