/*
 * Sets up Xinge push and ties account binding to global account events: INITIALIZE and LOGIN bind
 * the user's uin, BEFORE_LOGOUT reports the token to the server, and LOGOUT removes all bound
 * accounts. An atomic flag and a timeout message on the UI looper allow only one bind at a time,
 * and the timeout keeps a lost callback from blocking later binds. A failed bind is retried once.
 * After the Xinge result, the account is passed on to the WNS push manager. initialize must run
 * first, because it registers the listener that starts every bind.
 */
package com.tencent.dorlevel.push.xinge

import android.app.Notification
import android.content.Context
import android.os.Handler
import android.util.SparseArray
import com.tencent.android.tpush.XGCustomPushNotificationBuilder
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.GlobalEventManager.AccountStateType
import com.tencent.dorlevel.push.BoodoPushHelper
import com.tencent.dorlevel.push.IBoodoPushManager
import com.tencent.dorlevel.push.WnsPushManager
import com.tencent.dorlevel.report.reporters.PushReporter
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.view.toLongOrDefault
import java.util.concurrent.atomic.AtomicBoolean

class XingePushManager : IBoodoPushManager {

    /**
     * Caches one notification builder per builder id, so repeated lookups return the same
     * configured instance.
     */
    private val notifyBuilderArray = SparseArray<XGCustomPushNotificationBuilder>()
    private val wnsPushManager = WnsPushManager()
    /**
     * True while a Xinge bind is in flight, including its single retry. bindAccount drops new
     * requests while it is set, and the timeout message or a final callback clears it.
     */
    private val isAccountBinding = AtomicBoolean(false)

    /**
     * Runs on the UI looper. Its only job is to clear the binding flag when the bind timeout fires
     * without a callback.
     */
    private val handler = Handler(ThreadManager2.getUiHandler().looper, Handler.Callback {
        when (it.what) {
            MSG_ACCOUNT_BIND_TIMEOUT -> endTraceBindAccount()
        }
        false
    })

    override fun initialize(context: Context) {
        XGPushConfig.enableDebug(context.applicationContext, false)
        XGPushConfig.setMiPushAppId(context.applicationContext, "YOUR_MI_PUSH_APP_ID")
        XGPushConfig.setMiPushAppKey(context.applicationContext, "YOUR_MI_PUSH_APP_KEY")
        XGPushConfig.setOppoPushAppId(context.applicationContext, "YOUR_OPPO_PUSH_APP_ID")
        XGPushConfig.setOppoPushAppKey(context.applicationContext, "YOUR_OPPO_PUSH_APP_KEY")
        XGPushConfig.enableOtherPush(context.applicationContext, true)
        XGPushManager.registerPush(context)

        // INITIALIZE and LOGIN both bind the uin as a string and do nothing when the account or
        // uin is null. BEFORE_LOGOUT sends the current token before LOGOUT removes every bound
        // account.
        GlobalEventManager.addAccountStateListener {
            when (it.type) {
                AccountStateType.INITIALIZE -> {
                    it.account?.uin?.let { uin -> bindAccount(context, uin.toString()) }
                }
                AccountStateType.LOGIN -> it.account?.uin?.let { uin -> bindAccount(context, uin.toString()) }
                AccountStateType.LOGOUT -> deleteAccount(context)
                AccountStateType.BEFORE_LOGOUT ->
                    BoodoPushHelper.notifyServerPushUnregisterInfo(XGPushConfig.getToken(context))
                else -> {
                }
            }
        }

        // Builder id 45 is both the SDK's builder key and the cache key in notifyBuilderArray.
        XGPushManager.setPushNotificationBuilder(context, BOODO_NOTIFICATION_ID, getBoodoNotificationBuilder(BOODO_NOTIFICATION_ID))
        XGPushManager.setNotifactionCallback(XingeNotifyCallback())
        XGPushManager.setTag(context, "silent_push_support")

        wnsPushManager.initialize(context)
    }

    /**
     * Synchronized so that two account events cannot both pass the flag check before
     * startTraceBindAccount sets the flag.
     */
    @Synchronized
    private fun bindAccount(context: Context, account: String) {
        if (isAccountBinding.get()) {
            LogUtil.error(TAG, "[push] bindAccount intercepted, because repeated account binding.")
            return
        }
        // Without network the request is dropped, not queued; a later INITIALIZE or LOGIN event is
        // needed to try again.
        if (!NetworkUtil.isNetworkAvailable(context.applicationContext)) {
            LogUtil.error(TAG, "[push] bindAccount intercepted, because no network.")
            return
        }

        val builder = StringOptimizer.obtainStringBuilder().append("[push] bindAccount, account=").append(account)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        PushReporter.reportRegisterStart(account)
        startTraceBindAccount()
        doBindAccount(context, account)
    }

