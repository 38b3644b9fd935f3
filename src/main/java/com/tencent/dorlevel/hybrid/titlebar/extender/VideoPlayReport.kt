/*
 * Tracks one video start at a time through a fixed chain of steps from click to first frame,
 * stamping the wall-clock time of each step and reporting all five stamps once the chain
 * completes. changeState is the only entry point. It checks the requested step against nextState,
 * merges any non-empty metadata, records the stamp, and on the first frame reports and resets to
 * idle. All fields live on a single object, so calls for two videos interleave into one record.
 */
package com.tencent.dorlevel.hybrid.titlebar.extender

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil

object VideoPlayReport {
    private const val TAG = "VideoPlayReport"

    /**
     * Advanced only by changeState; checkState decides which transitions are accepted.
     */
    private var currentState : VideoReportState = VideoReportState.VIDEO_STATE_STATE_IDLE

    private var prepareInitTimeStamp: Long = 0
    private var clickTimeStamp: Long = 0
    private var willAppearTimeStamp: Long = 0
    private var callPlayTimeStamp: Long = 0
    private var firstIFrameTimeStamp: Long = 0
    private var from: String = ""
    private var videoType: String = ""
    private var videoId: String = ""
    private var playerType: String = ""

    /**
     * Returns every field to its initial value; it is reached only through changeState with IDLE.
     */
    private fun reset() {
        currentState = VideoReportState.VIDEO_STATE_STATE_IDLE

        clickTimeStamp = 0
        prepareInitTimeStamp = 0
        willAppearTimeStamp = 0
        callPlayTimeStamp = 0
        firstIFrameTimeStamp = 0
        from = ""
        videoType = ""
        videoId = ""
        playerType = ""
    }

    /**
     * Gives the one step that may follow currentState; after FIRST_I_FRAME the chain wraps back to
     * IDLE.
     */
    private fun nextState(): VideoReportState {
        return when (currentState) {
            VideoReportState.VIDEO_STATE_STATE_IDLE -> VideoReportState.VIDEO_STATE_STATE_CLICK
            VideoReportState.VIDEO_STATE_STATE_CLICK -> VideoReportState.VIDEO_STATE_PREPARE_INIT
            VideoReportState.VIDEO_STATE_PREPARE_INIT -> VideoReportState.VIDEO_STATE_WILL_APPEAR
            VideoReportState.VIDEO_STATE_WILL_APPEAR -> VideoReportState.VIDEO_STATE_CALL_PLAY
            VideoReportState.VIDEO_STATE_CALL_PLAY -> VideoReportState.VIDEO_STATE_FIRST_I_FRAME
            VideoReportState.VIDEO_STATE_FIRST_I_FRAME -> VideoReportState.VIDEO_STATE_STATE_IDLE
        }
    }

    /**
     * Requests a step; the metadata arguments are optional, and an empty string keeps the value
     * set by an earlier step. Example: with currentState at WILL_APPEAR, CALL_PLAY is accepted,
     * but FIRST_I_FRAME is logged and dropped with nothing changed.
     */
    fun changeState(state: VideoReportState, from: String = "", videoType: String = "", videoId: String = "", playerId: String = "") {
        if (!checkState(state)) {
            LogUtil.instance.warn(TAG, StringOptimizer.obtainStringBuilder().
                append("changeState, checkState error, ").
                append("state=").
                append(state).
                append(", currentState=").
                append(currentState).
                append(", nextState=").
                append(nextState()).apply { StringOptimizer.recycleStringBuilder(this) }.toString())
            return
        }

        // Metadata is merged before the step is applied, so a move to IDLE wipes it again in
        // reset().
        if (from.isNotEmpty()) {
            this.from = from
        }
        if (videoType.isNotEmpty()) {
            this.videoType = videoType
        }
        if (videoId.isNotEmpty()) {
            this.videoId = videoId
        }
        if (playerId.isNotEmpty()) {
            this.playerType = playerId
        }

        currentState = state

        when (currentState) {
            VideoReportState.VIDEO_STATE_STATE_IDLE -> reset()
            VideoReportState.VIDEO_STATE_STATE_CLICK -> clickTimeStamp = System.currentTimeMillis()
            VideoReportState.VIDEO_STATE_PREPARE_INIT -> prepareInitTimeStamp = System.currentTimeMillis()
            VideoReportState.VIDEO_STATE_WILL_APPEAR -> willAppearTimeStamp = System.currentTimeMillis()
            VideoReportState.VIDEO_STATE_CALL_PLAY -> callPlayTimeStamp = System.currentTimeMillis()
            // Stamps the last step, reports, then recurses once with IDLE, which checkState always
            // accepts, to clear everything for the next video.
            VideoReportState.VIDEO_STATE_FIRST_I_FRAME -> {
                firstIFrameTimeStamp = System.currentTimeMillis()
                doReport()
                changeState(VideoReportState.VIDEO_STATE_STATE_IDLE)
            }
        }
    }

    /**
     * IDLE and CLICK are accepted from any state, so a new click restarts a run midway; the later
     * stamps of the old run stay until those steps are repeated and overwrite them.
     */
    private fun checkState(state: VideoReportState): Boolean {
        return state == VideoReportState.VIDEO_STATE_STATE_IDLE || state == VideoReportState.VIDEO_STATE_STATE_CLICK || nextState() == state
    }

    /**
     * A stamp of 0 means that step was not recorded since the last reset; all five must be set for
     * a report.
     */
    private fun checkValid(): Boolean {
        return clickTimeStamp > 0 && prepareInitTimeStamp > 0 && willAppearTimeStamp > 0 && callPlayTimeStamp > 0 && firstIFrameTimeStamp > 0
    }

    /**
     * Called only from the FIRST_I_FRAME step, before the reset, so the fields still hold this
     * run's values.
     */
    private fun doReport() {
        if (checkValid()) {
            // Reserves in order: from, videoType, videoId, an empty fourth, then the stamps and
            // the player type.
            ReportManager.reportStatistics(
                "media",
                "video_play",
                from,
                videoType,
                videoId,
                "",
                clickTimeStamp.toString(),
                prepareInitTimeStamp.toString(),
                willAppearTimeStamp.toString(),
                callPlayTimeStamp.toString(),
                firstIFrameTimeStamp.toString(),
                playerType
            )
        }

        // Runs whether or not checkValid passed, so a dropped report still leaves a log line.
        LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().
            append("changeState, ").
            append("currentState=").
            append(currentState).
            append(", from=").
            append(from).
            append(", videoType=").
            append(videoType).
            append(", videoId=").
            append(videoId).
            append(", ").
            append("clickTimeStamp=").
            append(clickTimeStamp).
            append(", prepareInitTimeStamp=").
            append(prepareInitTimeStamp).
            append(", willAppearTimeStamp=").
            append(willAppearTimeStamp).
            append(',').
            append(" callPlayTimeStamp=").
            append(callPlayTimeStamp).
            append(", firstIFrameTimeStamp=").
            append(firstIFrameTimeStamp).
            append(", playerType=").append(playerType).apply { StringOptimizer.recycleStringBuilder(this) }.toString())
    }
}
