package com.tencent.dorlevel.danmaku

import android.view.View
import master.flame.danmaku.danmaku.model.BaseDanmaku

/**
 * What an IBoodoDanmakuView tells its owner: it is ready, a danmaku was clicked or shown, a round
 * of drawing finished. The click calls return whether the click was handled.
 */
interface IBoodoDanmakuCallback {

    fun onDanmakuPrepared()

    fun onDanmakuClick(danmakus: Collection<BaseDanmaku>?, latest: BaseDanmaku?): Boolean

    fun onDanmakuLongClick(danmakus: Collection<BaseDanmaku>?, latest: BaseDanmaku?): Boolean

    fun onViewClick(view: View): Boolean

    fun onDanmakuShown(danmaku: BaseDanmaku)

    fun onDanmakuDrawFinished()
}
