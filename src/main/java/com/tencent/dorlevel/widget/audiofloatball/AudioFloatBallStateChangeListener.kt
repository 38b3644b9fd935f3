package com.tencent.dorlevel.widget.audiofloatball

/**
 * Told when the audio float ball comes up, is hidden, or goes away (AudioFloatBall calls it; the
 * manager relays hide/dismiss to its own listener).
 */
interface AudioFloatBallStateChangeListener {
    /** The ball was added to the window. Optional for listeners that only track its end. */
    fun onFloatBallShow() {}

    fun onFloatBallHide()

    fun onFloatBallDismiss()
}
