package com.tencent.dorlevel.av.decorator

import android.content.pm.ActivityInfo
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.utils.view.toActivity

/**
 * Turns the screen with the device: the controller's orientation listener (enabled while the
 * gravity rotation runs, see BoodoVideoView.enterFullscreen) enters full screen when the device is
 * turned to landscape, flips between the two landscape sides in full screen, and leaves full
 * screen when a landscape video is turned back to portrait.
 */
class OrientationDecorator : BaseVideoDecorator() {

    override fun onControllerCreated(controller: VideoController) {
        controller.orientationEventListener.onOrientationChangedListener = { _, toOrientation ->
            onOrientationChanged(toOrientation)
        }
    }

    private fun onOrientationChanged(toOrientation: Int) {
        val host = videoView
        when (toOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                // A vertical video stays as it is; the user picks its full screen with the button.
                if (host.isVerticalVideo()) return
                if (host.isFullscreen()) {
                    host.context.toActivity()?.requestedOrientation = toOrientation
                } else {
                    host.enterFullscreen(toOrientation, false)
                }
            }
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                // Locked controls keep the full screen.
                if (host.isFullscreen() && !host.isVerticalVideo() && !host.viewModel.isLocked()) {
                    host.exitFullscreen(false)
                }
            }
        }
    }

    override fun onPageStop() {
        getDecorators().controller.stopGravityRotate()
    }
}
