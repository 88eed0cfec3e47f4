package com.online.androidJalratix.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.online.androidJalratix.JalratixApp
import com.online.commons.utils.Logger

/**
 * Network state of the device, read from the ConnectivityManager of the app context.
 */
object InternetUtils {

    private fun capabilities(): NetworkCapabilities? {
        val manager = JalratixApp.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    fun isNetworkAvailable(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * Logs the downstream bandwidth of the active network, in kbps (0 when offline).
     */
    fun getNetworkSpeed(): Int {
        val speed = capabilities()?.linkDownstreamBandwidthKbps ?: 0
        Logger.d("network speed:$speed kbps")
        return speed
    }
}
