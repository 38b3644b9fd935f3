/*
 * Measures time spent reading out-source content with two timestamps. readStart marks the start of
 * the whole session, and sectionReadStart marks the start of the current section.
 * recordOutSourceStart resets both timestamps. recordOutSourceRead reports the total time since
 * readStart and then hands off to recordOutSourceSectionRead. recordOutSourceSectionRead reports
 * the time since the last section mark and moves that mark to now, so back-to-back calls measure
 * adjacent intervals. Each interval is sent only if it falls inside the range check, and any log
 * text is built only when LogUtil.isNeedLog() is true.
 */
package com.tencent.dorlevel.report.duration

import android.graphics.Color
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.debug.doraemon.DoraemonDebug.DebugLogger
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil

object OutSourceDurationHelper {
    /**
     * Starts at the object's first access and is reset only by recordOutSourceStart.
     * recordOutSourceRead never moves it, so repeated calls report growing totals from the same
     * start.
     */
    private var readStart: Long = System.currentTimeMillis()
    /**
     * Advances on every recordOutSourceSectionRead call, including calls whose interval is
     * dropped.
     */
    private var sectionReadStart: Long = System.currentTimeMillis()

    fun recordOutSourceStart() {
        readStart = System.currentTimeMillis()
        sectionReadStart = System.currentTimeMillis()
    }

    fun recordOutSourceRead(comicId: String, sectionId: String, sourceName: String) {
        // For example, if readStart was 4,000 ms ago, 4000 is sent. A call in the same millisecond
        // as the start gives 0, which is not sent.
        val duration = (System.currentTimeMillis() - readStart)
        // only durations between zero and one day are reported
        if (duration > 0L && duration < 86400000L) {
            ReportHelper.send(
                ReportManager2,
                "",
                pageId = "",
                moduleId = "",
                actionId = "",
                reportId = comicId,
                extraValue2 = duration
            )
            // The log line and the green debug-panel line both carry the comic id and the total
            // duration.
            if(LogUtil.isNeedLog()) {
                val logBuilder = StringOptimizer.obtainStringBuilder()
                    .append("reportOutSourceDuration: comic:")
                    .append(comicId)
                    .append("")
                    .append(duration)
                StringOptimizer.recycleStringBuilder(logBuilder)
                LogUtil.debug("DurationReportHelper", logBuilder.toString())
                val debugBuilder = StringOptimizer.obtainStringBuilder()
                    .append("[OutTotal] comic:")
                    .append(comicId)
                    .append("")
                    .append(duration)
                StringOptimizer.recycleStringBuilder(debugBuilder)
                DebugLogger.log(
                    Color.GREEN,
                    debugBuilder.toString()
                )
            }
        }
        // Runs whether or not the total was sent, so the section mark always advances after a full
        // read.
        recordOutSourceSectionRead(comicId, sectionId, sourceName)
    }

    /**
     * For example, with the mark at t=5000, a call at t=8000 reports 3000 and moves the mark to
     * 8000. A following call at t=8500 then reports 500.
     */
    fun recordOutSourceSectionRead(comicId: String, sectionId: String, sourceName: String) {
        val curTime = System.currentTimeMillis()
        val duration = (curTime - sectionReadStart)
        // The mark moves before the range check, so an interval outside the range is discarded
        // instead of being added to the next section.
        sectionReadStart = curTime
        // only durations between zero and one day are reported
        if (duration > 0L && duration < 86400000L) {
            // The first send puts the section id in comicId, the duration in extraValue2 and the
            // source name in contentString6.
            ReportHelper.send(
                ReportManager2,
                "",
                pageId = "",
                moduleId = "",
                actionId = "",
                reportId = comicId,
                comicId = sectionId,
                extraValue2 = duration,
                contentString6 = sourceName
            )
            // The second send repeats the same ids and source name, but with no extraValue2.
            ReportHelper.send(
                ReportManager2,
                "",
                pageId = "",
                moduleId = "",
                actionId = "",
                reportId = comicId,
                comicId = sectionId,
                contentString6 = sourceName
            )
            // Log text includes the section id and source name as well as the duration.
            if(LogUtil.isNeedLog()) {
                val logBuilder = StringOptimizer.obtainStringBuilder()
                    .append("reportOutSourceDuration: comic:")
                    .append(comicId)
                    .append(" sec:")
                    .append(sectionId)
                    .append(" name:")
                    .append(sourceName)
                    .append("")
                    .append(duration)
                StringOptimizer.recycleStringBuilder(logBuilder)
                LogUtil.debug("DurationReportHelper", logBuilder.toString())
                val debugBuilder = StringOptimizer.obtainStringBuilder()
                    .append("[Out] sec:")
                    .append(sectionId)
                    .append(" name:")
                    .append(sourceName)
                    .append("")
                    .append(duration)
                StringOptimizer.recycleStringBuilder(debugBuilder)
                DebugLogger.log(
                    Color.GREEN,
                    debugBuilder.toString()
                )
            }
        }
    }
}
