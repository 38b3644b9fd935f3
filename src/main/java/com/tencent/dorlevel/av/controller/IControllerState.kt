package com.tencent.dorlevel.av.controller

import com.tencent.dorlevel.av.common.IVideoGestureHandler

/**
 * One state of the video controller (idle, preparing, playing, paused, ...). The state manager
 * passes the user's gestures and the player's events to the active state.
 */
interface IControllerState : IVideoGestureHandler {

    /**
     * Phase of a scroll gesture over the video.
     */
    enum class State { SCROLL_START, SCROLLING, SCROLL_END, UNKNOWN }

    enum class Direction { LEFT_RIGHT, RIGHT_LEFT, TOP_DOWN, DOWN_TOP, UNKNOWN }

    /**
     * Half of the video the scroll started in.
     */
    enum class Area { LEFT, RIGHT, UNKNOWN }

    /**
     * Makes this state the active one; lastState is the one it replaces.
     */
    fun handle(lastState: IControllerState)

    /**
     * Sets the id of the state that next() goes to; null lets next() derive it from the player.
     */
    fun setNext(nextState: Int?)

    fun next()

    /**
     * Returns true when the click was handled.
     */
    fun onPlayButtonClick(): Boolean

    fun onSwitch()

    fun onActivityRestart()

    fun startGravityRotate()

    fun stopGravityRotate()

    fun onStart() {}

    fun onPreparing() {}

    fun onStop() {}
}
