package com.tencent.dorlevel.av.common

import com.tencent.dorlevel.av.controller.IControllerState

interface IVideoGestureHandler {
    /**
     * @param direction 偏移方向
     * @param area 区域
     */
    fun onScroll(
        state: IControllerState.State, direction: IControllerState.Direction,
        area: IControllerState.Area, distance: Float, percent: Float
    )

    fun onBlankClick()

    fun onDoubleTap()

    /**
     * Whether a touch gesture that starts on the view is kept from the view's scrolling parents.
     */
    fun shouldDisallowIntercept(): Boolean = false
}
