/*
 * The host's part of running the program under Robolectric, for the start and the tests: what
 * Android does on a device and Robolectric leaves out. It runs the station server stand-in (once
 * per JVM, the app reading its address once) and points the app at it through the setting
 * radiomg.somafm.url, creates the content provider that the manifest declares (Coil's), and hands
 * the media browser the binder of a created MusicService, as binding to the service would. As a
 * new process would, it stops the app of the test before, whose work would reach the next one's
 * database (StopLastApp, named in src/test/resources/META-INF/services).
 */
package com.gartebex.radiomg.host

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.os.Looper
import androidx.media.MediaBrowserServiceCompat
import com.gartebex.radiomg.App
import com.gartebex.radiomg.player.service.MusicService
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

object Host {

    /** The station server stand-in, started on first use. Its tracks move on through nextTrack(). */
    val stations: SomaFMServer by lazy {
        SomaFMServer(trackMillis = 0).start().also { System.setProperty("radiomg.somafm.url", it.baseUrl) }
    }

    /** The app of the last test that prepared one, and its sync, the first work it launched. */
    private var lastApp: App? = null
    private var lastSync: Job? = null

    /**
     * Runs before each test's app is created. The app of the test before is cancelled, as a new
     * process would end it, and its sync, which would go on into the database that App.db names
     * next, is waited for until it stops at its next suspension point, off the main thread.
     */
    class StopLastApp : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            lastApp?.cancel()
            waitUntil(60, between = {}) { lastSync?.children?.any() != true }
        }
    }

    /**
     * Call once a test, before the app's first work runs (its sync waits for the main looper).
     * Returns the MusicService that browsers of the app connect to.
     */
    fun prepare(): ServiceController<MusicService> {
        lastApp = App.instance
        lastSync = App.instance.coroutineContext[Job]!!.children.firstOrNull()
        stations
        @Suppress("UNCHECKED_CAST")
        val coil = Class.forName("coil.util.CoilContentProvider") as Class<ContentProvider>
        Robolectric.setupContentProvider(coil, "com.gartebex.radiomg.coil")
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java),
            service.get().onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        return service
    }

    /**
     * Runs the main looper, without moving its clock, while work on other threads goes on, until
     * done() holds; fails after the given seconds.
     */
    fun idleUntil(seconds: Int = 60, done: () -> Boolean) =
        waitUntil(seconds, between = { shadowOf(Looper.getMainLooper()).idle() }, done)

    /** Checks done() every 10 ms, doing between() before each wait; fails after the given seconds. */
    private fun waitUntil(seconds: Int, between: () -> Unit, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out after $seconds s" }
            between()
            Thread.sleep(10)
        }
    }
}
