/*
 * Auto-play video danmaku settings: the open switch is stored under its own key, apart from the
 * anime switch, and the text scale is fixed at 0.88.
 */
package com.tencent.dorlevel.danmaku.config

import com.tencent.dorlevel.appConfigProxy2
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.SpConfigManager

class BoodoAutoPlayDanmakuConfig : BoodoDanmakuConfig() {
    private val danmakuOpenPreference = SpConfigManager.createPreference("danmaku_config", KEY_DANMAKU_OPEN, true, true)
    override var isDanmakuOpen by danmakuOpenPreference

    override val windowTextSizeScale: Float
        get() = 0.88f

    override val lineSpacing: Int = ViewUtil.dip2px(0f)

    /**
     * Read on every access: one minus the remote height ratio, clamped to 0..1. The default 0.33
     * gives about 0.67, and a ratio of 1.2 gives 0.
     */
    override val showBottomPercent: Float
        get() = (1 - appConfigProxy2.getDouble("video_config", "auto_play_danmaku_height_ratio", 0.33)).toFloat()
            .coerceAtLeast(0f).coerceAtMost(1f)

    companion object {
        private const val KEY_DANMAKU_OPEN = "auto_play_video_danmaku_open"
    }
}
