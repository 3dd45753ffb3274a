/*
 * Logs analytics when the device loses or regains internet over Wi-Fi or cellular. init registers
 * one network callback, and only once. The callback keeps a set of the transport types that are
 * currently up. It logs "restore" when a network appears while the set is empty, and "lost" when a
 * loss leaves the set empty. The set is read and written only from the callback.
 */
package com.oblatro.lines

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.oblatro.lines.analytics.Analytics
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

  private val initCalled = AtomicBoolean(false)

  private var connectivityManager: ConnectivityManager? = null

  /**
   * Holds transport constants, so two Wi-Fi networks share one entry.
   */
  private val availableTransportTypeSet = mutableSetOf<Int>()

  private val networkCallback = object : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
      super.onAvailable(network)

      // This is checked before capabilities are read, so the first network after init also logs a
      // restore. Example: Wi-Fi comes up on an empty set, restore is logged, and then WIFI is
      // added.
      if (availableTransportTypeSet.isEmpty()) {
        analytics.log("restore_internet_connection")
      }

      // With no capabilities nothing is added, so the next onAvailable logs restore again.
      val capabilities = connectivityManager?.getNetworkCapabilities(network) ?: return

      if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
        availableTransportTypeSet.add(NetworkCapabilities.TRANSPORT_WIFI)
      }

      if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
        availableTransportTypeSet.add(NetworkCapabilities.TRANSPORT_CELLULAR)
      }
    }

    override fun onLost(network: Network) {
      super.onLost(network)

      // With no active network every transport is cleared. Otherwise only the lost network's
      // transport is removed, and Wi-Fi is checked first. Example: the set is {WIFI, CELLULAR},
      // Wi-Fi is lost and cellular stays active, leaving {CELLULAR}, so nothing is logged.
      if (connectivityManager?.activeNetwork == null) {
        availableTransportTypeSet.clear()
      } else {
        val capabilities = connectivityManager?.getNetworkCapabilities(network)
        if (capabilities != null) {
          if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            availableTransportTypeSet.remove(NetworkCapabilities.TRANSPORT_WIFI)
          } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            availableTransportTypeSet.remove(NetworkCapabilities.TRANSPORT_CELLULAR)
          }
        }
      }

      if (availableTransportTypeSet.isEmpty()) {
        analytics.log("lost_internet_connection")
      }
    }
  }

  override fun init() {
    // getAndSet makes repeat calls do nothing, so the callback is never registered twice.
    if (initCalled.getAndSet(true)) return

    connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    // The request requires internet capability and matches a network on either transport.
    val request = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
      .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
      .build()

    connectivityManager?.registerNetworkCallback(request, networkCallback)
  }
}
