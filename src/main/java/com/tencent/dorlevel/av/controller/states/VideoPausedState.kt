/*
 * Resumes a paused video, either from the play button or from a double tap when doubleClickEvent
 * is 2.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.VideoController

internal class VideoPausedState(controller: VideoController) : ControllerState(controller) {

    override fun onDoubleTap() {
        if (controller.doubleClickEvent == 2) {
            // A paused player is continued with resume; any other player is begun with start.
            if (controller.videoView.isPaused()) {
                controller.videoView.resume()
            } else {
                controller.videoView.start()
            }
            controller.videoListener.onDoubleTapResume()
        }
    }

    override fun onPlayButtonClick(): Boolean {
        if (controller.videoView.isPaused()) {
            controller.videoView.resume()
        } else {
            controller.videoView.start()
        }
        controller.videoListener.onPlayClick()
        return true
    }
}
