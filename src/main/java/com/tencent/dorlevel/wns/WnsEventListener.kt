/*
 * Handles WNS request lifecycle callbacks. A failed result is turned into a WnsEvent posted on
 * RxBus. A finished request is reported to ReportManager2 and BeaconReporter unless its command is
 * listed in CMD_REPORT_WHITE_LIST. Server time from WNS is forwarded to BaseApplicationLike.
 * Request start is ignored, and the object holds no changing state.
 */
package com.tencent.dorlevel.wns

import com.qq.taf.jce.JceStruct
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.beacon.BeaconReporter
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsReportParams
import com.tencent.wns.exception.WnsException
import com.tencent.wns.listener.IWnsEvent
import com.tencent.wns.rxbus.WnsEvent

/**
 * wns请求开始与结束事件监听
 */
object WnsEventListener : IWnsEvent {

    val TAG = "WnsEventListener"

    /**
     * onRequestEnd skips all reporting for any command in this array. The match is exact string
     * equality.
     */
    private val CMD_REPORT_WHITE_LIST = arrayOf("bodong_app_reportdata/reportData")


    override fun <T : JceStruct> onRequestStart(toServiceMsg: ToServiceMsg<T>) {
        // Do nothing
    }

    /**
     * Posts a WnsEvent on RxBus for every result other than success (0). This always
     * returns false.
     */
    override fun onInterruptError(reportParams: WnsReportParams): Boolean {
        // Failure is tested on result, while the log, the exception and the event all carry
        // resultCode.
        if (reportParams.result != 0) {
            LogUtil.debug(TAG, "onInterruptError, code=" + reportParams.resultCode)
            val wnsError = WnsException(reportParams.resultCode, reportParams.errMsg, reportParams.cmd, null)
            RxBus.post(WnsEvent(reportParams.resultCode, wnsError))
        }
        return false
    }

    override fun onRequestEnd(reportParams: WnsReportParams) {
        // Every other command is reported twice to ReportManager2. The first call passes
        // resultCode, cmd and errMsg. The second passes cmd and resultCode in the swapped order,
        // with cost as the duration.
        if (!CMD_REPORT_WHITE_LIST.contains(reportParams.cmd)) {
            ReportManager2.report(
                    "wns",
                    "request",
                    reportParams.resultCode.toString(),
                    reportParams.cmd,
                    reportParams.errMsg)
            ReportManager2.report(
                    "wns",
                    "request",
                    reportParams.cmd,
                    reportParams.resultCode.toString(),
                    duration = reportParams.cost)
            // Beacon success uses the same result == 0 test as onInterruptError.
            val isSuccess = reportParams.result == 0
            val map = mapOf(
                    "cmd" to reportParams.cmd,
                    "result_code" to reportParams.resultCode.toString(),
                    "result_msg" to reportParams.errMsg)
            BeaconReporter.wnsReport(map, isSuccess)
            LogUtil.debug(TAG, "request end ")
        }
    }

    /**
     * The server time is passed on unchanged before it is logged.
     */
    override fun onSetServerTime(l: Long) {
        BaseApplicationLike.setServerTime(l)
        LogUtil.debug(TAG, "set Server Time: $l")
    }
}
