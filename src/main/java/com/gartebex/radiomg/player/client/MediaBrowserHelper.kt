/*
 * Keeps one browser connection to the given service between onStart and onStop and, once
 * connected, one controller on its session. Callbacks passed to registerCallback are kept in a
 * list, attached to each new controller and detached in onStop, which also disconnects and clears
 * both so the next onStart connects afresh. A second onStart before onStop keeps the first
 * browser.
 */
package com.gartebex.radiomg.player.client

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.media.MediaBrowserServiceCompat

/**
 * Connects to a media browser service between onStart and onStop and hands its controller to the
 * registered callbacks. Callbacks may be registered before the connection exists.
 */
open class MediaBrowserHelper(
    private val context: Context,
    private val serviceClass: Class<out MediaBrowserServiceCompat>
) {
    private val callbacks = mutableListOf<MediaControllerCompat.Callback>()
    private var mediaBrowser: MediaBrowserCompat? = null
    private var mediaController: MediaControllerCompat? = null

    /**
     * Null until the browser is connected.
     */
    val transportControls: MediaControllerCompat.TransportControls?
        get() = mediaController?.transportControls

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            val controller = MediaControllerCompat(context, mediaBrowser!!.sessionToken)
            // Stored callbacks are attached before the controller is published and before
            // onConnected runs, so a subclass sees them in place.
            callbacks.forEach { controller.registerCallback(it) }
            mediaController = controller
            onConnected(controller)
        }
    }

    fun onStart() {
        if (mediaBrowser == null) {
            mediaBrowser = MediaBrowserCompat(
                context, ComponentName(context, serviceClass), connectionCallback, null
            ).apply { connect() }
        }
    }

    fun onStop() {
        mediaController?.let { controller -> callbacks.forEach { controller.unregisterCallback(it) } }
        mediaController = null
        mediaBrowser?.disconnect()
        mediaBrowser = null
    }

    fun registerCallback(callback: MediaControllerCompat.Callback) {
        callbacks.add(callback)
        // Takes effect now if connected, otherwise on the next connection; registering the same
        // callback twice stores it twice.
        mediaController?.registerCallback(callback)
    }

    open fun onConnected(mediaController: MediaControllerCompat) {
    }

    fun stopService() {
        context.stopService(Intent(context, serviceClass))
    }
}
