/*
 * Gathers startup, buffering and seek timings for one audio or video player from its state
 * callbacks and sends them as one "media" report row. onAvailable picks the event names by player
 * type and starts the duration clock. onPrepared, onReceiveFirstIFrame and onVideoOpened measure
 * startup costs, while the buffering and seek callbacks count stalls. Pause, stop, completion and
 * recycle each call reportEvent, which sends and then resets only when a duration clock is running
 * and a flow id is known.
 */
package com.tencent.dorlevel.av.listener.report

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.player.AbstractAudioPlayer
import com.tencent.dorlevel.av.player.ExtraReportData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.FeedDataConverter

class AVPlayerReporterV2 : AudioStateChangedListener, VideoStateChangedListener {

    companion object

    /**
     * Kept only so checkPlayerFlowId can read playFlowId.
     */
    private var player: IAVPlayer? = null
    private var scene: Int = 0
    private var clickTime: Long = 0
    private var preparingTime: Long = 0
    private var preparedTime: Long = 0
    private var videoStartPlayTime: Long = 0
    private var preparingCost: Long = 0
    private var firstFrameRenderCost: Long = 0
    private var videoOpenTime: Long = 0
    /**
     * Latch so that only the first buffering longer than 1200 ms in a flow sets
     * realSecondBufferCost.
     */
    private var realSecondBufferOccur: Boolean = false
    private var realSecondBufferCost: Long = 0
    private var preparedCost: Long = 0
    private var secondBufferCost: Long = 0
    private var isBuffering: Boolean = false
    /**
     * Latch so that only the first counted buffering in a flow sets secondBufferCost.
     */
    private var secondBufferOccur: Boolean = false
    private var bufferStartTime: Long = 0
    private var bufferCount: Int = 0
    private var seekStartTime: Long = 0
    private var isSeeking: Boolean = false
    private var seekBufferCount: Long = 0L
    private var seekCount: Int = 0
    var id: String? = null
    var sectionId: String? = null
    private var reportEventName: String = ""
    private var errorEventName: String = ""
    /**
     * While this is empty, reportEvent sends nothing and resets nothing.
     */
    private var flowId: String = ""
    private var errorCode: Int = -1
    /**
     * Holds "what-extra-subCode"; for example, onError(1, 2, 3) gives "1-2-3".
     */
    private var errorInfo: String = ""
    private var sourceType: Int = -1

    var videoType = 1

    override fun onExtraReportInfo(data: ExtraReportData) {
        scene = data.extraCode
    }

    override fun onAvailable(iavPlayer: IAVPlayer?) {
        this.player = iavPlayer
        // Audio players report as "audio_v2" and every other player as "video_v2".
        if (iavPlayer is AbstractAudioPlayer) {
            reportEventName = "audio_v2"
            errorEventName = "audio_error_v2"
        } else {
            reportEventName = "video_v2"
            errorEventName = "video_error_v2"
        }
        // Starts the duration clock; onReceiveFirstIFrame and onResume restart it later.
        videoOpenTime = System.currentTimeMillis()
        sourceType = getSourceType(iavPlayer?.source)
        checkPlayerFlowId()
    }

    override fun onPreparing() {
        preparingTime = System.currentTimeMillis()
        // Re-reads the flow id, so a new id at prepare time clears both stall latches.
        checkPlayerFlowId()
    }

    override fun onPrepared() {
        preparedTime = System.currentTimeMillis()
        // For example, preparing at 2000 and prepared at 2350 gives a cost of 350.
        preparingCost = preparedTime - preparingTime
    }


    override fun onReceiveFirstIFrame() {
        videoStartPlayTime = System.currentTimeMillis()
        // Measured from preparedTime, which reset sets back to 0.
        firstFrameRenderCost = videoStartPlayTime - preparedTime
        videoOpenTime = videoStartPlayTime
    }

    override fun onVideoOpened() {
        preparedCost = System.currentTimeMillis() - preparedTime
    }

    override fun onSeekToPosition(oldPosition: Int, newPosition: Int, playing: Boolean, fromUser: Boolean) {
        // A second seek call while one is open closes it through onSeekEnd instead of starting a
        // new one.
        if (!isSeeking) {
            isSeeking = true
            seekStartTime = System.currentTimeMillis()
        } else {
            onSeekEnd()
        }
    }

