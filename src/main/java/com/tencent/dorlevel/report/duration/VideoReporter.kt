package com.tencent.dorlevel.report.duration

import android.app.Activity
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.hybrid.PageInitReportData
import com.tencent.dorlevel.report.PageDurationReportHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.utils.LogUtil

/**
 * Reports how long content was consumed: a comic read in its activity, an anime played in its
 * video view, a web detail page. Each report is one ReportManager2 row with the item, the duration
 * (ms) and isOver (how the stay ended, as the callers pass it).
 */
object VideoReporter {
    private const val TAG = "VideoReporter"

    /** The scene the current content was opened from. */
    private var parentSceneId = 0

    /** When the current comic or anime started (ms), 0 when nothing is timed. */
    private var contentStart = 0L

    /** The anime item and feed type given at recordAnimStart. */
    private var animItemId = ""
    private var animFeedType = 0

    fun setParentSceneId(sceneId: Int) {
        parentSceneId = sceneId
    }

    fun recordActivityStart(activity: Activity) {
        contentStart = System.currentTimeMillis()
        LogUtil.debug(TAG, "content start in ${activity.javaClass.simpleName}")
    }

    fun recordAnimStart(videoView: BoodoVideoView?, itemId: String, reportFeedType: Int) {
        contentStart = System.currentTimeMillis()
        animItemId = itemId
        animFeedType = reportFeedType
        LogUtil.debug(TAG, "anim start: item=$itemId feedType=$reportFeedType")
    }

    /** The comic [itemId] read since recordActivityStart; the timing then starts again. */
    fun reportComicReadDuration(activity: Activity, itemId: String, reportFeedType: Int, isOver: Int) {
        if (contentStart == 0L) {
            return
        }
        val now = System.currentTimeMillis()
        report(objType = "comic", retId = itemId, duration = now - contentStart, feedType = reportFeedType, isOver = isOver)
        contentStart = now
    }

    fun reportAnimDuration(videoView: BoodoVideoView?, duration: Long, isOver: Int) {
        report(objType = "anim", retId = animItemId, duration = duration, feedType = animFeedType, isOver = isOver)
    }

    /** Stops timing the current content without a report. */
    fun recordVideoDestroy() {
        contentStart = 0L
    }

    /** The algorithm row of a detail page: its item and the watched progress. */
    fun reportDetailPageAlgo(helper: PageDurationReportHelper, data: PageInitReportData, duration: Long, isOver: Int) {
        if (data.ret_id.isEmpty() && data.itemId.isEmpty()) {
            return
        }
        ReportManager2.report(pageId = data.page_id, objType = data.obj_type,
                retId = if (data.itemId.isNotEmpty()) data.itemId else data.ret_id, toUin = data.to_uin,
                duration = duration, sLocation = ReportSession.lastPageId, ext1 = data.progress,
                ext2 = isOver.toString(), ext3 = parentSceneId.toString())
    }

    /** The stay on a web page, reported when its web view goes away. */
    fun reportWebViewDestroy(helper: DurationReportHelper, data: PageInitReportData, duration: Long, isOver: Int) {
        if (data.page_id.isEmpty() && data.ret_id.isEmpty()) {
            return
        }
        val stay = if (duration > 0) duration else System.currentTimeMillis() - data.startTimeStamp
        ReportManager2.report(pageId = data.page_id, objType = data.obj_type, retId = data.ret_id, toUin = data.to_uin,
                duration = stay, sLocation = ReportSession.lastPageId, ext2 = isOver.toString(),
                ext3 = parentSceneId.toString())
    }

    private fun report(objType: String, retId: String, duration: Long, feedType: Int, isOver: Int) {
        LogUtil.debug(TAG, "report $objType $retId duration=$duration isOver=$isOver")
        ReportManager2.report(objType = objType, retId = retId, duration = duration, sLocation = ReportSession.lastPageId,
                ext1 = feedType.toString(), ext2 = isOver.toString(), ext3 = parentSceneId.toString())
    }
}
