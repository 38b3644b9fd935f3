package com.tencent.dorlevel.utils

/** A network state: whether a network is connected and its type (NetworkUtil's type codes). */
class NetworkState(val isConnected: Boolean, val type: Int) {
    fun getNetworkType(): Int = type
}