    override fun onSeekEnd() {
        if (isSeeking) {
            isSeeking = false
            seekCount++
            // a seek taking longer than 1.2s counts as a buffering seek
            if ((System.currentTimeMillis() - seekStartTime) > 1200) {
                seekBufferCount++
            }
        }
    }

    override fun onBufferingStart(playing: Boolean) {
        // A repeated start closes the open stall through onBufferingEnd and does not open a new
        // one.
        if (!isBuffering) {
            isBuffering = true
            bufferStartTime = System.currentTimeMillis()
        } else {
            onBufferingEnd(true)
        }
    }

    override fun onBufferingEnd(playing: Boolean) {
        if (isBuffering) {
            isBuffering = false
            // Stalls that end while a seek is open are not counted.
            if (!isSeeking) {
                bufferCount++
                val cost = System.currentTimeMillis() - bufferStartTime
                if (!secondBufferOccur) {
                    secondBufferOccur = true
                    secondBufferCost = cost
                }
                // A first stall of 800 ms sets only secondBufferCost; a later stall of 1500 ms
                // then sets realSecondBufferCost to 1500.
                if (cost > 1200 && !realSecondBufferOccur) {
                    realSecondBufferOccur = true
                    realSecondBufferCost = cost
                }
            }
        }
    }

    override fun onPause(position: Int, fromUser: Boolean) {
        reportEvent("pause")
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        // The pause report zeroed the clock, so resuming restarts the measured duration.
        videoOpenTime = System.currentTimeMillis()
    }

    override fun onStop() {
        reportEvent("onStop")
    }

    override fun onCompletion() {
        reportEvent("onCompletion")
    }

    override fun onRecycle() {
        reportEvent("onRecycle")
    }

    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        errorCode = what
        // Uses a pooled builder and returns it to the pool after copying out the string.
        errorInfo = StringOptimizer.obtainStringBuilder()
                .append(what)
                .append('-').append(extra)
                .append('-').append(subCode)
                .let { val info = it.toString(); StringOptimizer.recycleStringBuilder(it); info }
        return true
    }

    private fun reportEvent(eventName: String) {
        // Zero means no clock has started since the last report. For example, a pause reports and
        // resets, so an onStop with no resume in between sends nothing.
        if (videoOpenTime > 0) {
            // For example, a clock started at 1000 and a pause at 6000 give a duration of 5000.
            val duration = System.currentTimeMillis() - videoOpenTime
            // Without a flow id nothing is sent, and the counters keep adding up until a later
            // report.
            if (flowId.isNotEmpty()) {
                ReportManager2.report("media", reportEventName, FeedDataConverter.convert(flowId)
                        , preparingCost.toString()
                        , firstFrameRenderCost.toString()
                        , preparedCost.toString()
                        , realSecondBufferCost.toString()
                        , bufferCount.toString()
                        , secondBufferCost.toString()
                        , errorInfo
                        , sourceType.toString()
                        , duration.toString()
                )
                reset()
            }
        }
    }

    // -1: no source, 1: http url, 2: local file, 0: anything else
    private fun getSourceType(source: String?): Int {
        return if (source == null) {
            -1
        } else if (source.startsWith("http")) {
            1
        } else if (source.startsWith("file")) {
            2
        } else {
            0
        }
    }

    private fun checkPlayerFlowId() {
        val playFlowId = player?.playFlowId ?: ""
        // A changed id, including one that becomes empty, clears both latches, so the next stalls
        // set their costs again.
        if (playFlowId != flowId) {
            flowId = playFlowId
            realSecondBufferOccur = false
            secondBufferOccur = false
        }
    }

    /**
     * Leaves both stall latches, flowId, sourceType and the event names untouched. The latches
     * stay set until the flow id changes.
     */
    private fun reset() {
        videoOpenTime = 0
        clickTime = 0
        preparingTime = 0
        preparedTime = 0
        preparingCost = 0
        videoStartPlayTime = 0
        firstFrameRenderCost = 0
        preparedCost = 0
        realSecondBufferCost = 0
        secondBufferCost = 0
        bufferStartTime = 0
        bufferCount = 0
        isBuffering = false
        isSeeking = false
        seekStartTime = 0
        seekCount = 0
        seekBufferCount = 0L
        errorInfo = ""
    }
}
