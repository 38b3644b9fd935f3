/*
 * Holds danmaku display and sending settings. Two switches are persisted in the danmaku_config
 * preferences, and fixed layout values are read from app resources. The companion's read-only
 * isDanmakuOpen() and the instance's writable isDanmakuOpen share the same key, with a default of
 * true. canSendDanmaku defaults to false. Resource values are read when an instance is
 * constructed, so the base application must already exist at that point.
 */
package com.tencent.nijigen.danmaku

import android.content.res.Resources
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.R
import com.tencent.dorlevel.utils.extensions.PreferenceExt

class BoodoDanmakuConfig {
    companion object {

        private const val SP_NAME_DANMAKU_CONFIG = "danmaku_config"

        private const val KEY_DANMAKU_OPEN = "danmaku_open"

        private const val KEY_CAN_SEND_DANMAKU = "can_send_danmaku"

        fun isDanmakuOpen(): Boolean = PreferenceExt.value(SP_NAME_DANMAKU_CONFIG, KEY_DANMAKU_OPEN, defaultValue =
        true, commit = true)

        var canSendDanmaku: Boolean by PreferenceExt.preference(SP_NAME_DANMAKU_CONFIG, KEY_CAN_SEND_DANMAKU,
                defaultValue = false, commit = true)
    }

    var isDanmakuOpen: Boolean by PreferenceExt.preference(SP_NAME_DANMAKU_CONFIG, KEY_DANMAKU_OPEN,
            defaultValue = true, commit = true)

    private val resources: Resources = BaseApplicationLike.getBaseApplication().application.resources

    val liveTime: Long = 7000

    val textSize = resources.getDimension(R.dimen.danmaku_text_size)
    val textColor = resources.getColor(R.color.danmaku_text_color)
    val strokeColor = resources.getColor(R.color.danmaku_stroke_color)

    val padding = resources.getDimensionPixelSize(R.dimen.danmaku_text_padding)
    val showTopPercent = 0.02F
    val showBottomPercent = 0.3F

    val maxSendLength = 30

    val sendFrequency = 10000L

    val danmakuTouchXOffset = 5F
    val danmakuTouchYOffset = 5F
    val preQueryTime = 2
}
