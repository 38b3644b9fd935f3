/*
 * Anime danmaku settings: the open switch is a preference in "danmaku_config" (default true) bound
 * by delegation, the text scale is fixed at 0.88 and showBottomPercent at 0.
 */
package com.tencent.dorlevel.danmaku.config

import com.tencent.dorlevel.utils.view.SpConfigManager

class BoodoAnimeDanmakuConfig: BoodoDanmakuConfig() {
    private val danmakuOpenPreference = SpConfigManager.createPreference("danmaku_config", KEY_DANMAKU_OPEN, true, true)
    override var isDanmakuOpen by danmakuOpenPreference

    override val windowTextSizeScale: Float
        get() = 0.88f

    override val showBottomPercent: Float
        get() = 0f

    companion object {
        private const val KEY_DANMAKU_OPEN = "danmaku_open"

        /**
         * Reads the same store, key and default as danmakuOpenPreference, so it matches instance
         * reads without needing an instance.
         */
        fun isDanmakuOpen(): Boolean {
            return SpConfigManager.getValue("danmaku_config", KEY_DANMAKU_OPEN, true, true)
        }
    }
}
