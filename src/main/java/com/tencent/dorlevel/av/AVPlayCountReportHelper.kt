/*
 * Builds a play-count request holding a single SVideoPlayInfo for the url, wraps it in a
 * ToServiceMsg for the reportVideoPlayCount command, and sends it through WnsClient. The request
 * runs on the io scheduler and its result is handled on the Android main thread, where the
 * response data's ret picks the success or failure log.
 */
package com.tencent.dorlevel.av

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.report.SReportVideoPlayCountReq
import com.tencent.dorlevel.wns.protocols.report.SReportVideoPlayCountRsp
import com.tencent.dorlevel.wns.protocols.report.SVideoPlayInfo
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AVPlayCountReportHelper {

    private const val TAG = "AVPlayCountReportHelper"

    /**
     * Sends one play record for url with the given count (default 1). The result is only logged: a
     * nonzero ret or a stream error is never rethrown to the caller.
     */
    fun report(url: String, count: Int = 1) {
        val req = SReportVideoPlayCountReq().apply {
            dataFrom = 2
            val list = ArrayList<SVideoPlayInfo>()
            list.add(
                SVideoPlayInfo().apply {
                    this.url = url
                    this.count = count
                }
            )
            this.info = list
        }
        val msg = ToServiceMsg.build<SReportVideoPlayCountReq> {
            this.setCmd("community.ReportMtServer.ReportMtServerObj/reportVideoPlayCount")
            this.setRequestPacket(req)
        }
        // The returned Disposable is not kept, so nothing here can cancel the request once it is
        // sent.
        WnsClient.INSTANCE.sendWnsRequest(msg, SReportVideoPlayCountRsp::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
            .subscribe ({
                            // Only ret 0 is logged as success. Failure logs include the url, so it
                            // is clear which report failed.
                            if (it.ret == 0) {
                                LogUtil.d(TAG, "report success")
                            } else {
                                LogUtil.e(TAG, "report fail ${it.errmsg} url is $url")
                            }
                        }, {
                            LogUtil.e(TAG, "report error ${it.message} url is $url")
                        })
    }
}
