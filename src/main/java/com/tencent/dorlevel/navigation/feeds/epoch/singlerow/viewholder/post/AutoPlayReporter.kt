/*
 * Tracks stretches of auto-played video from the player's state callbacks and sends click,
 * progress and recommendation reports for the attached postData. onStart and onResume open a
 * stretch by setting startTime and a wall-clock stamp. onPlaying keeps the latest position and
 * length value. onPause, onCompletion, onStop and onRecycle close the stretch through doReport,
 * which reports once and then sets startTime to -1. postData is read at each report, so it should
 * be set before onStart; when it is null, fields become empty strings and postData-only reports
 * are skipped.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.post

import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.navigation.recommend.AlgorithmReportData
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.phegda.ChannelConfig
import com.tencent.dorlevel.phegda.PhegdaReportManager
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.ReportTouchFeedsHandler
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.view.data.PostData

class AutoPlayReporter : VideoStateChangedListener {

    /**
     * Latest position from onPlaying, used as the end point on completion or recycle.
     */
    private var currentPosition: Int = 0
    /**
     * Last nonzero progress from onPlaying, treated as the video length for the ratio and the
     * upper duration bound; 0 means not yet known.
     */
    private var totalTime: Int = 0
    /**
     * Position where the open stretch began, or -1 when none is open; doReport acts only when it
     * is 0 or more.
     */
    private var startTime: Long = -1L
    var postData: PostData? = null
    /**
     * Wall-clock start of the stretch sent with the progress report; -1 sends an empty string
     * instead.
     */
    private var startTimeStamp = -1L

    override fun onStart() {
        super.onStart()
        // Playing from the beginning opens a stretch at position 0, so the next close measures
        // from there.
        startTime = 0
        //自动播放前先上报一次点击事件
        reportClick()
        startTimeStamp = System.currentTimeMillis()
        PhegdaReportManager.reportData(ChannelConfig.autoPlayChannelId, "")
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        super.onResume(position, fromUser)
        // Resuming opens a fresh stretch from the current position, so the next close counts only
        // time since the resume.
        startTime = position.toLong()
        startTimeStamp = System.currentTimeMillis()
    }

    override fun onPause(position: Int, fromUser: Boolean) {
        super.onPause(position, fromUser)
        doReport(position)
    }

    override fun onCompletion() {
        super.onCompletion()
        doReport(currentPosition)
    }

    override fun onStop() {
        super.onStop()
        // Stop uses the length value as the end position.
        doReport(totalTime)
    }

    override fun onPlaying(progress: Int, position: Int) {
        // A zero progress is skipped so an early callback cannot wipe out a known length.
        if (progress == 0) {
            return
        }
        totalTime = progress
        currentPosition = position
    }

    override fun onRecycle() {
        doReport(currentPosition)
    }

    /**
     * Closes the open stretch at progress. Example: startTime 10000, progress 25000, totalTime
     * 60000 give duration 15000 and ratio about 0.417, which passes checkDuration and sends "41"
     * as the percentage.
     */
    private fun doReport(progress: Int) {
        if (startTime >= 0L) {
            ensureTotalTime()
            val duration = progress - startTime
            val ratio = progress.toFloat() / totalTime
            if (checkDuration(duration)) {
                reportPlayProgress(duration, ratio)
            }
            // The duration record goes out for every closed stretch, even one that checkDuration
            // rejects.
            postData?.apply {
                reportAlgorithmDuration(this, (ratio * 100).toInt().toString(), duration)
            }
            // Closing here means a later callback, such as onRecycle after onPause, finds
            // startTime at -1 and sends nothing.
            startTime = -1
        }
    }

    private fun reportClick() {
        ReportHelper.ReportSender.report(ReportManager2, postData?.page_Id ?: "", null, null, null, "", "", null, null, null, postData?.reportObjType
                ?: "", postData?.postId ?: "", null, null, null, null, "0", null, "0", null, null, null, AccountHelper.getUin(), null, null, postData?.sourceId
                ?: "")
    }

    /**
     * Sends the auto-play reports, then a progress record with ratio, start stamp, duration and
     * length, then the channel report and the feed-read mark.
     */
    private fun reportPlayProgress(duration: Long, ratio: Float) {
        doReportAutoPlay()
        ReportHelper.ReportSender.report(ReportManager2, postData?.page_Id ?: "", null, postData?.reportPosition ?: "", null, "", "", null, ratio.toString(), null, postData?.reportObjType
                ?: "", postData?.postId ?: "", null, "", if (startTimeStamp != -1L) "${startTimeStamp}" else "", null, duration.toString(), null, totalTime.toString(), null, null, null, null, null, null, "", null, null)
        PhegdaReportManager.reportData(ChannelConfig.autoPlayChannelId, "")
        postData?.apply {
            ReportTouchFeedsHandler.reportFeedsRead(postId)
        }
    }

    private fun doReportAutoPlay() {
        postData?.apply {
            ReportHelper.ReportSender.report(ReportManager2, page_Id, null, reportPosition, null, "", "", null, sourceId, null, reportObjType, postId, reportSecondId, "", null, reportToUin, "0", null, "0", null, null, reportExt2,
                    itemState.toString(), ext5, ext6, sourceId, null, null)

            RecommendUtil.algorithmReportWithExtend(
                    actionType = 107,
                    itemId = postId.toStringExt(),
                    pageId = page_Id,
                    positionId = reportPosition.toIntOrDefault(),
                    itemType = postItemType,
                    reportFeedType = reportFeedType,
                    algorithmInfo = algorithmInfo,
                    ruleId = dispatchId)
        }
    }

    /**
     * With totalTime 60000, a duration of 4000 fails, 15000 passes and 120000 fails.
     */
    private fun checkDuration(duration: Long): Boolean {
        return duration >= 5000 && (duration < (totalTime * 2))
    }

    private fun ensureTotalTime() {
        if (totalTime == 0) {
            // fall back to the first video's length, converted to milliseconds
            totalTime = 1000 * (postData?.videos?.getOrNull(0)?.duration?.toInt() ?: 1)
        }
    }

    companion object

    /**
     * Builds an algorithm record carrying the duration in extend1 and the percentage string in
     * extend2, with the current time as uniqueId.
     */
    private fun reportAlgorithmDuration(data: PostData, progress: String, duration: Long) {
        val algorithmReportData = AlgorithmReportData()
        algorithmReportData.actionType = 183
        algorithmReportData.setPageId(data.page_Id)
        algorithmReportData.reportFeedType = data.reportFeedType
        algorithmReportData.dispatchId = data.dispatchId
        algorithmReportData.itemId = data.postId
        algorithmReportData.uniqueId = System.currentTimeMillis()
        algorithmReportData.isOver = 2
        algorithmReportData.extend1 = duration.toString()
        algorithmReportData.extend2 = progress
        algorithmReportData.algorithmInfo = data.algorithmInfo
        RecommendUtil.algorithmReport(algorithmReportData)
    }
}
