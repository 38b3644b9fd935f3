/*
 * Reports audio and video playback events for one item. onAvailable stores the player and arms a
 * single feed-read report, which onPreAdStart or onStop sends and then disarms. onStart, onResume
 * and onCompletion call reportDuration, which sends a content-read report built from data. onPause
 * and onStop call DurationReportHelper.recordContentReadStart. The owner sets data, mediaDuration,
 * isNeedReportDuration and isImmersiveVideo before these callbacks fire.
 */
package com.tencent.dorlevel.report.duration

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.report.ReportTouchFeedsHandler
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager

class AVPlayCountReportListener : AudioStateChangedListener, VideoStateChangedListener {

    /**
     * Set by onAvailable and cleared by report, so the feed-read report is sent at most once per
     * onAvailable call.
     */
    private var isNeedReport:Boolean = false
    /**
     * Holds the player from the latest onAvailable; only its source is read, and only for the log
     * line.
     */
    private var avPlayer :IAVPlayer? = null
    /**
     * Its concrete type chooses the id for the feed-read report. When it is null, reportDuration
     * sends nothing.
     */
    var data:BaseData? = null
    var mediaDuration: Long = 0
    /**
     * No duration report is sent unless the owner sets this to true.
     */
    var isNeedReportDuration: Boolean = false
    var isImmersiveVideo: Boolean = false
    override fun onPreAdStart() {
        report()
    }

    override fun onStop() {
        // The pending feed-read report is sent before recordContentReadStart is called.
        report()
        DurationReportHelper.recordContentReadStart()
    }

    override fun onPause(position: Int, fromUser :Boolean) {
        DurationReportHelper.recordContentReadStart()
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        reportDuration()
    }

    override fun onFftDataCapture(fft: ByteArray, samplingRate: Int) {
    }

    override fun onStart() {
        reportDuration()
    }

    override fun onCompletion() {
        reportDuration()
    }

    /**
     * onPreAdStart and onStop report only after this has run.
     */
    override fun onAvailable(player: IAVPlayer?) {
        this.avPlayer = player
        isNeedReport = true
    }

    private fun report() {
        if (isNeedReport) {
            val reportUrl = avPlayer?.source ?: ""
            // The explicit casts are needed because data is a mutable property, so Kotlin cannot
            // smart-cast it. Types not matched here, and null, fall to the else branch.
            val reportId = when (data) {
                is PostData -> (data as PostData).postId
                is ComicFeedItemData -> (data as ComicFeedItemData).id
                is ProfileDynamicItemData -> (data as ProfileDynamicItemData).historyTimeString
                else -> ""
            }
            ReportTouchFeedsHandler.reportFeedsRead(reportId)

            val logBuilder = StringOptimizer.obtainStringBuilder()
                .append("report url is ")
                .append(reportUrl)
                .append("")
                .append(reportId)
            StringOptimizer.recycleStringBuilder(logBuilder)
            LogUtil.debug(TAG, logBuilder.toString())
            // Once this is cleared, later stop or pre-ad events do nothing until onAvailable runs
            // again.
            isNeedReport = false
        }
    }

    private fun reportDuration(){
        // Nothing is sent while AudioFloatBallManager.canPlayAndShow is true.
        if (isNeedReportDuration && !AudioFloatBallManager.canPlayAndShow) {
            data?.let {
                // immersive video is reported under a fixed page id
                val reportPageId = if (isImmersiveVideo) {
                    "265"
                } else {
                    it.page_Id
                }
                // The item's object type, ret id and to-uin are passed through, and mediaDuration
                // is converted to seconds.
                DurationReportHelper.reportContentRead(
                    it, reportPageId,
                    it.reportObjType, it.reportRetId, it.reportToUin,
                    TimeUtils.toSeconds(mediaDuration)
                )
            }
        }
    }

    companion object {
        private const val TAG = "AVPlayCountReportListener"
    }
}
