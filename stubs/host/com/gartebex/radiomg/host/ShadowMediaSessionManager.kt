/*
 * The host's part of media sessions under Robolectric: on a device the system relays what a
 * MediaController sends (transport controls, media buttons) to the session's callback. Robolectric
 * hands every session a controller binder that drops these calls; this shadow of MediaSessionManager
 * gives each new session a controller that passes them on to its callback, as from this app's own
 * process, so they arrive on the session's looper. Everything else stays as Robolectric has it.
 * Enable it with @Config(shadows = [ShadowMediaSessionManager::class]).
 */
package com.gartebex.radiomg.host

import android.content.Intent
import android.media.session.ISession
import android.media.session.ISessionController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowMediaSessionManager as RobolectricMediaSessionManager

@Implements(MediaSessionManager::class)
class ShadowMediaSessionManager : RobolectricMediaSessionManager() {

    @Implementation
    protected fun createSession(callback: MediaSession.CallbackStub, tag: String, sessionInfo: Bundle?): ISession {
        val packageName = RuntimeEnvironment.getApplication().packageName
        val binder = Binder()
        val dropped = ReflectionHelpers.createDeepProxy(ISessionController::class.java)
        // A call such as playFromUri(packageName, uri, extras) becomes the callback's
        // onPlayFromUri(packageName, pid, uid, uri, extras); a media button comes as its intent.
        val controller = proxy(ISessionController::class.java) { method, args ->
            val target = callback.javaClass.methods.firstOrNull {
                it.name == "on" + method.name.replaceFirstChar(Char::uppercase) && it.parameterCount == args.size + 2
            }
            when {
                method.name == "asBinder" -> binder
                method.name == "sendMediaButton" -> {
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, args[1] as KeyEvent)
                    callback.onMediaButtonFromController(packageName, Process.myPid(), Process.myUid(), intent)
                    true
                }
                target != null && method.returnType == Void.TYPE ->
                    target.invoke(callback, args[0], Process.myPid(), Process.myUid(), *args.drop(1).toTypedArray())
                else -> method.invoke(dropped, *args)
            }
        }
        binder.attachInterface(controller, ISessionController::class.java.name)
        val session = ReflectionHelpers.createDeepProxy(ISession::class.java)
        return proxy(ISession::class.java) { method, args ->
            if (method.name == "getController") controller else method.invoke(session, *args)
        }
    }

    private fun <T> proxy(type: Class<T>, call: (Method, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), InvocationHandler { _, method, args ->
            call(method, args ?: emptyArray())
        }))
}
