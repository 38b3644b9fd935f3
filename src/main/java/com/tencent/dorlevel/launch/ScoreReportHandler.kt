/*
 * Sends the score-app report request over WNS and hands its outcome to the two callback consumers,
 * which log it and forward it to the caller's optional hooks. The request runs on the network
 * scheduler, and results arrive on the Android main thread.
 */
package com.tencent.dorlevel.launch

import android.annotation.SuppressLint
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.wns.WnsRequestSender
import com.tencent.dorlevel.wns.protocols.community.SReportScoreAppReq
import com.tencent.dorlevel.wns.protocols.community.SReportScoreAppRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

object ScoreReportHandler : WnsRequestSender() {
    internal const val TAG = "MarketMarkReportHandler"

    /**
     * Shared with the success callback, which posts it as the task payload.
     */
    internal val taskParams: JSONObject = JSONObject()
            .put("taskName", "giveScore")

    @SuppressLint("CheckResult")
    fun reportScoreApp(onSuccess: (() -> Unit)? = null, onError: ((errorCode: Int, errorMsg: String?) -> Unit)? = null) {

        sendWnsRequest(
                reqCmd = "community.AppReportDataMtServer.AppReportDataMtObj/ReportScoreApp",
                request = SReportScoreAppReq(),
                clazz = SReportScoreAppRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.network)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ScoreReportSuccessCallback(onSuccess), ScoreReportErrorCallback(onError))
    }
}
