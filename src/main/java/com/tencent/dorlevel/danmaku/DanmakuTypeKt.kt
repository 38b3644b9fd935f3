/*
 * Treats custom-position, FT and FB types as fixed, and all others not.
 */
package com.tencent.dorlevel.danmaku

/**
 * 是否是固定位置样式弹幕
 */
fun DanmakuType.isFixedType(): Boolean {
    return this == DanmakuType.TYPE_CUSTOM_POSITION || this == DanmakuType.TYPE_FT || this == DanmakuType.TYPE_FB
}
