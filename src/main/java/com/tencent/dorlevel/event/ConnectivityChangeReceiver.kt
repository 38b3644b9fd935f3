/*
 * Listens for connectivity broadcasts and, on a handler thread, compares the current network type
 * with the last one seen. Only when it differs does it notify GlobalEventManager, send the old
 * type, new type and availability to PickerProcessReceiver, and remember the new type.
 */
package com.tencent.dorlevel.event

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil

class ConnectivityChangeReceiver : BroadcastReceiver() {
    /**
     * Starts at -1, so the first broadcast dispatches unless getNetworkType also returns -1.
     */
    private var lastNetworkType = -1

    override fun onReceive(context: Context?, intent: Intent) {
        LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                .append("收到网络广播，action = ")
                .append(intent.action)
                .also { StringOptimizer.recycleStringBuilder(it) }
                .toString())

        if (android.net.ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            // The network queries run in a task posted to ThreadManager's handler, not in
            // onReceive itself.
            ThreadManager.getSubThreadHandler().post {
                val isNetworkAvailable = NetworkUtil.isNetworkAvailable(context)
                val networkType = NetworkUtil.getNetworkType()

                //网络类型不等才分发通知
                if (networkType != lastNetworkType) {
                    // lastNetworkType still holds the previous value here, so a change from type 1
                    // to 0 reports last 1 and new 0.
                    GlobalEventManager
                            .onNetworkChanged(isNetworkAvailable, networkType, lastNetworkType)
                    //分发广播
                    val networkIntent = Intent().apply {
                        action = "com.tencent.dorlevel.networkconnectivitychange.broadcast_picker"
                        component = ComponentName("com.tencent.dorlevel", "com.tencent.dorlevel.login.PickerProcessReceiver")
                        putExtra("last_network_type", lastNetworkType)
                        putExtra("network_type", networkType)
                        putExtra("network_connected", isNetworkAvailable)
                    }
                    // A null context skips the broadcast, but lastNetworkType is still updated.
                    context?.sendBroadcast(networkIntent)
                    //更新网络类型变量
                    lastNetworkType = networkType
                }
            }
        }
    }

    companion object {
        const val TAG = "ConnectivityChangeReceiver"
        /**
         * These constants hold the same action and extra keys written as literals in onReceive.
         */
        const val ACTION_NETWORK_CONNECTIVITY_CHANGED_PICKER = "com.tencent.dorlevel.networkconnectivitychange.broadcast_picker"
        const val LAST_NETWORK_TYPE = "last_network_type"
        const val NETWORK_TYPE = "network_type"
        const val NETWORK_CONNECTED = "network_connected"
    }
}
