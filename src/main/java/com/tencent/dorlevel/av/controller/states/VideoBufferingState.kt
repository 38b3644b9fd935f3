/*
 * While buffering, play-button clicks are reported unhandled; everything else comes from
 * ControllerState.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.VideoController

class VideoBufferingState(controller: VideoController) : ControllerState(controller) {
    override fun onPlayButtonClick(): Boolean {
        return false
    }
}
