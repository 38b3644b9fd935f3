/*
 * Configures danmaku for small videos: the on/off switch is a persisted preference under
 * "danmaku_config", defaulting to true, and the companion reads it without an instance; the other
 * values are fixed.
 */
package com.tencent.dorlevel.danmaku.config

import com.tencent.dorlevel.utils.extensions.PreferenceExt

/**
 * 小视频弹幕配置
 */
class BoodoUgcVideoDanmakuConfig : BoodoDanmakuConfig() {

    companion object {

        fun isDanmakuOpen(): Boolean {
            return PreferenceExt.value("danmaku_config", "ugc_video_danmaku_open", true, true)
        }
    }

    override var isDanmakuOpen: Boolean by PreferenceExt.preference("danmaku_config", "ugc_video_danmaku_open", true, true)

    override val showBottomPercent = 0.0f

    override val windowTextSizeScale = 0.88f
}
