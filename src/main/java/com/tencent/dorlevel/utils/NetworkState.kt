package com.tencent.dorlevel.utils

/** A network change: whether a network is connected, its type and the type before (NetworkUtil's type codes). */
class NetworkState(val isConnected: Boolean, val type: Int, val lastType: Int = -1) {
    fun getNetworkType(): Int = type
}
