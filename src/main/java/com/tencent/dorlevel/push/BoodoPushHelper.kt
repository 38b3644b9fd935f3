/*
 * Handles push-service events. Initialization goes to one XingePushManager instance. For a
 * pass-through message, an update command triggers a live-update heartbeat. A route URL from a
 * tapped notification feeds push-source tracking and click reporting. Register and unregister
 * tokens are sent to the server. Those server calls run on the wns scheduler and only log their
 * outcome on the main thread, so callers get no result back.
 */
package com.tencent.dorlevel.push

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.tencent.dorlevel.push.liveupdate.LiveUpdater
import com.tencent.dorlevel.push.xinge.XingePushManager
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.report.reporters.PushReporter
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.view.getQueryParameterOrEmptySafely
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 推送帮助类
 */
object BoodoPushHelper {

    private const val TAG = "BoodoPushHelper"

    /**
     * Created once with the object and shared by all calls; initialize hands the context straight
     * to it.
     */
    private val pushManager: IBoodoPushManager = XingePushManager()

    fun initialize(context: Context) {
        LogUtil.debug(TAG, "[push] init push service in process: ${ProcessUtil.myProcessName(context)}")
        pushManager.initialize(context)
    }

    /**
     * 自定义透传消息处理
     */
    fun onTextMessage(context: Context?, title: String?, content: String?) {
        // Only the cmd field of the parsed message is used, and any command other than update_cmd
        // is ignored.
        val pushMessage = BoodoPushParser.INSTANCE.parsePushMessage(title, content)
        if (pushMessage.cmd == "update_cmd") {
            LogUtil.debug(TAG, "onTextMessage update_cmd")
            LiveUpdater.nextHeartBeat()
        }
    }

    /**
     * 解析跳转参数
     */
    fun parseNotificationParams(routeUrl: String): Boolean {
        // routeUrl is non-null by type, so this only rejects the empty string; a blank value such
        // as a few spaces still goes on to be parsed.
        if (!routeUrl.isNullOrEmpty()) {
            val uri = Uri.parse(routeUrl)
            ReportSession.parsePushSource(uri)

            // Four query values of the URL are reported; for example, a URL ending in
            // ?repT=a&repV=b reports a and b along with its pushstatkey and platform values.
            PushReporter.reportClick(
                    uri.getQueryParameterOrEmptySafely("repT"),
                    uri.getQueryParameterOrEmptySafely("repV"),
                    uri.getQueryParameterOrEmptySafely("pushstatkey"),
                    uri.getQueryParameterOrEmptySafely("platform"))

            // True means the URL was parsed and reported, not that any of the four parameters was
            // present.
            return true
        }
        LogUtil.error(TAG, "the route url is empty")
        return false
    }

    /**
     * 上报push注册信息给server
     */
    fun notifyServerPushRegisterInfo(token: String?) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so the !! below only
        // runs on a non-empty token.
        if (!TextUtils.isEmpty(token)) {
            BoodoPushHandler.notifyServerPushRegisterInfo(token!!)
                    .subscribeOn(ThreadManager2.Schedulers.wns)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The response is only logged and its ret is not checked, so a failed
                        // registration has no further handling here.
                        LogUtil.debug(TAG, "[push] report push register response: ret=${it.ret}, msg=${it.errmsg}")
                    }, {
                        LogUtil.debug(TAG, "[push] report push register error: ${it.message}")
                    })
        }
    }

    /**
     * 上报push登出信息给server
     */
    fun notifyServerPushUnregisterInfo(token: String?) {
        if (!TextUtils.isEmpty(token)) {
            // Same flow as registration, sending the unregister request instead.
            BoodoPushHandler.notifyServerPushUnregisterInfo(token!!)
                    .subscribeOn(ThreadManager2.Schedulers.wns)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        LogUtil.debug(TAG, "[push] report push unregister response: ret=${it.ret}, msg=${it.errmsg}")
                    }, {
                        LogUtil.debug(TAG, "[push] report push unregister error: ${it.message}")
                    })
        }
    }

}
