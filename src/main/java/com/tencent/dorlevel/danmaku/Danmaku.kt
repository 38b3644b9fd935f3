package com.tencent.dorlevel.danmaku

import android.graphics.PointF

/**
 * One danmaku to be added to an IBoodoDanmakuView: its id, text and colour, when it shows (time,
 * in milliseconds of the view's timer), how it moves (type; location for a custom position, as
 * fractions of the view) and its look. hasBorder marks the user's own danmaku.
 */
class Danmaku(
        val danmakuId: String,
        val danmakuText: CharSequence,
        var time: Long,
        val frontColor: String,
        val hasBorder: Boolean = false,
        val type: DanmakuType = DanmakuType.TYPE_SCROLL_RL,
        val location: PointF? = null
) {
    var textSize = 0f
    var strokeColor = 0
    var padding = 0
}
