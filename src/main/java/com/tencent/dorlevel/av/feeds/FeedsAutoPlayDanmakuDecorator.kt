/*
 * Danmaku decorator for auto-playing feed videos: when a post's video info arrives it resets the
 * danmaku manager and tags it with the post's page id and vid, a controller reset calls
 * disableDanmaku(false) without the parent's handling, the config is a lazily built auto-play
 * config, and isDanmakuOpen decides whether danmaku show at all.
 */
package com.tencent.dorlevel.av.feeds

import com.tencent.dorlevel.av.business.ugc.BaseUgcVideoDanmakuDecorator
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.danmaku.config.BoodoAutoPlayDanmakuConfig
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.phegda.ChannelConfig
import com.tencent.dorlevel.phegda.PhegdaManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.PostData

class FeedsAutoPlayDanmakuDecorator : BaseUgcVideoDanmakuDecorator() {

    companion object {
        private const val TAG = "FeedsAutoPlayDanmakuDecorator"
    }

    private val config by lazy { BoodoAutoPlayDanmakuConfig() }

    override fun onUgcVideoInfoSet(postData: PostData) {
        super.onUgcVideoInfoSet(postData)
        danmakuManager.reset()
        danmakuManager.apply {
            reportFourthId = postData.pageId()
            workId = postData.vid
        }
    }

    override fun onControllerReset(resetSeekBar: Boolean) {
        disableDanmaku(false)
    }

    override fun getDanmakuConfig(): BoodoDanmakuConfig {
        return config
    }

    override fun isDanmakuOpen(): Boolean {
        // A debug account setting overrides both checks below.
        val isDanmakuOpen = if (AccountHelper.isForceShowDanmaku) {
            LogUtil.i(TAG, "isDanmakuOpen: true, debug setting set force show danmaku.")
            true
        } else {
            // The threshold comes from the video_config setting with default 50; with 50 danmaku
            // against 50 the check fails because it is strictly greater, while 51 passes.
            val threshold = CommonConfig.optInt("video_config",
                    "auto_play_danmaku_show_threshold", 50)
            // Only open when the post has more danmaku than the configured threshold
            val hasDanmaku = decorators.ugcPostData?.let {
                LogUtil.i(TAG, "isDanmakuOpen: threshold=$threshold, danmakuCount=${it.danmakuCount}")
                it.danmakuCount > threshold
            } ?: false
            val phegdaGroupOpen =
                    PhegdaManager.optExpConfigBoolean(ChannelConfig.autoPlayChannelId,
                            "show_danmaku", false)
            // Both the count check and the experiment flag, which defaults to false, must hold.
            hasDanmaku && phegdaGroupOpen
        }
        return isDanmakuOpen
    }
}
