/*
 * Sends a score-app report over WNS on the network scheduler, then, back on the main thread,
 * either posts a task-finished event to H5 and calls the success callback, or turns the failure
 * into an error code for the error callback.
 */
package com.tencent.dorlevel.mark

import android.annotation.SuppressLint
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.BaseWnsHandler
import com.tencent.dorlevel.wns.protocols.community.SReportScoreAppReq
import com.tencent.dorlevel.wns.protocols.community.SReportScoreAppRsp
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.json.JSONObject

object MarketMarkReportHandler : BaseWnsHandler() {
    private val TAG = "MarketMarkReportHandler"

    /**
     * Built once and posted with every successful report, so any change to this object shows up in
     * all later events.
     */
    private val resultJson = JSONObject().put("taskName", "giveScore")

    @SuppressLint("CheckResult")
    fun reportScoreApp(onSuccess: (() -> Unit)? = null,
                       onError: ((errorCode: Int, errorMsg: String?) -> Unit)? = null) {
        val request = SReportScoreAppReq()
        sendWnsRequest("community.AppReportDataMtServer.AppReportDataMtObj/ReportScoreApp", request, SReportScoreAppRsp::class.java).subscribeOn(ThreadManager.Schedulers.network)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                LogUtil.i(TAG, "reportScoreApp ret: ${it.ret}  errmsg:${it.errmsg}")
                // The event and onSuccess follow any delivered response; ret and errmsg are only
                // logged.
                RxBus.post(StateSyncEvent("FINISH_TASK_REPORT", null, resultJson, StateSyncEvent.Target.H5_ONLY))
                onSuccess?.invoke()
            }, Consumer {
                LogUtil.i(TAG, "[reportScoreApp] error: msg=${it.message}")
                if (it is WnsBusinessException) {
                    onError?.invoke(it.errorCode, it.errorMsg)
                } else {
                    // Any exception other than a WNS business error is reported as code -1 with a
                    // null message.
                    onError?.invoke(-1, null)
                }
            })
    }
}
