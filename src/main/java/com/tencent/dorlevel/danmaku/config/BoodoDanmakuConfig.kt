package com.tencent.dorlevel.danmaku.config

import android.graphics.Typeface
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

        /** Whether the user may send danmaku (has passed the danmaku exam), see Switch. */
        val danmakuSwitch: Switch
            get() = Switch

        /** The rest of what the server last said the user may send (BoodoDanmakuHandler). */
        val config = SendRightInfo()
    }

    /** The send right the server last gave (canSendDanmaku): on once the danmaku exam is passed. */
    object Switch {
        fun enabled(): Boolean = canSendDanmaku

        fun isEnabled(): Boolean = enabled()
    }

    /**
     * From the last GetUserDanmuFlag response: the hint shown for colour danmaku, the page that
     * tells how to reach the level needed, and whether (from which level, with which hint)
     * danmaku may be put at a custom position. Kept in memory until the next response.
     */
    class SendRightInfo {
        var colorDanmuText = ""
            private set
        var levelJumpUrl = ""
            private set
        var canSendCp = false
            private set
        var cpLevel = 0
            private set
        var cpHint: String? = null
            private set

        fun setColorDanmuText(text: String) {
            colorDanmuText = text
        }

        fun setLevelJumpUrl(url: String) {
            levelJumpUrl = url
        }

        fun setCanSendCp(canSend: Boolean) {
            canSendCp = canSend
        }

        fun setCpLevel(level: Int) {
            cpLevel = level
        }

        fun setCpHint(hint: String?) {
            cpHint = hint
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

    /** Room above and below a danmaku line, in dp: half the line spacing each side. */
    open val danmakuMargin: Float
        get() = lineSpacing / resources.displayMetrics.density / 2

    /** Danmaku are laid out in this many columns across the view. */
    open val columnCount = 1

    /** Passed to the danmaku view (Config.showMode). */
    open val showMode = 0

    /** Typeface of the danmaku text; null keeps the default. */
    open val textTypeface: Typeface? = null

    /** Longest danmaku, in characters: what the editor lets through and what is shown. */
    fun getMaxLength(): Int = maxSendLength

    fun isLengthLimited(): Boolean = maxSendLength > 0

    /** The editor shows how many characters are left once this few remain. */
    fun getLimitCount(): Int = showLeftWordCountTipThreshold
}
