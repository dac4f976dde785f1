/*
 * Connects to OmgService through a controller and mirrors its state into the observable holders
 * required by SettingsStore. connect must run first: it builds the controller, suspends until its
 * future completes, and hands the result to setController. setController moves the listener from
 * the old controller to the new one, publishes the connected flag and refreshes the playing,
 * buffering, route and metadata state. Playback commands forward to the controller and do nothing
 * while none is set. load packs a Playable into a media item and stores the serialized Playable as
 * a string in the item's extras.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.gartebex.radiomg.player2.OmgService

import java.util.Collections
import java.util.concurrent.ExecutionException

import kotlinx.coroutines.suspendCancellableCoroutine

internal class MediaServiceClient(context: Context) : SettingsStore {
    private val context = context.applicationContext
    private val serviceName = ComponentName(this.context, OmgService::class.java)
    /**
     * Null until connect succeeds and again after disconnect; each command below checks it and
     * becomes a no-op when it is null.
     */
    private var controller: l23? = null
    private val listener = hd(0, this)

    private val connectedState = jp3.g(false)
    private val playingState = jp3.g(false)
    private val bufferingState = jp3.g(false)
    private val errorState = jp3.g<RouteState>(NoRoute)
    private val metadataState = jp3.g<Playable?>(null)

    override val connected = connectedState
    override val playing = playingState
    override val buffering = bufferingState
    override val error = errorState
    override val metadata = metadataState

    override fun play() {
        controller?.b()
    }

    /**
     * A null controller yields null, which is not in the list, so the result is false; otherwise
     * it is true only when f() returns 3 or 1, so 2 gives false.
     */
    override val isPlayable: Boolean
        get() = controller?.f() in listOf(3, 1)

    /**
     * Calls u() on the controller but keeps the reference, then clears PlayerEvents.current.
     */
    override fun release() {
        controller?.u()
        (PlayerEvents.current as vg5).k(null)
    }

    /**
     * Goes through setController, so connected turns false and the other state resets as it would
     * for a null player.
     */
    override fun disconnect() {
        setController(null)
    }

    override suspend fun connect() {
        // Returns at once while a controller exists, so repeated calls never build a second one.
        if (controller != null) {
            return
        }

        // Create the controller and wait for it to connect to the service
        val sessionToken = u35(context, serviceName)
        val connectionHints = Bundle.EMPTY
        val controllerListener = k23()
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        val future = r43(looper)
        var bitmapLoader: ka3? = null
        if (sessionToken.a.f()) {
            bitmapLoader = ka3(pr0(or0(context)))
        }
        val newController = l23(context, sessionToken, connectionHints, controllerListener, looper, future, bitmapLoader)
        // Posts the construction step to a handler on the chosen looper, so the future may already
        // be complete by the check below.
        k96.T(Handler(looper), cb(future, newController, 17))

        // A finished future is read directly, and ExecutionException is unwrapped so the caller
        // sees the original cause.
        val result = if (future.isDone) {
            try {
                nf3.m(future)
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
        } else {
            // Otherwise suspends until the future's listener resumes the coroutine; cancelling the
            // coroutine runs dq on the future.
            suspendCancellableCoroutine<Any?> { continuation ->
                future.a(hr1(future, continuation, 6), m21.INSTANCE)
                continuation.invokeOnCancellation(dq(3, future))
            }
        }
        setController(result as l23)
    }

    override fun pause() {
        controller?.h()
    }

    /**
     * With no controller set, this only clears PlayerEvents.current.
     */
    override fun load(metadata: Playable) {
        (PlayerEvents.current as vg5).k(null)
        controller?.let { controller ->
            val clipping = j63()
            val drm = m63()
            val subtitles = lm4.q
            val live = o63()
            val requestMetadata = r63.d
            val mediaId = metadata.id
            val uri = metadata.streamUrl?.let { Uri.parse(it) }
            val mimeType = metadata.mimeType
            val metadataBuilder = q73()
            metadataBuilder.I = Bundle()
            val mediaMetadata = s73(metadataBuilder)
            val extras = mediaMetadata.J
            // Without extras the Playable cannot be embedded, so a warning is logged instead, and
            // only when the logger's level compares at or below Warn.
            if (extras == null) {
                val logger = dw2.b
                val severity = f45.Warn
                if (logger.a.a.compareTo(severity) <= 0) {
                    logger.a(severity, "extras is null", null)
                }
            } else {
                extras.putString("PLAYABLE", ze2.d.b(Playable.serializer(), metadata))
            }
            val playableMetadata = u65.G(mediaMetadata, false, true)
            re3.r(drm.e == null || drm.d != null)
            // A Playable with a null streamUrl gives a null local configuration, so the item
            // carries only its id and metadata.
            val localConfiguration = if (uri != null) {
                q63(
                    uri,
                    mimeType,
                    if (drm.d != null) n63(drm) else null,
                    null,
                    Collections.emptyList(),
                    null,
                    subtitles,
                    -9223372036854775807L,
                )
            } else {
                null
            }
            controller.k(
                v63(mediaId, l63(clipping), localConfiguration, p63(live), playableMetadata, requestMetadata),
                /* resetPosition= */ true,
            )
        }
    }

    fun updateState(player: bb4?) {
        // Each block rereads the value and retries until j returns true for that read. A null
        // player sets playing to false.
        do {
            val previous = playingState.value
        } while (!playingState.j(previous, player?.g() ?: false))
        do {
            // Buffering is true only when f() returns 2.
            val previous = bufferingState.value
        } while (!bufferingState.j(previous, player?.f() == 2))
        do {
            val previous = errorState.value
            // A route is reported only when H().a equals 1; any other value, or a null player,
            // gives NoRoute.
            val next = if (player?.H()?.a == 1) {
                // Route details are left empty here
                ActiveRoute("", "", true, RouteType.Unknown)
            } else {
                NoRoute
            }
        } while (!errorState.j(previous, next))
        do {
            val previous = metadataState.value
            var next: Playable? = null
            val item = player?.e0()
            // With no player or no current item, metadata becomes null; otherwise each present
            // field is copied into the Playable as a string.
            if (item != null) {
                val details = item.d
                val localConfiguration = item.b
                next = Playable(
                    item.a,
                    localConfiguration?.a?.toString(),
                    localConfiguration?.b,
                    details.a?.toString(),
                    details.g?.toString(),
                    details.f?.toString(),
                    details.b?.toString(),
                    details.c?.toString(),
                    details.n?.toString(),
                )
            }
        } while (!metadataState.j(previous, next))
    }

    override fun stop() {
        controller?.stop()
    }

    fun setController(controller: l23?) {
        val current = this.controller
        // Setting the same instance again changes nothing, so the listener is never added twice.
        if (current === controller) return
        // The listener is removed from the old controller and a() runs on it before the field is
        // replaced, because this.controller still holds the old one at this point.
        current?.u0(listener)
        this.controller?.a()
        this.controller = controller
        controller?.y(listener)
        do {
            val previous = connectedState.value
        } while (!connectedState.j(previous, controller != null))
        // Refreshes all state from the new controller; with null, playing and buffering become
        // false, the route becomes NoRoute and metadata becomes null.
        updateState(controller)
    }
}
