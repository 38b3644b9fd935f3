/*
 * Sets out the danmaku view that DanmakuFactory returns. It covers setup, adding, removing and
 * redrawing entries, positioning, speed, scaling and access to the backing View. addDanmaku
 * returns the BaseDanmaku, or null, that the remove, invalidate and position calls later take.
 */
package com.tencent.dorlevel.danmaku

import android.graphics.PointF
import android.view.View
import master.flame.danmaku.controller.CacheInfo
import master.flame.danmaku.danmaku.model.BaseDanmaku

/**
 * 日能弹幕组件
 */
interface IBoodoDanmakuView : IBaseDanmakuView {

    fun initialize(config: Config)

    fun addDanmaku(danmaku: Danmaku): BaseDanmaku?

    fun removeAllDanmakus(isClearDanmakusOnScreen: Boolean)

    fun removeDanmaku(danmaku: BaseDanmaku)

    fun invalidate(danmaku: BaseDanmaku)

    fun setCallback(callback: IBoodoDanmakuCallback)

    fun setCustomPosition(danmaku: BaseDanmaku, position: PointF)

    fun getCurrentVisibleDanmakus(): Collection<BaseDanmaku>?

    fun getCacheInfo(): CacheInfo?

    fun currentTime(): Long

    fun scaleTextSize(factor: Float)

    fun getDanmakuSpeed(distance: Int): Float

    fun getDisplayView(): View

    companion object
}
