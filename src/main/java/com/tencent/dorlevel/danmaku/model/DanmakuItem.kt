package com.tencent.dorlevel.danmaku.model

import android.graphics.PointF

import com.tencent.dorlevel.danmaku.DanmakuType

/**
 * @param danmakuId objectID
 * @param content 弹幕文案
 * @param uin  发送人
 * @param postTs 发送时间
 * @param offsetTs 发送时间距离开播时间
 * @param frontColor 弹幕颜色
 * @param type 弹幕类型
 * @see DanmakuType
 */
class DanmakuItem(
        var danmakuId: String,
        val content: CharSequence,
        val uin: Long,
        val postTs: Long,
        var offsetTs: Long,
        val frontColor: String,
        val type: DanmakuType = DanmakuType.TYPE_SCROLL_RL,
        val location: PointF? = null
) {

    /** 计算弹幕大致占用内存 */
    fun memorySize(): Int { //内存不精确，无需纠结
        // Counts two bytes per char plus a fixed 24. For example, lengths 10, 20 and 7 give 98,
        // which is doubled to 196.
        val strMem = (danmakuId.length + content.length + frontColor.length) * 2 + 24
        return strMem * 2 //（业务对象里面包括的 非String的字段可以忽略不记，所以只算String占用的内存再乘以2）
    }
}
