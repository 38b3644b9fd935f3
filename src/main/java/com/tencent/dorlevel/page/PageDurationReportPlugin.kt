/*
 * Measures how long the page stays shown and reports it. onPageShow stores a start time and the
 * session's last page id, and onPageHide reports the elapsed time with that id as sLocation.
 */
package com.tencent.dorlevel.page

import android.graphics.Color
import android.os.SystemClock
import com.tencent.dorlevel.debug.doraemon.DoraemonDebug.DebugLogger
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.utils.LogUtil

class PageDurationReportPlugin(private val pageId: () -> String) : IAndroidPagePlugin {
    private var durationStartStamp = 0L
    private var objPos: String = ""

    override fun onPageShow() {
        durationStartStamp = SystemClock.elapsedRealtime()
        // The id is read on show, so it is the page that was current before this one took over.
        objPos = ReportSession.lastPageId
    }

    override fun onPageHide() {
        val pageId = pageId()
        if (pageId.isBlank()) {
            return
        }
        // If hide comes before any show, the stamp is still 0 and the whole time since boot is
        // reported; otherwise, e.g., show at 1000 ms and hide at 4500 ms gives 3500.
        val duration = SystemClock.elapsedRealtime() - durationStartStamp
        ReportManager2.report(
            pageId = pageId,
            operObjType = "",
            duration = duration,
            sLocation = objPos
        )
        if (LogUtil.isNeedLog()) {
            LogUtil.debug("DurationReportHelper", "onPageHide: page:$pageId duration:$duration")
            DebugLogger.log(Color.CYAN, "[Page] page:$pageId$duration")
        }
    }
}
