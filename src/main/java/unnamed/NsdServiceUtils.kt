/*
 * Wraps Android's NsdManager for service discovery. It derives a string key from a service's name
 * and type. It resolves services one at a time by turning NsdManager's listener callback into a
 * suspending call. It converts a resolved NsdServiceInfo into an NsdService, and the host fields
 * depend on the API level.
 */
package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object NsdServiceUtils {
    /**
     * Held for the whole of each resolve, so a second caller waits until the first resolution's
     * continuation has been resumed.
     */
    private val resolveMutex = Mutex()

    // Whether the executor overload of resolveService is used.
    private val useExecutorResolve = Build.VERSION.SDK_INT >= 30 && SdkExtensionCompat.extensionVersion() >= 3

    /**
     * Dots are stripped after the name and type are joined, so "Radio" plus "_http._tcp." gives
     * "Radio_http_tcp".
     */
    fun serviceKey(serviceInfo: NsdServiceInfo): String {
        return (serviceInfo.serviceName + serviceInfo.serviceType).replace(".", "")
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun resolveService(
        nsdManager: NsdManager,
        serviceInfo: NsdServiceInfo,
    ): NsdService = resolveMutex.withLock {
        // This is null when the calling context has no dispatcher, and in that case the resolve
        // falls back to the overload without an executor.
        val dispatcher = coroutineContext[CoroutineDispatcher]
        // The coroutine stays suspended, with the mutex held, until ResolveListener resumes cont
        // or the caller is cancelled.
        suspendCancellableCoroutine { cont ->
            val listener = ResolveListener(cont, dispatcher)
            if (useExecutorResolve && dispatcher != null) {
                val executor = dispatcher.asExecutor()
                nsdManager.resolveService(serviceInfo, executor, listener)
            } else {
                nsdManager.resolveService(serviceInfo, listener)
            }
            cont.invokeOnCancellation {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        nsdManager.stopServiceResolution(listener)
                    } catch (e: IllegalArgumentException) {
                        // The listener is no longer registered because the resolution already ended.
                    }
                }
            }
        }
    }

    fun NsdServiceInfo.toServiceInfo(): NsdService {
        val serviceName = this.serviceName
        val hostAddresses =
            if (Build.VERSION.SDK_INT >= 34) {
                // From API 34 every resolved address is kept, and any address whose text form is
                // null is dropped.
                hostAddresses.mapNotNull { it.hostAddress }
            } else {
                // Older APIs expose at most one host, so the result is a one-element list or
                // empty.
                host?.hostAddress?.let { listOf(it) } ?: emptyList()
            }
        // getCanonicalHostName may do a reverse DNS lookup, and the result falls back to "" when
        // there is no address.
        val hostName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.hostAddresses.firstOrNull()?.canonicalHostName ?: ""
        } else host?.canonicalHostName ?: ""
        val type = serviceType
        val port = port
        // Null attributes become an empty map, so NsdService always receives a non-null map.
        val attributes = attributes ?: emptyMap()

        return NsdService(serviceName, hostAddresses, hostName, type, port, attributes)
    }
}
