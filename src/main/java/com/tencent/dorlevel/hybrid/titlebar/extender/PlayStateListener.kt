/*
 * Listens to a video player's state changes and turns them into updates and reports on a shared
 * VideoExtender. onCompletion shrinks the view and sets needRecover, and onReplay reads that flag
 * to restore a larger height. Timing is paired: onReplay and onResume start an anime duration
 * record, and onPause and onCompletion report it. Anime playback also sends recommendation reports
 * as it passes 10% and 90% of its length.
 */
package com.tencent.dorlevel.hybrid.titlebar.extender

import com.tencent.dorlevel.av.business.VideoBusinessType
import com.tencent.dorlevel.av.business.anim.AnimeVideoBusiness
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.duration.DurationReportHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.className
import com.tencent.dorlevel.utils.view.toJSONObject2

class PlayStateListener(private val view: BoodoVideoView, private val videoExtender: VideoExtender,
                        private val businessType: VideoBusinessType, private val enabled: Boolean,
                        private val width: Int, private val height: Int) : VideoStateChangedListener {

    /**
     * Safe calls mean the seek bar is reset only when the view, controller and top/bottom bar all
     * exist; the replay report is sent either way.
     */
    override fun onStart() {
        videoExtender.videoView?.controller?.topBottomBar?.resetSeeker()
        videoExtender.dataReporter.report("avPlayAction", toJSONObject2(mapOf(
                Pair("op", "videoReplay")
        )), null)
    }

    /**
     * If videoView is null, the safe call yields null and toString turns it into the text "null"
     * for the player id.
     */
    override fun onReceiveFirstIFrame() {
        VideoPlayReport.changeState(VideoPlayState.VIDEO_STATE_FIRST_I_FRAME,
                playerId = videoExtender.videoView?.playerId.toString())
    }

    /**
     * On every tick, duration goes into videoWidth and currentPosition into videoHeight.
     * Recommendation reports follow only for ANIME playback with a non-null view, business handler
     * and animeId, using the item id "3_" plus animeId.
     */
    override fun onPlaying(duration: Int, currentPosition: Int) {
        videoExtender.videoWidth = duration
        videoExtender.videoHeight = currentPosition
        if (businessType == VideoBusinessType.ANIME) {
            val videoView = videoExtender.videoView
            if (videoView != null) {
                val businessHandler = videoView.getBusinessHandler(AnimeVideoBusiness::class.java)
                if (businessHandler != null) {
                    val animeId = businessHandler.animeId
                    if (animeId != null) {
                        val itemId = StringBuilder().append("3_").append(animeId).toString()
                        // Report once when playback passes 10% and once when it passes 90%
                        if (!videoExtender.isWidthAdjusted && currentPosition > duration * 0.1f) {
                            videoExtender.isWidthAdjusted = true
                            RecommendUtil.algorithmReportWithExtend(
                                    actionType = 141,
                                    itemId = itemId,
                                    pageId = "137",
                                    itemType = 1,
                                    algorithmInfo = RecommendUtil.getAlgorithmInfo(),
                                    reportFeedType = 2,
                                    extend1 = videoExtender.reportExtra,
                                    ruleId = 6806546)
                        }
                        // Same pattern for 90% with isHeightAdjusted: with duration 200, position
                        // 181 passes 180.0, so action 158 is logged and sent once.
                        if (!videoExtender.isHeightAdjusted && currentPosition > duration * 0.9f) {
                            videoExtender.isHeightAdjusted = true
                            LogUtil.debug("${this.className}.finish",
                                    "action_type = 158,item_id = $itemId,page_id = 139," +
                                            "algorithmInfo = ${RecommendUtil.getAlgorithmInfo()}, dispatchId = 6806546")
                            RecommendUtil.algorithmReportWithExtend(
                                    actionType = 158,
                                    itemId = itemId,
                                    pageId = "139",
                                    itemType = 1,
                                    algorithmInfo = RecommendUtil.getAlgorithmInfo(),
                                    reportFeedType = 2,
                                    extend1 = videoExtender.reportExtra,
                                    ruleId = 6806546)
                        }
                    }
                }
            }
        }
    }

    override fun onReplay() {
        // needRecover is set by onCompletion, so a replay after a finished run restores the height
        // and then picks the middle height if the view is available, or the small height
        // otherwise.
        if (videoExtender.needRecover) {
            videoExtender.recoverHeight()
            LogUtil.debug(this.className, "Video view onReplay, Video view height is recover to mMiddleVideoHeight")
            videoExtender.applyVideoHeight(if (view.isAvailable) videoExtender.middleVideoHeight else videoExtender.smallVideoHeight)
        }
        DurationReportHelper.recordAnimStart(videoExtender.videoView, videoExtender.pageId, videoExtender.reportExtra)
    }

    /**
     * The pause position is kept in videoHeight, and the open timing record is closed; onResume or
     * onReplay starts a new one.
     */
    override fun onPause(position: Int, fromUser: Boolean) {
        super.onPause(position, fromUser)
        videoExtender.videoHeight = position
        DurationReportHelper.reportAnimDuration(videoExtender.videoView)
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        super.onResume(position, fromUser)
        // Unlike onReplay, the height is restored here without checking needRecover.
        videoExtender.recoverHeight()
        LogUtil.debug(this.className, "Video view onResume, Video view height is recover to mMiddleVideoHeight")
        DurationReportHelper.recordAnimStart(videoExtender.videoView, videoExtender.pageId, videoExtender.reportExtra)
    }

    override fun onCompletion() {
        videoExtender.dataReporter.report("avPlayAction", toJSONObject2(mapOf(
                Pair("op", "videoPlayComplete")
        )), null)
        // The small height set here is what onReplay replaces, since needRecover is set just
        // after.
        videoExtender.applyVideoHeight(videoExtender.smallVideoHeight)
        videoExtender.needRecover = true
        DurationReportHelper.reportAnimDuration(videoExtender.videoView)
    }

    override fun onStop() {
    }
}
