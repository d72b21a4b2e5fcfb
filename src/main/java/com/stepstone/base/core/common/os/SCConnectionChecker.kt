/*
 * Tracks whether the active network has internet and passes each change to registered listeners.
 * The first listener added records the current state and registers a default-network callback, and
 * removing the last listener unregisters it. System callbacks are reposted to the main looper,
 * where notifyIfChanged compares against lastConnected, so listeners hear only real transitions
 * and hear them on the main thread. The listener set and lastConnected are guarded by the instance
 * lock of the synchronized methods.
 */
package com.stepstone.base.core.common.os

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import toothpick.InjectConstructor
import javax.inject.Singleton

/**
 * Tells whether the device has internet, and tells the listeners when that changes. The system
 * callback is registered only while there are listeners.
 */
@Singleton
@InjectConstructor
class SCConnectionChecker(application: Application) {

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = LinkedHashSet<ConnectionListener>()
    /**
     * Null until the first listener is added. It is set then so that the callback's first report
     * of an unchanged network notifies nobody.
     */
    private var lastConnected: Boolean? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            mainHandler.post { notifyIfChanged() }
        }

        override fun onLost(network: Network) {
            mainHandler.post { notifyIfChanged() }
        }
    }

    fun isConnected(): Boolean {
        // Having no active network, or no capabilities for it, counts as offline.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @Synchronized
    fun addListener(listener: ConnectionListener) {
        if (listeners.add(listener) && listeners.size == 1) {
            lastConnected = isConnected()
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }
    }

    @Synchronized
    fun removeListener(listener: ConnectionListener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    @Synchronized
    private fun notifyIfChanged() {
        val connected = isConnected()
        if (connected == lastConnected) return
        lastConnected = connected
        // Iterates over a copy, so a listener may remove itself inside its own callback.
        listeners.toList().forEach {
            it.onConnectionChanged(connected)
            if (connected) it.onInternetReestablished() else it.onInternetLost()
        }
    }
}
