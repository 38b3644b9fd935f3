/*
 * Reports whether a network is reachable and classifies the active connection as a numeric code: 0
 * for none, 1 for Wi-Fi, 2, 3 and 4 for 2G, 3G and 4G, and 5 for mobile behind a proxy or of
 * unrecognised type. A debug proxy, when present, answers availability and type lookups instead of
 * the system services. The cached getters read a caller-supplied NetworkState instead of querying
 * ConnectivityManager. getNetworkTypeString turns codes into labels. Throughput comes from calling
 * refreshLastReadByte and then computeNetworkSpeed, which share lastReadByte as a baseline that
 * each call moves forward.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Proxy
import android.net.TrafficStats
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.tencent.caster.lib.StringOptimizer

/**
 * 网络工具类
 */
object NetworkUtil {

    /**
     * Set only through setNetworkState. When it is null, the cached getters fall back to -1.
     */
    private var networkState: NetworkState? = null

    /**
     * When non-null, this answers isNetworkAvailable, getNetworkType and cachedNetworkType in
     * place of the system lookups.
     */
    private var networkDebugProxy: INetworkDebugProxy? = null

    fun setNetworkState(state: NetworkState?) {
        networkState = state
    }

    /**
     * 获取缓存的网络类型字符串
     * 无网络状态时返回 UNKNOWN
     */
    @JvmStatic
    val cachedNetworkTypeString: String
        get() = getNetworkTypeString(networkState?.getNetworkType() ?: -1)

    /**
     * Unlike cachedNetworkTypeString, this checks the debug proxy first. The order is proxy, then
     * cached state, then -1.
     */
    @JvmStatic
    val cachedNetworkType: Int
        get() = networkDebugProxy?.getNetworkType() ?: networkState?.getNetworkType() ?: -1

