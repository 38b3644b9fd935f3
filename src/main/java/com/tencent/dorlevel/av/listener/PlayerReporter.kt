/*
 * Collects playback metrics for one player (startup latency, first I-frame latency, buffering
 * stalls, play duration and error state) from player and audio callbacks, and sends them as one
 * statistics record. onAvailable supplies the source url and the audio or video type. Pause,
 * completion, permission timeout and error each call reportData, which sends the record, adds an
 * error report when state is nonzero, and then resets the counters so the next report covers only
 * what follows.
 */
package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.av.VideoErrorInfoReportHandler
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.player.AbstractAudioPlayer
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.view.toStringExt

class PlayerReporter : SimpleVideoStateChangeListener(), AudioStateChangedListener {

    private var player: IAVPlayer? = null

    var id: String? = null
    var sectionId: String? = null
    /**
     * With 1 the report key is id alone; any other value gives "id-sectionId", and the value is
     * also passed on to the error report.
     */
    var postType: Int = 1   //1整个点播，其他按 sectionId 片段上报

    /**
     * 0 means no error; onError sets 2 when the network is available and 4 when it is not, and any
     * nonzero value triggers the extra error report.
     */
    private var state = 0
    private var errorCode = -1
    private var type = ""
    private var url: String = ""
    private var errorInfo: String = ""

    //缓冲
    private var isBufferStart = false
    private var bufferStartTime = 0L
    private var bufferCount = 0

    //首次缓冲
    private var prepareStartTime = 0L
    private var firstBufferTime = 0L
    /**
     * Measured from the same prepareStartTime as firstBufferTime, but it ends at the first
     * I-frame.
     */
    private var firstIBufferTime = 0L
    /**
     * Holds the length of the first completed buffering stall only, despite the name.
     */
    private var secondBufferTime = 0L

    //播放时长
    private var videoStartPlayTime = 0L


    override fun onAvailable(player: IAVPlayer?) {
        this.player = player
        this.url = player?.source ?: ""
        this.type = if (player is AbstractAudioPlayer) "audio" else "video"
    }


    override fun onStart() {
        videoStartPlayTime = System.currentTimeMillis()
    }

    override fun onPreAdPreparing() {
        prepareStartTime = System.currentTimeMillis()
    }

    override fun onPreAdPrepared() {
        // The guard stops an elapsed time being counted from zero when no preparing callback set
        // the start.
        if (prepareStartTime > 0) {
            firstBufferTime = System.currentTimeMillis() - prepareStartTime
        }
    }

    override fun onPreparing() {
        // When the pre-ad has already measured firstBufferTime, main-content preparing does not
        // restart the clock, so the ad's startup time is the one reported.
        if (firstBufferTime == 0L) {
            prepareStartTime = System.currentTimeMillis()
        }
    }

    override fun onPrepared() {
        if (firstBufferTime == 0L && prepareStartTime > 0) {
            firstBufferTime = System.currentTimeMillis() - prepareStartTime
        }
    }

    override fun onDefinitionRetrieved(currentClarify: Int, list: MutableList<VideoDefinition>) {
    }

    override fun onDefinitionChanged(definition: VideoDefinition?) {
    }

    override fun onReceiveFirstIFrame() {
        if (firstIBufferTime == 0L && prepareStartTime > 0) {
            firstIBufferTime = System.currentTimeMillis() - prepareStartTime
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    override fun onPause(position: Int, fromUser: Boolean) {
        reportData()
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        videoStartPlayTime = System.currentTimeMillis()
    }

    override fun onSeekToPosition(oldPosition: Int, newPosition: Int, playing: Boolean, fromUser: Boolean) {

    }

    override fun onPlaying(duration: Int, currentPosition: Int) {
    }

    override fun onBufferingStart(playing: Boolean) {
        // A repeated start while already buffering keeps the original start time, so one stall is
        // counted once.
        if (!isBufferStart) {
            isBufferStart = true
            bufferStartTime = System.currentTimeMillis()
        }
    }

    override fun onBufferingEnd(playing: Boolean) {
        if (isBufferStart) {
            bufferCount++
            if (bufferCount == 1) {
                secondBufferTime = System.currentTimeMillis() - bufferStartTime
            }
            isBufferStart = false
        }
    }

    override fun onBufferUpdate(percent: Int) {
    }

    override fun onStop() {
    }

    override fun onCompletion() {
        reportData()
    }

    override fun onPermissionTimeout() {
        reportData()
    }

    override fun onDestroy() {
    }

    override fun onRecycle() {
    }

    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        this.errorCode = what
        this.errorInfo = "$what-$extra-$subCode"
        this.state = if (NetworkUtil.isNetworkAvailable()) {
            2
        } else {
            4
        }
        reportData()
        return true
    }


    override fun onFftDataCapture(fft: ByteArray, samplingRate: Int) {
    }

    private fun reportData() {
        // Time since the last start or resume: a resume at 10000 and a pause at 25000 give 15000.
        // It is 0 if neither has fired since the last reset.
        val playTime = if (videoStartPlayTime > 0) {
            System.currentTimeMillis() - videoStartPlayTime
        } else {
            0
        }
        LogUtil.d(TAG, "reportData type = $type, postType = $postType,  id = $id, sectionId = $sectionId, url = $url")
        ReportManager.reportStatistics(
                "media",
                type,
                url,
                state.toString(),
                errorInfo,
                firstBufferTime.toString(),
                secondBufferTime.toString(),
                bufferCount.toString(),
                player?.playerId?.toString() ?: "unKnown",
                firstIBufferTime.toString(),
                playTime.toString(),
                if (postType == 1) id.toStringExt() else "${id}-${sectionId}")
        if (state != 0) {
            VideoErrorInfoReportHandler.report(url, postType, id.toStringExt(), errorCode)
        }
        // Resets only the metrics. url, type, id and player stay, so later segments of the same
        // source report under the same key.
        init()
    }

    private fun init() {
        state = 0
        errorCode = -1
        errorInfo = ""
        isBufferStart = false
        bufferStartTime = 0L
        bufferCount = 0
        firstBufferTime = 0L
        firstIBufferTime = 0L
        prepareStartTime = 0L
        secondBufferTime = 0L
        videoStartPlayTime = 0L
    }

    companion object {
        const val TAG = "PlayerReporter"
    }

}
