/*
 * Handles the error state. Scroll gestures are ignored, and the play button restarts playback: it
 * advances the state manager, seeks back to the position saved when the error happened, and
 * notifies the listener.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController

class VideoErrorState(controller: VideoController) : ControllerState(controller) {

    override fun onScroll(
        state: IControllerState.State,
        direction: IControllerState.Direction,
        area: IControllerState.Area,
        distance: Float,
        percent: Float
    ) {
    }

    override fun onPlayButtonClick(): Boolean {
        controller.stateManager.setNext(3)
        // 从出错时的进度重新开始
        controller.videoView.seekTo(controller.progressOnError, false)
        // The position is reset after the seek, so it is used for only this one recovery.
        controller.progressOnError = 0
        controller.videoListener.onStateChanged()
        return true
    }
}
