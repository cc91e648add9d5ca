/*
 * Reports whether the active network advertises internet capability; with no active network, or no
 * capabilities for it, the answer is false.
 */
package com.evtavo.baseres.log

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object Util {

    /**
     * 当前是否有可用网络
     */
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