    /**
     * 判断有无网络连接
     * @return 无网络连接返回false，有网络连接返回true
     */
    fun isNetworkAvailable(context: Context? = null): Boolean {
        val networkDebugProxy = this.networkDebugProxy
        if (networkDebugProxy != null) {
            return networkDebugProxy.isNetworkAvailable()
        }
        // On the main thread only a fully connected network counts. The context parameter is never
        // read.
        return if (Looper.getMainLooper() == Looper.myLooper()) {
            (ContextUtil.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                ?.activeNetworkInfo?.isConnected == true
        } else {
            // Off the main thread, a network that is still connecting also counts as available.
            checkNetworkAvailableDirect()
        }
    }

    /**
     * 判断有无网络连接
     * @return 无网络连接返回false，有网络连接返回true
     */
    private fun checkNetworkAvailableDirect(): Boolean {
        val connectivityManager =
            ContextUtil.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        try {
            val networkInfo = connectivityManager?.activeNetworkInfo
            return networkInfo?.isConnectedOrConnecting == true
        } catch (e: Throwable) {
            LogUtil.instance.error("NetworkUtil", "isNetworkAvailable error", e)
        }

        return false
    }

    /**
     * 获取当前的网络类型
     * 无网络连接返回 0
     */
    fun getNetworkType(): Int {
        val networkDebugProxy = this.networkDebugProxy
        return if (networkDebugProxy != null) {
            networkDebugProxy.getNetworkType()
        } else {
            val connectivityManager =
                ContextUtil.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo
            // A missing or disconnected network falls through to 0, as does a connected type other
            // than WIFI or MOBILE.
            if (networkInfo != null && networkInfo.isConnected) {
                val type = networkInfo.typeName
                if (type.equals("WIFI", ignoreCase = true)) {
                    return 1
                }
                if (type.equals("MOBILE", ignoreCase = true)) {
                    // A non-empty default proxy host yields 5 without asking the telephony
                    // service.
                    return if (TextUtils.isEmpty(Proxy.getDefaultHost())) {
                        getMobileNetwork()
                    } else {
                        5
                    }
                }
            }

            0
        }
    }

    private fun getMobileNetwork(): Int {
        // If the telephony service is unavailable, the result is 5.
        val telephonyManager =
            ContextUtil.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return 5

        // 2G-class technologies map to 2, UMTS- and EVDO-family technologies map to 3, and LTE
        // maps to 4. Anything else maps to 5, so for example HSPAP gives 3.
        return when (telephonyManager.getNetworkType()) {
            TelephonyManager.NETWORK_TYPE_1xRTT -> 2
            TelephonyManager.NETWORK_TYPE_CDMA -> 2
            TelephonyManager.NETWORK_TYPE_EDGE -> 2
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> 3
            TelephonyManager.NETWORK_TYPE_EVDO_A -> 3
            TelephonyManager.NETWORK_TYPE_GPRS -> 2
            TelephonyManager.NETWORK_TYPE_HSDPA -> 3
            TelephonyManager.NETWORK_TYPE_HSPA -> 3
            TelephonyManager.NETWORK_TYPE_HSUPA -> 3
            TelephonyManager.NETWORK_TYPE_UMTS -> 3
            TelephonyManager.NETWORK_TYPE_EHRPD -> 3
            TelephonyManager.NETWORK_TYPE_EVDO_B -> 3
            TelephonyManager.NETWORK_TYPE_HSPAP -> 3
            TelephonyManager.NETWORK_TYPE_IDEN -> 2
            TelephonyManager.NETWORK_TYPE_LTE -> 4
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> 5
            else -> 5
        }

    }

    /**
     * 获取当前的网络类型字符串
     */
    val netWorkTypeString: String
        get() = getNetworkTypeString(getNetworkType())

    @JvmStatic
    fun getNetworkTypeString(netWorkType: Int): String {
        // Codes 0 and 5 both fall to the else branch, so they read "UNKNOWN" just like -1.
        return when (netWorkType) {
            -1 -> "UNKNOWN"
            1 -> "WIFI"
            2 -> "2G"
            3 -> "3G"
            4 -> "4G"
            else -> "UNKNOWN"
        }
    }

    /**
     * This reads cachedNetworkType, so the proxy or the cached state decides the answer, not a
     * live query.
     */
    val isWifiConnection: Boolean
        get() = cachedNetworkType == 1

    /**
     * Receive-byte baseline. It starts at 0, so calling computeNetworkSpeed without a prior
     * refresh measures against the whole lifetime total.
     */
    private var lastReadByte: Long = 0

    fun refreshLastReadByte() {
        lastReadByte = TrafficStats.getTotalRxBytes()
    }

    /**
     * The byte difference is not divided by elapsed time. The value is per-second only when calls
     * come about one second apart.
     */
    fun computeNetworkSpeed(): String {
        val readByte = TrafficStats.getTotalRxBytes()

        val diff = readByte - lastReadByte
        var speedStr: String
        // A negative difference, or one of at least 104857600 bytes, reports "0Bytes/s".
        if (0 > diff || 100 * 1024 * 1024 <= diff) {
            speedStr = "0Bytes/s"
        } else if (diff > 1024) {
            val builder = StringOptimizer.obtainStringBuilder().append(diff / 1024).append("KB/s")
            StringOptimizer.recycleStringBuilder(builder)
            speedStr = builder.toString()
        } else {
            val builder = StringOptimizer.obtainStringBuilder().append(diff).append("Bytes/s")
            StringOptimizer.recycleStringBuilder(builder)
            speedStr = builder.toString()
        }

        // The baseline moves forward on every call, including the clamped one.
        lastReadByte = readByte
        return speedStr
    }

    /**
     * An implementation assigned to networkDebugProxy stands in for ConnectivityManager and
     * TelephonyManager in the lookups.
     */
    interface INetworkDebugProxy {
        fun isNetworkAvailable(): Boolean

        fun getNetworkType(): Int
    }

}
