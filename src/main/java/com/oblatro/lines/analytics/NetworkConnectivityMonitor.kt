/*
 * Tracks whether an internet-capable Wi-Fi or cellular network is available by registering a
 * system network callback in init and keeping a set of transport types. The callback adds
 * transports when a network appears and removes them when it is lost. connectionAvailable reads
 * that set, so it stays false until init has run and a network has been reported.
 */
package com.oblatro.lines.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import com.oblatro.lines.utils.Initializable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkConnectivityMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analytics: Analytics
) : Initializable {

    /**
     * Null until init runs; every use goes through a safe call, so callbacks do nothing with it
     * before then.
     */
    private var connectivityManager: ConnectivityManager? = null

    /**
     * Only the first init call sees false from getAndSet, so even concurrent calls register the
     * callback at most once.
     */
    private val initCalled = AtomicBoolean(false)
    /**
     * Holds the TRANSPORT_WIFI and TRANSPORT_CELLULAR constants; being a set, repeated onAvailable
     * calls for the same transport add no duplicates.
     */
    private val availableTransportTypeSet: MutableSet<Int> = mutableSetOf()

    /**
     * Stays true while any transport remains. For example, losing Wi-Fi from {WIFI, CELLULAR}
     * leaves {CELLULAR}, and the result is still true.
     */
    val connectionAvailable: Boolean
        get() = !availableTransportTypeSet.isEmpty()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)

            availableTransportTypeSet.isEmpty()

            // If the capabilities come back null, nothing is recorded for this network.
            connectivityManager?.getNetworkCapabilities(network)?.apply {
                if (hasTransport(TRANSPORT_WIFI)) {
                    availableTransportTypeSet.add(TRANSPORT_WIFI)
                }

                if (hasTransport(TRANSPORT_CELLULAR)) {
                    availableTransportTypeSet.add(TRANSPORT_CELLULAR)
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)

            // When no network is active at all, the set is emptied outright rather than relying on
            // the lost network's capabilities.
            if (connectivityManager?.activeNetwork == null) {
                availableTransportTypeSet.clear()
            } else {
                // Removes at most one transport per lost network, checking Wi-Fi before cellular.
                connectivityManager?.getNetworkCapabilities(network)?.apply {
                    if (hasTransport(TRANSPORT_WIFI)) {
                        availableTransportTypeSet.remove(TRANSPORT_WIFI)
                    } else if (hasTransport(TRANSPORT_CELLULAR)) {
                        availableTransportTypeSet.remove(TRANSPORT_CELLULAR)
                    }
                }
            }

            availableTransportTypeSet.isEmpty()
        }
    }

    override fun init() {
        if (!initCalled.getAndSet(true)) {
            connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            // The callback only fires for networks that offer internet and use Wi-Fi or cellular
            // transport.
            val request = NetworkRequest.Builder()
                .addCapability(NET_CAPABILITY_INTERNET)
                .addTransportType(TRANSPORT_WIFI)
                .addTransportType(TRANSPORT_CELLULAR)
                .build()
            connectivityManager?.registerNetworkCallback(request, networkCallback)
        }
    }
}
