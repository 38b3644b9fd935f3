/*
 * Forwards traced play durations to DurationReportHelper as detailed audio-video duration reports.
 */
package com.tencent.dorlevel.hybrid.titlebar.extender

import com.tencent.dorlevel.av.business.VideoBusinessType
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.report.duration.DurationReportHelper

class TraceDurationListener(private val view: BoodoVideoView, private val videoView: BoodoVideoView,
                            private val videoExtender: VideoExtender,
                            private val businessType: VideoBusinessType, private val enabled: Boolean,
                            private val width: Int, private val height: Int) : VideoUserActionListener {

    /**
     * The reported position is totalDuration once view reports completion, and otherwise
     * videoView's currentPosition. Completion is checked on view, but the position is read from
     * videoView.
     */
    override fun onTraceDuration(duration: Int, totalDuration: Int) {
        DurationReportHelper.reportDetailAVDuration(duration, "4", totalDuration,
                if (view.isCompleted) totalDuration else videoView.currentPosition,
                videoExtender.audioAlgorithmInfo)
    }
}
