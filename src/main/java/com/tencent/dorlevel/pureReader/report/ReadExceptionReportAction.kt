/*
 * Sends a batch of read-exception records to the server over WNS and logs the outcome. The
 * constructor takes the list, and report() subscribes to execute(), which wraps the list in a
 * request under a fixed command and maps the reply to its data payload. Results are handled on the
 * Android main thread: on success the return code and message are logged, and on failure the error
 * is logged as a warning.
 */
package com.tencent.dorlevel.pureReader.report

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.comic_center.SReportReadException
import com.tencent.dorlevel.wns.protocols.comic_center.SReportReadExceptionReq
import com.tencent.dorlevel.wns.protocols.comic_center.SReportReadExceptionRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ReadExceptionReportAction(private val readExceptions: ArrayList<SReportReadException>) : Usecase<SReportReadExceptionRsp>() {

    fun report() {
        // Nothing is returned here, so callers cannot observe or cancel the request.
        execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                val sb = StringOptimizer.obtainStringBuilder().append("report: ret=")
                    .append(rsp.ret).append(", msg=").append(rsp.errmsg)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.info("ReadExceptionReportAction", sb.toString())
            }, { throwable ->
                LogUtil.warn("ReadExceptionReportAction", "report: failed.", throwable)
            })
    }

    /**
     * execute can also be subscribed to directly, which skips the logging and thread switch that
     * report adds.
     */
    override fun execute(): Observable<SReportReadExceptionRsp> {
        return WnsClient
            .INSTANCE
            .sendWnsRequest(ToServiceMsg.build<SReportReadExceptionReq> {
                this.cmd = "comic_outer_comic_func_mt_svr/ReportReadException"
                requestPacket = SReportReadExceptionReq().also {
                    it.vecReadException = readExceptions
                }
            }, SReportReadExceptionRsp::class.java)
            .map { it.data }
    }
}
