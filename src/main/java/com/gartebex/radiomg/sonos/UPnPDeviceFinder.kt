package com.gartebex.radiomg.sonos

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Finds services on the local network through Android's network service discovery (DNS-SD).
 */
class UPnPDeviceFinder(context: Context) {
    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager

    /**
     * Emits each service of serviceType once it is resolved to a host. The search completes on its
     * own DISCOVERY_TIMEOUT_MILLIS after it starts, or at once if discovery cannot start, and
     * services found by then are still resolved. Cancelling the collector stops the discovery.
     * Services are resolved one at a time, since NsdManager refuses a second resolve while one is
     * running.
     */
    fun search(serviceType: String): Flow<NsdServiceInfo> =
        discover(serviceType)
            .mapNotNull { serviceInfo -> resolve(serviceInfo) }
            .filter { serviceInfo -> serviceInfo.host != null }

    private fun discover(serviceType: String): Flow<NsdServiceInfo> = callbackFlow {
        // NsdManager drops a listener whose discovery failed to start, and stopping it would throw.
        var discoveryFailed = false
        val listener = object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(serviceType: String) {
                Timber.d("Discovery started: %s", serviceType)
            }

            override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                Timber.d("Service found: %s", serviceInfo)
                trySend(serviceInfo)
            }

            override fun onServiceLost(serviceInfo: NsdServiceInfo) {
                Timber.d("Service lost: %s", serviceInfo)
            }

            override fun onDiscoveryStopped(serviceType: String) {
                Timber.d("Discovery stopped: %s", serviceType)
            }

            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                Timber.w("Discovery failed to start: %s, error %d", serviceType, errorCode)
                discoveryFailed = true
                channel.close()
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                Timber.w("Discovery failed to stop: %s, error %d", serviceType, errorCode)
            }
        }
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
        val timeout = launch {
            delay(DISCOVERY_TIMEOUT_MILLIS)
            channel.close()
        }
        awaitClose {
            timeout.cancel()
            if (!discoveryFailed) nsdManager.stopServiceDiscovery(listener)
        }
    }

    /**
     * Returns null when the service cannot be resolved.
     */
    private suspend fun resolve(serviceInfo: NsdServiceInfo): NsdServiceInfo? =
        suspendCancellableCoroutine { continuation ->
            nsdManager.resolveService(serviceInfo, object : NsdManager.ResolveListener {
                override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                    continuation.resume(serviceInfo)
                }

                override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                    Timber.w("Resolve failed: %s, error %d", serviceInfo, errorCode)
                    continuation.resume(null)
                }
            })
        }

    companion object {
        private const val DISCOVERY_TIMEOUT_MILLIS = 10_000L
    }
}