    /**
     * retryTime counts the attempts that have already failed. A first failure (0) retries once
     * with 1, and a second failure (1) ends the trace and reports the error code.
     */
    private fun doBindAccount(context: Context, account: String, retryTime: Int = 0) {
        XGPushManager.bindAccount(context, account, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                endTraceBindAccount()
                val builder = StringOptimizer.obtainStringBuilder().append("[push] bindAccount success: flag=").append(flag)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug(TAG, builder.toString())
                BoodoPushHelper.notifyServerPushRegisterInfo(XGPushConfig.getToken(context))
                PushReporter.reportRegisterResult(account, true)
                // WNS registration follows the Xinge result, and onFail calls it too, so WNS
                // binding does not depend on Xinge success.
                doWnsPushRegister(context, account)
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                // The trace stays open across the retry, which keeps new binds blocked and the
                // timeout running.
                if (retryTime < 1) {
                    doBindAccount(context, account, retryTime + 1)
                } else {
                    endTraceBindAccount()
                    val builder = StringOptimizer.obtainStringBuilder().append("[push] bindAccount failed: errCode=")
                            .append(errCode).append(", message=").append(msg)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                    PushReporter.reportRegisterResult(account, false, errCode.toString())
                }
                doWnsPushRegister(context, account)
            }
        })
    }

    /**
     * Schedules the timeout 180000 ms (3 minutes) ahead. If neither callback ends the trace by
     * then, the handler clears the flag.
     */
    private fun startTraceBindAccount() {
        isAccountBinding.set(true)
        handler.sendEmptyMessageDelayed(MSG_ACCOUNT_BIND_TIMEOUT, ACCOUNT_BIND_TIMEOUT)
    }

    private fun endTraceBindAccount(): Boolean {
        // The pending timeout is removed first so that a stale message cannot clear the flag of a
        // later bind.
        handler.removeMessages(MSG_ACCOUNT_BIND_TIMEOUT)
        isAccountBinding.set(false)
        return true
    }

    private fun deleteAccount(context: Context) {
        XGPushManager.delAllAccount(context, DeleteAccountCallback())
    }

    /**
     * The first call for an id creates and stores a builder. Later calls for that id return the
     * same object without applying the settings again.
     */
    private fun getBoodoNotificationBuilder(builderId: Int): XGCustomPushNotificationBuilder {
        if (notifyBuilderArray.get(builderId) == null) {
            val builder = XGCustomPushNotificationBuilder()
            // vibrate by default and keep the notification from being cleared
            builder.setDefaults(Notification.DEFAULT_VIBRATE)
            builder.setFlags(Notification.FLAG_NO_CLEAR)
            notifyBuilderArray.put(builderId, builder)
        }

        return notifyBuilderArray.get(builderId)
    }

    private fun doWnsPushRegister(context: Context, account: String) {
        // The other-channel token goes along with the account, which toLongOrDefault parses to a
        // long.
        val otherPushToken = XGPushConfig.getOtherPushToken(context)
        wnsPushManager.bindAccount(account.toLongOrDefault(), otherPushToken)
    }

    /**
     * Only logs the result of removing all accounts; a failure triggers no retry and no report.
     */
    private class DeleteAccountCallback : XGIOperateCallback {
        override fun onSuccess(data: Any?, flag: Int) {
            val builder = StringOptimizer.obtainStringBuilder().append("[push] delAccount success: data=")
                    .append(data).append(", flag=").append(flag)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
        }

        override fun onFail(data: Any?, errCode: Int, msg: String?) {
            val builder = StringOptimizer.obtainStringBuilder().append("[push] delAccount failed: errCode=")
                    .append(errCode).append(", message=").append(msg)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
        }
    }

    companion object {

        private const val TAG = "XingePushManager"

        private const val MSG_ACCOUNT_BIND_TIMEOUT = 0x01

        private const val ACCOUNT_BIND_TIMEOUT = (3 * 60 * 1000).toLong()

        private const val BOODO_NOTIFICATION_ID = 45

        /**
         * Turns off pulling up other apps through the global application object and can be called
         * without an instance.
         */
        fun closePullUp() {
            XGPushConfig.enablePullUpOtherApp(BaseApplicationLike.gApplicationLike.application, false)
        }
    }
}
