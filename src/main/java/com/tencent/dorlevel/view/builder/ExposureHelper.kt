package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.BaseData

/**
 * A list row's exposure report. Written from its caller (MangaHistoryReportBehavior); in neither version.
 */
object ExposureHelper {
    /** Reports [data] shown; [bindLeave] marks a row whose reading time is reported when the reader is left. */
    fun bindExposure(data: BaseData, bindLeave: Boolean) {
        ReportManager2.report(pageId = data.getPage_Id(), objType = data.reportObjType, retId = data.reportRetId,
                ext1 = if (bindLeave) "1" else "0")
    }
}
