/*
 * Keeps one page's report parameters in two PageInitReportData holders: one for the
 * content-duration row and one for the algorithm progress report. initPageReportData fills both
 * holders from the same arguments. updateCommonReportParams refreshes the first holder from
 * "reportParam" and writes progress as a percentage into the second.
 * reportCommonReportContentDuration measures the time since startReadTimeMill and sends one row
 * through ReportManager2, then resets the first holder. destroy sends a final algorithm report and
 * then replaces both holders.
 */
package com.tencent.dorlevel.report

import android.os.SystemClock
import com.tencent.dorlevel.debug.doraemon.DoraemonDebug.DebugLogger
import com.tencent.dorlevel.hybrid.PageInitReportData
import com.tencent.dorlevel.report.duration.DurationReportHelper
import com.tencent.dorlevel.report.duration.VideoReporter
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONObject

/**
 * des : 页面曝光时长上报
 **/
class PageDurationReportHelper {

    companion object

    /**
     * Holds the duration-row parameters; it is replaced with a fresh instance after a row is sent
     * and on destroy.
     */
    private var pageInitReportData = PageInitReportData()
    /**
     * Holds the algorithm-report parameters; only updateCommonReportParams sets its progress.
     */
    private var pageAlgoReportData = PageInitReportData()

    fun initPageReportData(args: JSONObject?) {
        pageInitReportData.setParams(args)
        pageAlgoReportData.setParams(args)
        LogUtil.debug(
            "PageDurationReportHelper_report_duration",
            "initWebReportData : ret_id:${pageInitReportData.ret_id} page_id:${pageInitReportData.page_id}"
        )
    }

    fun destroy() {
        LogUtil.info("PageDurationReportHelper", "destroy")
        // The final algorithm report uses duration 0 and isOver 2. It goes out before the holders
        // are reset, so it still carries the current parameters.
        VideoReporter.reportDetailPageAlgo(this, pageAlgoReportData, 0, 2)
        pageInitReportData = PageInitReportData()
        pageAlgoReportData = PageInitReportData()
    }

    fun reportCommonReportContentDuration() {
        if (pageInitReportData.page_id.isNotEmpty() && pageInitReportData.ret_id.isNotEmpty()) {
            // Elapsed time is measured with elapsedRealtime, so startReadTimeMill must come from
            // the same clock; for example, 15000 − 3000 gives 12000 ms.
            commonReportContentDuration(SystemClock.elapsedRealtime() - pageInitReportData.startReadTimeMill)
        }
    }

    fun updateCommonReportParams(args: JSONObject?) {
        // Only the nested "reportParam" object is applied; when it is absent, setParams receives
        // null.
        val params = args?.optJSONObject("reportParam")
        pageInitReportData.setParams(params)
        params?.let {
            val progressStr = params.optString("progress")
            // A progress of "0.5" parses to 0.5 and is stored as "50.0". Unparsable text leaves
            // the stored progress unchanged.
            progressStr?.toFloatOrNull()?.apply {
                pageAlgoReportData.progress = (times(100)).toString()
            }
        }
    }

    private fun commonReportContentDuration(duration: Long) {
        // Durations of zero or less, and obj_type "2" or "3", are logged and dropped.
        if (duration <= 0 || pageInitReportData.obj_type == "2" || pageInitReportData.obj_type == "3") {
            LogUtil.info("PageDurationReportHelper", "reportContentDuration: duration=$duration")
            return
        }
        pageInitReportData.let { reportData ->
            if (pageInitReportData.oper_obj_id.isBlank() || pageInitReportData.page_id.isBlank()) {
                return@let
            }
            LogUtil.debug("PageDurationReportHelper", "duration report:$duration")
            // The duration is stored on the holder before pageInfoReport reads it as the duration
            // column.
            reportData.pageDuration = duration
            pageInfoReport(pageInitReportData)
            LogUtil.debug(
                "PageDurationReportHelper_report_duration",
                "report duration by mobile with pageInitReportData : ret_id:${reportData.ret_id} page_id:${reportData.page_id} duration:${reportData.pageDuration}, oper_obj_id:${reportData.oper_obj_id}"
            )
            if (LogUtil.isNeedLog()) {
                DebugLogger.log(
                    -256,
                    "[Web] page:${reportData.page_id} objId:${reportData.oper_obj_id} retId:${reportData.ret_id}, dur:$duration"
                )
            }
            // Reset only after a sent row, so the next report needs its parameters set again.
            pageInitReportData = PageInitReportData()
        }
    }

    /**
     * Sends only the page id and duration. Unlike the content-duration path, it leaves the holder
     * untouched.
     */
    fun reportStayDuration(duration: Long) {
        if (duration <= 0) {
            return
        }
        if (pageInitReportData.page_id.isBlank()) {
            return
        }
        DurationReportHelper.reportPageDuration(
            pageId = pageInitReportData.page_id,
            duration = duration
        )
    }

    fun detailPageAlgoReport(duration: Long, isOver: Int) {
        // Sends only once a progress value is stored and obj_type is "1".
        if (pageAlgoReportData.progress.isNotEmpty() && pageAlgoReportData.obj_type == "1") {
            VideoReporter.reportDetailPageAlgo(this, pageAlgoReportData, duration, isOver)
        }
    }

    /**
     * 快速发送ReportManager数据
     */
    private fun pageInfoReport(reportData: PageInitReportData) {
        // A blank oper_obj_type falls back to "4", and ext3 carries startTimeStamp as text.
        ReportManager2.report(
            pageId = reportData.page_id,
            bizSubId = reportData.location,
            operObjType = if (reportData.oper_obj_type.isBlank()) "4" else reportData.oper_obj_type,
            operObjId = reportData.oper_obj_id,
            objType = reportData.obj_type,
            sesId = reportData.ses_id,
            retId = reportData.ret_id,
            ft = reportData.ft,
            qt = reportData.qt,
            duration = reportData.pageDuration,
            exOper = reportData.ex_oper,
            secId = reportData.sec_id,
            thirdId = reportData.third_id,
            toUin = reportData.to_uin,
            ext1 = reportData.ext1,
            ext2 = reportData.ext2,
            ext3 = reportData.startTimeStamp.toString(),
            ext10 = reportData.ext10
        )
    }
}
