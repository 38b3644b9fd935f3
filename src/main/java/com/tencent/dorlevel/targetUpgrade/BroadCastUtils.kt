/*
 * Registers and unregisters the connectivity-change receiver on the application context, only in
 * the main process and only on API 24 and above. Registered receivers are kept in map under an
 * action key, so unRegister can pass the system the same instance that register used. clear
 * empties the map without unregistering anything. Exceptions on either path are caught and logged.
 */
package com.tencent.dorlevel.targetUpgrade

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.ConnectivityChangeReceiver
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import java.util.HashMap

object BroadCastUtils {

    val TAG = "BroadCastUtils"
    val HOTFTX_RESULT = "com.tencent.dorlevel.hotfix.result"
    val REPORT = "report_action"
    val PICKER = "com.tencent.dorlevel.login.broadcast_picker"
    val LOGIN = "com.tencent.dorlevel.login.broadcast"
    /**
     * Holds one receiver per key; registering the same key again replaces the entry but leaves the
     * earlier system registration in place.
     */
    val map: HashMap<String, BroadcastReceiver> = HashMap()

    fun registerReceiver() {
        LogUtil.d(TAG, "registerReceiver")
        val context = BaseApplicationLike.gApplicationLike.application.applicationContext
        if (ProcessUtil.isMainProcess(context)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    register(ConnectivityChangeReceiver(), arrayListOf(ConnectivityManager.CONNECTIVITY_ACTION), ConnectivityManager.CONNECTIVITY_ACTION)
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, e.message, e)
            }
        }
    }

    fun unRegisterReceiver() {
        LogUtil.d(TAG, "unRegisterReceiver")
        val context = BaseApplicationLike.gApplicationLike.application.applicationContext
        if (ProcessUtil.isMainProcess(context)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    unRegister(ConnectivityManager.CONNECTIVITY_ACTION)
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, e.message, e)
            }
        }
    }

    fun clear() {
        map.clear()
    }

    /**
     * Builds one IntentFilter from all entries in actions and stores the receiver under keyAction,
     * which does not have to be one of them.
     */
    private fun register(receiver: BroadcastReceiver, actions: ArrayList<String>, keyAction: String, progressName: String? = null) {
        val context = BaseApplicationLike.gApplicationLike.application.applicationContext
        val filter = IntentFilter()
        for (action in actions) {
            filter.addAction(action)
        }
        context.registerReceiver(receiver, filter)
        map.put(keyAction, receiver)
    }

    private fun unRegister(keyAction: String) {
        val context = BaseApplicationLike.gApplicationLike.application.applicationContext
        val receiver = map.get(keyAction)
        // A key that was never registered or was already removed is skipped, so repeated
        // unRegisterReceiver calls never reach unregisterReceiver.
        if (receiver != null) {
            context.unregisterReceiver(receiver)
            map.remove(keyAction)
        }
    }
}
