/*
 * In the hidden state, scroll gestures are ignored and a play-button press is forwarded to the
 * previous state, or reported as unhandled when none is recorded.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController

class VideoHiddenState(controller: VideoController) : ControllerState(controller) {

    override fun onScroll(
        state: IControllerState.State,
        direction: IControllerState.Direction,
        area: IControllerState.Area,
        distance: Float,
        percent: Float
    ) {
    }

    override fun onPlayButtonClick(): Boolean {
        return lastState?.onPlayButtonClick() ?: false
    }
}
