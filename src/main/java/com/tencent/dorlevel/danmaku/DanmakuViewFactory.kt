/*
 * Maps a type constant to a freshly built danmaku view, returned as IBoodoDanmakuView so callers
 * see only the interface.
 */
package com.tencent.dorlevel.danmaku

import android.content.Context
import com.tencent.dorlevel.danmaku.dfm.DFMDanmakuView

object DanmakuViewFactory {

    /**
     * The only type constant defined here; passing any other value still returns a view rather
     * than failing.
     */
    const val TYPE_DFM = 0

    fun createDanmakuView(context: Context, type: Int): IBoodoDanmakuView {
        return when (type) {
            // Every type, including unknown ones, yields a DFMDanmakuView.
            TYPE_DFM -> DFMDanmakuView(0, context)
            else -> DFMDanmakuView(0, context)
        }
    }
}
