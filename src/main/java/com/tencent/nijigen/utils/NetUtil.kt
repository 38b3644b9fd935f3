/*
 * Reports whether a network connection is active or being established. Off the main thread it
 * queries ConnectivityManager; on the main thread it returns the value that the last such query
 * stored, which starts as false until a background check has run.
 */
package com.tencent.nijigen.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.Logger2

object NetUtil {
    private var networkAvailable: Boolean = false

    fun isNetworkAvailable(): Boolean {
        return if (Looper.getMainLooper() == Looper.myLooper()) {
            networkAvailable
        } else {
            checkNetworkAvailableDirect()
        }
    }

    private fun checkNetworkAvailableDirect(): Boolean {
        val connectivityManager = ContextUtil.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        try {
            val networkInfo = connectivityManager?.activeNetworkInfo
            // A missing ConnectivityManager gives null network info and so false, without
            // throwing.
            networkAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting
        } catch (th: Throwable) {
            Logger2.e("NetUtil", "isNetworkAvailable error", th)
            networkAvailable = false
        }
        return networkAvailable
    }
}
