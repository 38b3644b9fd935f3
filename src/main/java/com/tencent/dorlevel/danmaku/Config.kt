package com.tencent.dorlevel.danmaku

import android.graphics.Typeface
import master.flame.danmaku.danmaku.model.android.CachingPolicy

/**
 * How a danmaku view is set up (IBoodoDanmakuView.initialize): overlapping and collisions, text
 * size and typeface, how long a danmaku stays, which danmaku types are blocked, the drawing cache.
 */
class Config {

    var enableOverlapping = false
    var enableCollisionAvoid = false
    var enableAutoDensity = false
    /** Danmaku are shown as soon as they are added (false: only once the view is shown). */
    var isAutoShow = true
    var showMode = 0
    /** How long a danmaku stays on screen, in milliseconds. */
    var liveTime = 7_000L
    /** Duration of the show/hide animation, in milliseconds. */
    var duration = 0L
    /** Text size in px; 0 keeps the view's default. */
    var danmakuTextSize = 0f
    var textTypeface: Typeface? = null
    /** How far (px) a touch may miss a danmaku and still hit it. */
    var hitBias = 0f
    /** Longest text shown (e.g. in the report popup), in characters. */
    var maxShowLength = 30
    /** Danmaku types (BaseDanmaku.TYPE_*) not shown. */
    var blockedTypes: List<Int> = emptyList()

    var showFPS = false
    var enableDrawingCache = true
    var lineSpacing = 0
    var danmakuStrokeWidth = 0f
    var enableTimeAutoAdjust = false
    var timeAutoAdjustDelta = 0L
    var cachingPolicy: CachingPolicy? = null

    fun setOverlapping(enable: Boolean) {
        enableOverlapping = enable
    }

    fun setAllowOverlap(allow: Boolean) {
        enableOverlapping = allow
    }

    fun setAvoidCollision(avoid: Boolean) {
        enableCollisionAvoid = avoid
    }

    fun setAutoDensity(enable: Boolean) {
        enableAutoDensity = enable
    }

    fun setTextSize(size: Float) {
        danmakuTextSize = size
    }

    fun setBlockTypes(types: List<Int>) {
        blockedTypes = types
    }
}
