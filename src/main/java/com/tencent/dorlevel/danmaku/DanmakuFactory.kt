/*
 * Builds a danmaku view for a requested type, but every type, 0 included, gets a DanmakuView
 * constructed with 0.
 */
package com.tencent.dorlevel.danmaku

import android.content.Context
import com.tencent.dorlevel.danmaku.layout.DanmakuView

/**
 *弹幕组件工厂
 */
object DanmakuFactory {

    fun createDanmakuView(context: Context, type: Int): IBoodoDanmakuView {

        return when (type) {
            0 -> {
                //现有默认类型弹幕组件
                DanmakuView(0, context)
            }

            else -> {
                //默认类型弹幕组件
                DanmakuView(0, context)
            }
        }
    }
}
