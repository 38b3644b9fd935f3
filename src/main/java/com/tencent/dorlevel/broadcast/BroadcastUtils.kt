/*
 * Registers a connectivity-change receiver on the application context and unregisters it later.
 * Both steps run only in the main process and only on API 24 and above. Each receiver is stored in
 * a map under a tag, so unRegister can find and unregister the same instance that register
 * created. Call register before unRegister; otherwise the lookup finds nothing and unRegister does
 * nothing.
 */
package com.tencent.dorlevel.broadcast

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.ConnectivityChangeReceiver
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import java.util.HashMap

/**
 * 广播注册注销工具类
 */
object BroadcastUtils {

    private var TAG = "BroadCastUtils"

    private val REPORT_ACTION = "report_action"

    /**
     * 热更新结果广播
     */
    private val HOTFIX_RESULT_ACTION = "com.tencent.dorlevel.hotfix.result"

    private val PICKER_ACTION = "com.tencent.dorlevel.login.broadcast_picker"

    /**
     * 登录消息通知
     */
    private val LOGIN_ACTION = "com.tencent.dorlevel.login.broadcast"

    /**
     * Maps each tag to its registered receiver instance, because unregistering needs that exact
     * object, not a new one.
     */
    private val receivers = HashMap<String, BroadcastReceiver>()

    fun register() {
        LogUtil.instance.debug(TAG, "registerReceiver")
        // Uses the application context so the registration is not tied to any activity's
        // lifecycle.
        val application = BaseApplicationLike.gApplicationLike.application.applicationContext
        if (ProcessUtil.isMainProcess(application)) {
            // From Android N, CONNECTIVITY_ACTION reaches only receivers registered in code, not
            // those declared in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // The action string doubles as the tag, so unRegister can look it up with the
                    // same constant.
                    registerReceiver(ConnectivityChangeReceiver(),
                            arrayListOf<String>(ConnectivityManager.CONNECTIVITY_ACTION),
                            ConnectivityManager.CONNECTIVITY_ACTION, null)
                } catch (e: Exception) {
                    // Failures are logged and swallowed, so the caller continues without a
                    // receiver.
                    LogUtil.instance.error(TAG, e.message, e)
                }
            }
        }
    }

    fun unRegister() {
        LogUtil.instance.debug(TAG, "unRegisterReceiver")
        val application = BaseApplicationLike.gApplicationLike.application.applicationContext
        if (ProcessUtil.isMainProcess(application)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // If nothing was registered under this tag, the map lookup returns null and
                    // nothing happens.
                    unregisterReceiver(ConnectivityManager.CONNECTIVITY_ACTION)
                } catch (e: Exception) {
                    LogUtil.instance.error(TAG, e.message, e)
                }
            }
        }
    }

    /**
     * Adds every action to one filter, so a single receiver gets all of them.
     */
    private fun registerReceiver(receiver: BroadcastReceiver, actions: ArrayList<String>, tag: String, permission: String?) {
        var intentFilter = IntentFilter()
        val context = BaseApplicationLike.gApplicationLike.application.applicationContext
        for (item in actions) {
            intentFilter.addAction(item)
        }
        context.registerReceiver(receiver, intentFilter)
        // Stored only after registration succeeds; if the context call throws, the map is left
        // unchanged.
        receivers[tag] = receiver
    }

    private fun unregisterReceiver(tag: String) {
        val context = BaseApplicationLike.gApplicationLike.application.applicationContext
        val receiver = receivers[tag]
        if (receiver != null) {
            context.unregisterReceiver(receiver)
            // Removed only after unregistering succeeds, so a failed call leaves the entry for a
            // later attempt.
            receivers.remove(tag)
        }
    }
}
