/*
 * Pauses a playing video from the play button, or from a double tap when doubleClickEvent is 2.
 * The double tap also flashes a pause tip for 1000 ms.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.VideoController

internal class VideoPlayingState(controller: VideoController) : ControllerState(controller) {

    override fun onDoubleTap() {
        if (controller.doubleClickEvent == 2) {
            controller.videoView.pause(true)
            controller.decorators.setCenterCommonTips(R.string.video_pause_tips)
            controller.decorators.tempShowCenterController(7, 1000L)
            controller.videoListener.onDoubleTapPause()
        }
    }

    /**
     * Pauses without showing the tip and always returns true.
     */
    override fun onPlayButtonClick(): Boolean {
        controller.videoView.pause(true)
        controller.videoListener.onPauseClick()
        return true
    }
}
