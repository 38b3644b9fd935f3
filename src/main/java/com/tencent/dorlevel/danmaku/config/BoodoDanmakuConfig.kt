package com.tencent.dorlevel.danmaku.config

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import master.flame.danmaku.danmaku.model.android.CachingPolicy

open class BoodoDanmakuConfig {

    companion object {
        const val SP_NAME_DANMAKU_CONFIG = "danmaku_config"
        private const val KEY_DANMAKU_OPEN = "danmaku_open"
        private const val KEY_CAN_SEND_DANMAKU = "can_send_danmaku"
        private const val KEY_CAN_SEND_COLOR_DANMAKU = "can_send_color_danmaku"


        var canSendDanmaku: Boolean by PreferenceExt.preference(
                SP_NAME_DANMAKU_CONFIG, KEY_CAN_SEND_DANMAKU, false, true)
        var canSendColorDanmaku: Boolean by PreferenceExt.preference(
                SP_NAME_DANMAKU_CONFIG, KEY_CAN_SEND_COLOR_DANMAKU, false, true)

        fun isDanmakuOpen(): Boolean {
            return PreferenceExt.value(SP_NAME_DANMAKU_CONFIG, KEY_DANMAKU_OPEN, true, true)
        }
    }

    /**
     * Shares its key and default with the companion's isDanmakuOpen(), so setting this changes
     * what that static read returns; keep both in step.
     */
    open var isDanmakuOpen: Boolean by PreferenceExt.preference(
            SP_NAME_DANMAKU_CONFIG, KEY_DANMAKU_OPEN, true, true)

    open var danmakuColorIndex: Int = 0

    open var danmakuDisplayAreaFlag = -1

    open val cachingPolicy = CachingPolicy(16, 0.1f, 0, 50, 0.01f)
    /**
     * 7 seconds, in milliseconds.
     */
    open val liveTime = 7 * 1000L

    /**
     * Resource-backed values below are read once, when the instance is built, and are not
     * refreshed later.
     */
    protected val resources = BaseApplicationLike.getBaseApplication().application.resources

    open val textSize: Float = resources.getDimension(R.dimen.danmaku_text_size)
    open val textColor: Int = resources.getColor(R.color.danmaku_text_color)
    open val frontColor: String = "#ffffff"
    open val strokeColor: Int = resources.getColor(R.color.danmaku_stroke_color)
    open val strokeWidth: Float = resources.getDimension(R.dimen.danmaku_text_stroke_width)
    open val padding: Int = resources.getDimensionPixelSize(R.dimen.danmaku_text_padding)
    open val lineSpacing: Int = resources.getDimensionPixelSize(R.dimen.danmaku_line_spacing)
    /** Scale of the text size when the danmaku window is not full screen. */
    open val windowTextSizeScale: Float = 1f

    /**
     * On a 1000 px tall view this leaves a 20 px gap at the top and a 300 px gap at the bottom.
     */
    open val showTopPercent = 0.02f // 1/50 = 2% 弹幕顶部间隔
    open val showBottomPercent = 0.3f // 30% 弹幕底部间隔

    open val maxSendLength = 30//最大弹幕长度

    open val showLeftWordCountTip = true
    open val showLeftWordCountTipThreshold = 5

    open val sendFrequency = 10000L//发弹幕频率

    open val danmakuTouchXOffset = 5f
    open val danmakuTouchYOffset = 5f


    open val preQueryTime = 2
    open val reportMaxShowLength = 30//最多显示上报的字数
    open var maxDanmaLines = 1
}
