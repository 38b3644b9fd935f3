package com.tencent.dorlevel.danmaku

/**
 * How a danmaku moves on screen: scrolling right to left (the default) or left to right, fixed at
 * the top (FT) or the bottom (FB), or fixed where the sender put it (custom position).
 */
enum class DanmakuType {
    TYPE_SCROLL_RL,
    TYPE_SCROLL_LR,
    TYPE_FT,
    TYPE_FB,
    TYPE_CUSTOM_POSITION
}
