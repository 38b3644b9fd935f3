package com.tencent.dorlevel.av.listener

import android.os.SystemClock
import com.tencent.dorlevel.av.cache.GlobleMediaStatusContext
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.ReportTouchFeedsHandler
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.TimeUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.PostData

/**
 * Reports one feed read per onAvailable, plus play durations measured on the elapsedRealtime clock
 * so that wall-clock changes don't skew them.
 */
class AVPlayCountReportListener : VideoStateChangedListener, AudioStateChangedListener {

    companion object {
        const val TAG = "AVPlayCountReportListener"
    }

    /** Errors are answered as a video listener does: not handled here. */
    override fun onError(what: Int, extra: Int, subCode: Int): Boolean = super<VideoStateChangedListener>.onError(what, extra, subCode)

    var mediaDuration: Long = 0
    var data: BaseData? = null
    private var isNeedReport = false
    private var avPlayer: IAVPlayer? = null
    var isNeedReportDuration = false

    private var startTimeMill = 0L

    override fun onStart() {
        report()
        // Set after report() so each measured segment begins when playback starts. onResume starts
        // a new segment after a pause.
        startTimeMill = SystemClock.elapsedRealtime()
    }

    override fun onPreAdStart() {
        report()
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        super<VideoStateChangedListener>.onResume(position, fromUser)
        startTimeMill = SystemClock.elapsedRealtime()
    }

    override fun onPause(position: Int, fromUser: Boolean) {
        super<VideoStateChangedListener>.onPause(position, fromUser)
        // Measures from the last onStart or onResume up to now. onStop and onCompletion use the
        // same start.
        reportDuration(startTimeMill)
    }

    override fun onStop() {
        super<VideoStateChangedListener>.onStop()
        reportDuration(startTimeMill)
    }

    override fun onCompletion() {
        super<VideoStateChangedListener>.onCompletion()
        reportDuration(startTimeMill)
    }

    override fun onAvailable(player: IAVPlayer?) {
        avPlayer = player
        // Arms report() so that only the first onStart or onPreAdStart after this call sends a
        // read report.
        isNeedReport = true
    }

    private fun report() {
        if (isNeedReport) {
            var url = ""
            avPlayer?.let {
                url = it.source ?: ""
            }
            // Stays empty when data is null or not one of the three types below, and the read is
            // still reported.
            var id = ""
            data?.let {
                when (it) {
                    is PostData -> {
                        id = it.postId
                    }
                    is ComicFeedItemData -> {
                        id = it.id
                    }
                    is ProfileDynamicItemData -> {
                        id = it.postId
                    }
                }
            }
            ReportTouchFeedsHandler.reportFeedsRead(id)
            LogUtil.d(TAG, "report url is $url is is $id")
            // Cleared so the later onStart that follows a pre-roll ad doesn't report the same read
            // again.
            isNeedReport = false
        }
    }

    private fun reportDuration(startTimeMill: Long) {
        if (isNeedReportDuration) {
            val duration = TimeUtil.getSecondDuration(startTimeMill, SystemClock.elapsedRealtime())
            // Segments that come out as zero or negative seconds are not reported.
            if (duration > 0) {
                //上报播放器的播放时长
                data?.run {
                    ReportManager.reportBizData(pageId = page_Id, source = "4", op = "40027", toUid = reportToUin, duration = duration, objType = reportObjType, retId = reportRetId)
                    LogUtil.d("${TAG}_report_duration", "report duration directly : ret_id:$reportRetId page_id:$page_Id duration:$duration")
                    reportAction(this, duration)
                }
            }
        }
    }

    private fun reportAction(data: BaseData, duration: Long) {
        ReportManager.reportBizData(
                pageId = "140",
                source = "4",
                toUid = data.reportToUin,
                objectReserve1 = mediaDuration.toInt(),
                op = if (data.postItemType == 13) "40110" else "40111",
                num = duration.toString(),
                objType = data.reportObjType,
                retId = data.reportRetId,
                traceId = GlobleMediaStatusContext.result.data.traceId)

        reportAlgorithmAction(data, duration)
    }

    /**
     * @param data feed item data
     * @param duration: unit: second
     */
    private fun reportAlgorithmAction(data: BaseData, duration: Long) {
        // Only post item type 14 has an oid type (156). All other types send -1.
        val reportType = when (data.postItemType) {
            14 -> {
                156
            }
            else -> {
                -1
            }
        }

        //trkUrl oid类型传漫画视频时，时长保持为漫画原时长不上报。
        val playDuration = if (reportType != 155 && duration >= 3600) {
            3600L
        } else {
            duration
        }
        var feedType = 0
        val algorithmInfo: AlgorithmInfo
        if (data is PostData) {
            feedType = data.reportFeedType
            algorithmInfo = data.algorithmInfo
                    ?: RecommendUtil.getAlgorithmInfo()
        } else if (data is ProfileDynamicItemData) {
            feedType = data.reportFeedType
            algorithmInfo = RecommendUtil.getAlgorithmInfo()
            algorithmInfo.rule = data.rule
            algorithmInfo.algorithmSource = data.algorithmSource
        } else {
            algorithmInfo = RecommendUtil.getAlgorithmInfo()
        }

        RecommendUtil.algorithmReport(
                operType = reportType,
                itemId = data.sourceId,
                pageId = data.page_Id,
                position = data.reportPosition.toIntOrDefault(0),
                algorithmInfo = algorithmInfo,
                itemType = data.postItemType,
                feedType = feedType,
                sceneId = data.dispatchId,
                watchTime = playDuration)
    }

    override fun onFftDataCapture(fft: ByteArray, samplingRate: Int) {

    }
}
