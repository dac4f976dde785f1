/*
 * Stand-in for the host's part of Android's network service discovery (NSD) under Robolectric: a
 * shadow of NsdManager that finds the services added to it, as if they were announced on the
 * local network by this machine, and resolves them to 127.0.0.1 and their port. Robolectric's own
 * ShadowNsdManager only records listeners and never finds a service. Enable it with
 * @Config(shadows = [ShadowNsdManager::class]); callbacks arrive on the main looper.
 */
package com.gartebex.radiomg.host

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Handler
import android.os.Looper
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(NsdManager::class)
class ShadowNsdManager {

    private val handler = Handler(Looper.getMainLooper())

    // Each running discovery's listener, with the service type it looks for.
    private val discoveries = ConcurrentHashMap<NsdManager.DiscoveryListener, String>()

    @Implementation
    protected fun discoverServices(serviceType: String, protocolType: Int, listener: NsdManager.DiscoveryListener) {
        require(protocolType == NsdManager.PROTOCOL_DNS_SD) { "Unsupported protocol" }
        require(discoveries.putIfAbsent(listener, serviceType) == null) { "listener already in use" }
        handler.post {
            listener.onDiscoveryStarted(serviceType)
            services.filter { sameType(it.serviceType, serviceType) }.forEach { service ->
                if (discoveries.containsKey(listener)) {
                    listener.onServiceFound(NsdServiceInfo().apply {
                        serviceName = service.serviceName
                        this.serviceType = service.serviceType
                    })
                }
            }
        }
    }

    @Implementation
    protected fun stopServiceDiscovery(listener: NsdManager.DiscoveryListener) {
        val serviceType = requireNotNull(discoveries.remove(listener)) { "listener not registered" }
        handler.post { listener.onDiscoveryStopped(serviceType) }
    }

    @Implementation
    protected fun resolveService(serviceInfo: NsdServiceInfo, listener: NsdManager.ResolveListener) {
        val service = services.firstOrNull {
            it.serviceName == serviceInfo.serviceName && sameType(it.serviceType, serviceInfo.serviceType)
        }
        handler.post {
            if (service == null) {
                listener.onResolveFailed(serviceInfo, NsdManager.FAILURE_INTERNAL_ERROR)
            } else {
                listener.onServiceResolved(NsdServiceInfo().apply {
                    serviceName = service.serviceName
                    serviceType = service.serviceType
                    host = service.host
                    port = service.port
                })
            }
        }
    }

    companion object {
        // The services announced on this machine.
        private val services = CopyOnWriteArrayList<NsdServiceInfo>()

        /**
         * Announces a service named serviceName of serviceType (such as "_sonos._tcp.") at
         * 127.0.0.1:port.
         */
        @JvmStatic
        fun addService(serviceName: String, serviceType: String, port: Int) {
            services += NsdServiceInfo().apply {
                this.serviceName = serviceName
                this.serviceType = serviceType
                host = InetAddress.getByName("127.0.0.1")
                this.port = port
            }
        }

        /** Forgets every service. Robolectric keeps this state from test to test; call it when done. */
        @JvmStatic
        fun reset() {
            services.clear()
        }

        // "_sonos._tcp." and "_sonos._tcp" name the same type.
        private fun sameType(a: String, b: String) = a.trimEnd('.') == b.trimEnd('.')
    }
}
