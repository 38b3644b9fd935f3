/*
 * Sends one feed-video operation report through ReportManager2, filling page id, vid, trace id and
 * position from the post; a null post sends nothing, and ext6 is always empty.
 */
package com.tencent.dorlevel.av.feeds

import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.PostData

object FeedsVideoReportUtil {

    fun report(postData: PostData?, operObjType: String, operObjId: String, ext1: String = "") {
        postData?.let {
            ReportManager2.report(
                pageId = it.page_Id,
                reportObjId = it.vid,
                traceId = it.traceId,
                reportPosition = it.reportPosition,
                operObjType = operObjType,
                operObjId = operObjId,
                ext1 = ext1,
                ext6 = ""
            )
        }
    }
}
