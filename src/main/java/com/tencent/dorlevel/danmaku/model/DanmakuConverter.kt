/*
 * Converts a protocol SVideoDanmuDetail into a DanmakuItem. positionType picks the DanmakuType,
 * and x/y become a PointF location only for custom-position entries whose coordinateType is 0;
 * otherwise location stays null.
 */
package com.tencent.dorlevel.danmaku.model

import android.graphics.PointF

import com.tencent.dorlevel.danmaku.DanmakuType
import com.tencent.dorlevel.wns.protocols.comic_center.SVideoDanmuDetail

fun SVideoDanmuDetail.toDanmakuItem(): DanmakuItem {
    val type = getDanmakuType(this.positionType)
    var location: PointF? = null
    if (type == DanmakuType.TYPE_CUSTOM_POSITION && this.coordinateType == 0) {
        location = PointF(this.x.toFloat(), this.y.toFloat())
    }
    return DanmakuItem(this.danmuId, this.content, this.uin, this.postTs, this.offsetTs,
            this.frontColor, type, location)
}

/**
 * Unrecognised values, such as 7, fall back to TYPE_SCROLL_RL, the same as 0.
 */
private fun getDanmakuType(positionType: Int): DanmakuType = when (positionType) {
    0 -> DanmakuType.TYPE_SCROLL_RL
    1 -> DanmakuType.TYPE_FT
    2 -> DanmakuType.TYPE_FB
    3 -> DanmakuType.TYPE_CUSTOM_POSITION
    else -> DanmakuType.TYPE_SCROLL_RL
}
