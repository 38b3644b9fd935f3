/*
 * While locked, scrolls and gravity rotation are ignored, and the play button toggles between play
 * and pause. The locked view is shown on entry through handle and hidden again in onSwitch. A
 * blank click shows a tip in fullscreen; otherwise it sets another state.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController

class VideoLockedState(controller: VideoController) : ControllerState(controller) {

    override fun onBlankClick() {
        if (controller.videoView.isFullscreen()) {
            controller.setPlayTip(false)
        } else {
            controller.stateManager.setState(12)
        }
    }

    override fun onScroll(
        state: IControllerState.State,
        direction: IControllerState.Direction,
        area: IControllerState.Area,
        distance: Float,
        percent: Float
    ) {
    }

    override fun onPlayButtonClick(): Boolean {
        if (controller.videoView.isPlaying()) {
            controller.videoView.pause(true)
        } else {
            controller.videoView.play()
        }
        controller.videoListener.onStateChanged()
        return true
    }

    override fun startGravityRotate() {
        //do nothing here.
    }

    override fun stopGravityRotate() {
        //do nothing here.
    }

    override fun onActivityRestart() {
        super.onActivityRestart()
        val player = controller.videoView
        // This pauses only when the state before the lock was playing, the player is prepared and
        // no ad is running.
        if (lastState is VideoPlayingState && player.isPrepared() && !player.isAdPlaying()) {
            player.pause(false)
        }
    }

    override fun onSwitch() {
        controller.hideLockedView()
    }

    override fun handle(lastState: IControllerState) {
        // The base handling runs before the locked view is shown.
        super.handle(lastState)
        controller.showLockedView()
    }
}
