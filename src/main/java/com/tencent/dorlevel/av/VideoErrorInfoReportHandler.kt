/*
 * Sends one video error report (URL, type, id, error code) to the server over WNS and only logs
 * the outcome. The request packet is wrapped in a service message under a fixed command. It is
 * sent on the wns scheduler, and the response is handled on the Android main thread. Nothing is
 * returned to callers.
 */
package com.tencent.dorlevel.av

import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.ReportVideoDataReq
import com.tencent.dorlevel.wns.protocols.community.ReportVideoDataRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers

object VideoErrorInfoReportHandler {
    private const val TAG = "VideoReportHandler"

    fun report(url: String, type: Int, id: String, errorCode: Int) {
        val req = ReportVideoDataReq().apply {
            this.url = url
            this.type = type
            this.id = id
            this.errcode = errorCode
        }

        val msg = ToServiceMsg.build<ReportVideoDataReq> {
            cmd = "bodong_app_reportdata/ReportVideoData"
            requestPacket = req
        }

        // The map step unwraps the response to its data payload. A ret of 0 counts as success; any
        // other value logs the server's errmsg together with the URL.
        WnsClient.INSTANCE.sendWnsRequest(msg, ReportVideoDataRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe(
                        { rsp ->
                            if(rsp.ret == 0) {
                                LogUtil.debug(TAG, "report success")
                            } else {
                                LogUtil.error(TAG, "report fail ${rsp.errmsg} url is $url")
                            }
                        },
                        {
                            // Errors raised while sending or mapping end here as a log line, so no
                            // exception reaches the caller of report.
                            LogUtil.error(TAG, "report error ${it.message} url is $url")
                        }
                )
    }
}
