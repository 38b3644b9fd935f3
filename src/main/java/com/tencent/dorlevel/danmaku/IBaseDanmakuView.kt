package com.tencent.dorlevel.danmaku

/**
 * The life cycle of a danmaku view: prepared once initialized, then started, paused and resumed
 * with the content it follows, shown or hidden, moved (seekTo, in milliseconds) and destroyed.
 */
interface IBaseDanmakuView {

    fun isPrepared(): Boolean

    fun isPaused(): Boolean

    fun show()

    /** completeHide also pauses drawing; the next show() resumes where it stopped. */
    fun hide(completeHide: Boolean)

    fun start()

    fun pause()

    fun resume()

    fun seekTo(position: Int)

    fun destroy()
}
