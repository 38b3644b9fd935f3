/*
 * Keeps the report session's current page id in step with this page and sends exposure reports.
 * onCreate registers a non-blank page id and keeps the session's resulting last page id. Each
 * later onPageShow registers the page again, passing that kept value as lastPageId rather than
 * what the session holds then.
 */
package com.tencent.dorlevel.page

import android.os.Bundle
import com.tencent.dorlevel.report.PvExposureReporter
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.LogUtil

class PagePvReportPlugin(
    private val pageId: () -> String,
    private val param: () -> PvExposureParam?
) : IAndroidPagePlugin {

    private var currentLastPageId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        val curPageId = pageId()
        if (curPageId.isNotBlank()) {
            ReportSession.onSetCurrentPageId(curPageId)
            currentLastPageId = ReportSession.lastPageId
        }
    }

    override fun onPageShow() {
        val curPageId = pageId()

        if (curPageId.isNotBlank()) {
            ReportSession.onSetCurrentPageId(curPageId, lastPageId = currentLastPageId)
        }

        // Runs even when the page id is blank, so an exposure can be sent with an empty page id.
        param()?.let { reportDialogExposure(curPageId, it) }
    }

    companion object {
        internal fun reportDialogExposure(pageId: String, param: PvExposureParam) {
            LogUtil.debug(
                "PagePvReportPlugin",
                "reportPv: pageId=$pageId, operObjId=${param.operObjId}"
            )
            PvExposureReporter.reportPvExposure(pageId, "1", param)
        }

        internal fun reportPV(pageId: String, param: PvExposureParam) {
            LogUtil.debug(
                "PagePvReportPlugin",
                "reportPv: pageId=$pageId, operObjId=${param.operObjId}"
            )
            // Differs from reportDialogExposure only in passing "3" instead of "1".
            PvExposureReporter.reportPvExposure(pageId, "3", param)
        }
    }
}
