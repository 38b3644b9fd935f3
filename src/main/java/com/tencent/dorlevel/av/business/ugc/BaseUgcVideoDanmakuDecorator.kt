/*
 * Adapts the shared danmaku decorator to UGC posts. It supplies a UGC data source and a lazily
 * built report config. When a post is set, it copies the post's margin, work id, type and author
 * into the danmaku manager. It turns danmaku on once the player is bound or starts. Both
 * onPlayerBound and onPlayerStart run the same check, so whichever arrives after playback has
 * started enables danmaku; the bound call also disables the player's controller.
 */
package com.tencent.dorlevel.av.business.ugc

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.business.danmaku.BaseDanmakuDecorator
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.danmaku.report.VideoDanmakuReportConfig
import com.tencent.dorlevel.danmaku.source.UgcVideoDanmakuSource
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.PostData

abstract class BaseUgcVideoDanmakuDecorator : BaseDanmakuDecorator(), VideoViewDecorator.RespondPlayerState, VideoViewDecorator.UgcVideoCallback {

    /**
     * Created on first access and then reused, so every getReportConfig call returns the same
     * instance.
     */
    protected val reportConfig: VideoDanmakuReportConfig by lazy { VideoDanmakuReportConfig() }

    override fun getDataSource(): UgcVideoDanmakuSource {
        return UgcVideoDanmakuSource()
    }

    override fun getReportConfig(): ReportConfig {
        return reportConfig
    }

    override fun onUgcVideoInfoSet(postData: PostData) {
        danmakuManager.topMargin = postData.topMargin
        // An empty video list gives an empty work id instead of null, and a null post type falls
        // back to 0.
        danmakuManager.workId = (postData.videos.firstOrNull()?.videoUrl ?: "")
        danmakuManager.type = (postData.type ?: 0)
        val danmakuItem = danmakuManager.danmakuItem
        danmakuItem.type = 3
        danmakuItem.topMargin = postData.topMargin
        danmakuItem.authorId = postData.author.uin.toString()
        val builder = StringOptimizer.obtainStringBuilder()
            .append("onUgcVideoInfoSet: postData=").append(postData)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.i(TAG, builder.toString())
    }

    override fun onPlayerBound() {
        openDanmakuIfNeeded()
        videoView.controller.setControllerEnabled(false)
    }

    override fun onPlayerAdStart() {}

    override fun onPlayerStart() {
        openDanmakuIfNeeded()
    }

    // Danmaku is shown only when the user turned it on, a player exists and playback has started
    private fun openDanmakuIfNeeded() {
        // With danmaku switched on and a player attached but playback not yet started, nothing
        // happens until onPlayerStart checks again.
        val shouldEnableDanmaku = decorators.isDanmakuOpen && decorators.player != null && videoView.isStarted()
        val builder = StringOptimizer.obtainStringBuilder()
            .append("openDanmakuIfNeeded: shouldEnableDanmaku=").append(shouldEnableDanmaku)
            .append(", isOpen=").append(decorators.isDanmakuOpen)
            .append(", isStarted=").append(videoView.isStarted())
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.i(TAG, builder.toString())
        if (shouldEnableDanmaku) {
            decorators.enableDanmaku()
        }
    }

    companion object {
        private const val TAG = "BaseUgcVideoDanmakuDecorator"
    }
}
