/*
 * While the player prepares, play clicks and scrolls do nothing, and entering the state runs only
 * the base handling.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController

internal class VideoPreparingState(controller: VideoController) : ControllerState(controller) {

    /**
     * Reports the click as unhandled, so a tap during preparation never starts playback.
     */
    override fun onPlayButtonClick(): Boolean {
        return false
    }

    override fun handle(lastState: IControllerState) {
        super.handle(lastState)
    }

    /**
     * Scroll gestures have no effect in this state.
     */
    override fun onScroll(state: IControllerState.State, direction: IControllerState.Direction, area: IControllerState.Area, distance: Float, percent: Float) {
        //dummy
    }
}
