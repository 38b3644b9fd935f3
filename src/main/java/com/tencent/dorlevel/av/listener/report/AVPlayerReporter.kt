/*
 * Collects startup, buffering and error metrics for one audio or video player from its state
 * callbacks and reports them once per playback segment. onAvailable records the source and media
 * kind, preparing and frame callbacks measure startup delays from prepareStartTime, and buffering
 * callbacks count stalls. Pause, completion, recycle, permission timeout and error all funnel into
 * reportData, which sends a report, then clears the metrics through resetState so the next segment
 * starts fresh.
 */
package com.tencent.dorlevel.av.listener.report

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.VideoErrorInfoReportHandler
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.player.AbstractAudioPlayer
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.view.FeedDataConverter

class AVPlayerReporter : AudioStateChangedListener, VideoStateChangedListener {

    private var player: IAVPlayer? = null

    /**
     * Zero means no error this segment; onError sets 2 when the network is available and 4
     * otherwise, and any nonzero value forces a report plus an error-info report.
     */
    private var networkState = 0
    private var isBufferStart = false
    private var bufferCount = 0
    private var bufferStartTime: Long = 0
    private var firstBufferTime: Long = 0
    private var firstIBufferTime: Long = 0
    /**
     * Duration of the first stall only; later stalls just raise bufferCount.
     */
    private var secondBufferTime: Long = 0
    private var prepareStartTime: Long = 0
    private var videoStartPlayTime: Long = 0
    private var url = ""
    private var type = ""
    private var errorCode = -1
    private var errorInfo = ""

    var id: String? = null

    var sectionId: String? = null

    var postType = 1

    override fun onAvailable(player: IAVPlayer?) {
        this.player = player
        url = this.player?.source ?: ""
        type = if (player is AbstractAudioPlayer) "audio" else "video"
    }

    override fun onStart() {
        videoStartPlayTime = System.currentTimeMillis()
    }

    override fun onPreAdPrepared() {
        // Unlike onPrepared this overwrites any earlier value, and onPrepared then keeps it
        // because firstBufferTime is no longer zero.
        if (prepareStartTime > 0) {
            firstBufferTime = System.currentTimeMillis() - prepareStartTime
        }
    }

    override fun onPreparing() {
        // The clock starts only while no startup delay exists, so preparing again within a segment
        // keeps the original start; preparing at 1000 and prepared at 1350 gives 350.
        if (firstBufferTime == 0L) {
            prepareStartTime = System.currentTimeMillis()
        }
    }

    override fun onPrepared() {
        if (firstBufferTime == 0L && prepareStartTime > 0) {
            firstBufferTime = System.currentTimeMillis() - prepareStartTime
            LogUtil.debug(TAG, "onPrepared, firstBufferTime=" + firstBufferTime)
        }
    }

    override fun onReceiveFirstIFrame() {
        // Measured from the same start, so preparing at 1000 and a first I-frame at 1600 gives
        // 600.
        if (firstIBufferTime == 0L && prepareStartTime > 0) {
            firstIBufferTime = System.currentTimeMillis() - prepareStartTime
            LogUtil.debug(TAG, "onReceiveFirstIFrame, firstIBufferTime=" + firstIBufferTime)
        }
    }

    override fun onPause(position: Int, fromUser: Boolean) {
        reportData()
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        videoStartPlayTime = System.currentTimeMillis()
    }

    override fun onBufferingStart(playing: Boolean) {
        // Repeated start callbacks keep the earliest start time.
        if (!isBufferStart) {
            isBufferStart = true
            bufferStartTime = System.currentTimeMillis()
        }
    }

    override fun onBufferingEnd(playing: Boolean) {
        // An end with no matching start is ignored.
        if (isBufferStart) {
            bufferCount++
            if (bufferCount == 1) {
                secondBufferTime = System.currentTimeMillis() - bufferStartTime
            }
            isBufferStart = false
        }
    }

    override fun onCompletion() {
        reportData()
    }

    override fun onRecycle() {
        reportData()
    }

    override fun onPermissionTimeout() {
        reportData()
    }

    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        errorCode = what
        // Formats the error as what-extra-subCode, so codes 1, 2, 3 give "1-2-3".
        errorInfo = StringOptimizer.obtainStringBuilder().append(what).append('-').append(extra).append('-').append(subCode).let {
            StringOptimizer.recycleStringBuilder(it)
            return@let it.toString()
        }
        networkState = if (NetworkUtil.isNetworkAvailable()) 2 else 4
        reportData()
        return true
    }

    private fun reportData() {
        // A pause before any start or resume and with no error sends nothing, yet the state below
        // is still reset.
        if (videoStartPlayTime > 0 || networkState != 0) {
            // Elapsed time since the last start or resume, clamped to zero if the clock reads
            // earlier than that moment.
            var loadTime = if (videoStartPlayTime > 0) System.currentTimeMillis() - videoStartPlayTime else 0L

            if (loadTime < 0L) {
                loadTime = 0L
            }

            // The last argument is the converted id when postType is 1, otherwise "id-sectionId",
            // for example "a-b".
            ReportManager2.report(
                    "media", type, url, networkState.toString(), errorInfo, firstBufferTime.toString(), secondBufferTime.toString(),
                    bufferCount.toString(), player?.playerId?.toString() ?: "unKnown", firstIBufferTime.toString(), loadTime.toString(),
                    if (postType == 1) FeedDataConverter.convert(id) else StringOptimizer.obtainStringBuilder().append(id).append('-').append(sectionId).let {
                        StringOptimizer.recycleStringBuilder(it)
                        return@let it.toString()
                    }
            )
        }

        // Only an error sets networkState, so this runs only for segments ending in onError.
        if (networkState != 0) {
            // 上报视频错误信息
            VideoErrorInfoReportHandler.report(url, postType, FeedDataConverter.convert(id), errorCode)
        }

        LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder().append("reportData type = ").append(type).append(", postType = ").append(postType).append(",  id = ").append(id).append(", sectionId = ").append(sectionId).append(", url = ").append(url).let {
            StringOptimizer.recycleStringBuilder(it)
            return@let it.toString()
        })
        // Player, url, type and ids survive the reset, so later segments are reported against the
        // same source.
        resetState()
    }

    private fun resetState() {
        networkState = 0
        errorCode = -1
        errorInfo = ""
        isBufferStart = false
        bufferStartTime = 0
        bufferCount = 0
        firstBufferTime = 0
        firstIBufferTime = 0
        secondBufferTime = 0
        prepareStartTime = 0
        videoStartPlayTime = 0
    }

    companion object {
        const val TAG = "AVPlayerReporter"
    }
}
