/*
 * Manga danmaku settings: the display area flag, open switch and post color index are each a
 * "danmaku_config" preference bound by delegation as read-write overrides. The companion reads the
 * same keys without an instance. liveTime is fixed at 7500, maxSendLength at 30,
 * reportMaxShowLength at 12 and showBottomPercent at 0.6.
 */
package com.tencent.dorlevel.danmaku.config

import com.tencent.dorlevel.danmaku.R
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.view.SpConfigManager

class BoodoMangaDanmakuConfig : BoodoDanmakuConfig() {
    private val danmakuDisplayAreaFlagPreference =
        SpConfigManager.createPreference("danmaku_config", KEY_DANMAKU_DISPLAY_AREA_FLAG, 3, true)
    override var danmakuDisplayAreaFlag by danmakuDisplayAreaFlagPreference

    private val mangaDanmakuOpenPreference =
        SpConfigManager.createPreference("danmaku_config", KEY_MANGA_DANMAKU_OPEN, true, true)
    override var isDanmakuOpen by mangaDanmakuOpenPreference

    override val liveTime: Long
        get() = 7500

    /**
     * Resolved once, when the instance is built, unlike the getter-backed values.
     */
    override val lineSpacing: Int = resources.getDimensionPixelSize(
            R.dimen.danmaku_manga_line_spacing)

    private val danmakuColorIndexPreference =
        SpConfigManager.createPreference("danmaku_config", KEY_POST_DANMAKU_COLOR_INDEX, 0, true)
    override var danmakuColorIndex: Int by danmakuColorIndexPreference

    override val showTopPercent: Float = if (NotchUtils.hasNotch(null))
                0.05f else 0.02f  // 刘海屏时顶部预留更大区域

    override val showBottomPercent: Float
        get() = 0.6f // 漫画场景专用配置

    override val maxSendLength: Int
        get() = 30

    override val reportMaxShowLength: Int
        get() = 12

    /**
     * Each companion getter must keep the same default as its preference above (3, true, 0), or
     * instance and static reads disagree before any value is stored.
     */
    companion object {
        const val KEY_DANMAKU_DISPLAY_AREA_FLAG = "danmaku_displayArea_flag_new"
        const val KEY_MANGA_DANMAKU_OPEN = "manga_danmaku_open"
        const val KEY_POST_DANMAKU_COLOR_INDEX = "post_danmaku_color_index"

        fun isDanmakuOpen(): Boolean {
            return SpConfigManager.getValue("danmaku_config", KEY_MANGA_DANMAKU_OPEN, true, true)
        }

        fun danmakuDisplayAreaFlag(): Int {
            return SpConfigManager.getValue("danmaku_config", KEY_DANMAKU_DISPLAY_AREA_FLAG, 3, true)
        }

        fun getDanmakuColorIndex(): Int {
            return SpConfigManager.getValue("danmaku_config", KEY_POST_DANMAKU_COLOR_INDEX, 0, true)
        }
    }

}
