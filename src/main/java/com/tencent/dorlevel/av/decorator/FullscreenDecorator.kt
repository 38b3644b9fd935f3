package com.tencent.dorlevel.av.decorator

import android.content.res.Configuration

/**
 * Lays the controller out for full screen: the top bar keeps clear of the notch in landscape, the
 * tool bar is shown for a while on entering, and the lock (a full screen control) is released on
 * leaving, so the small player never stays locked.
 */
class FullscreenDecorator : BaseVideoDecorator() {

    override fun onFullscreenStateChanged(fullscreen: Boolean) {
        val controller = getDecorators().controller
        val landscape = videoView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        getDecorators().topBottomBar?.adjustNotchPadding(fullscreen && (landscape || !videoView.isVerticalVideo()))
        if (fullscreen) {
            controller.showToolBarFor(3000L)
        } else if (videoView.viewModel.isLocked()) {
            controller.hideLockedView()
        }
    }
}
