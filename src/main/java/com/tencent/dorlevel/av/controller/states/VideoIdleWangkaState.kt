/*
 * State for a data-card connection without Wi-Fi. On entry it shows the free-traffic tip at most
 * once per video view, tracked by the view's shown flag. Any play or blank tap starts playback
 * without checking the network and reports both the play click and the free-button click.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController

/**
 * 流量卡无wifi状态
 */
class VideoIdleWangkaState(controller: VideoController) : ControllerState(controller) {

    override fun onBlankClick() {
        onPlayButtonClick()
    }

    /**
     * Always returns true, because playback is started every time.
     */
    override fun onPlayButtonClick(): Boolean {
        startPlayer()
        controller.videoListener.onPlayClick()
        controller.videoListener.onWangkaFreeButtonClick()
        return true
    }

    override fun handle(lastState: IControllerState) {
        super.handle(lastState)
        // The flag is set after the tip, so re-entering this state repeats neither the tip nor the
        // toast-show callback.
        if (!controller.videoView.isWangKaTipShown()) {
            controller.decorators.showCenterController(1)
            controller.stateManager.setPlayTipState("", controller.context.getString(R.string.wang_ka_free), 0)
            controller.videoListener.onWangkaFreeToastShow()
            controller.videoView.setWangKaTipShown(true)
        }
        // Only the immersive style passes true to displayToolBar.
        if (controller.videoStyle != BoodoVideoStyle.TYPE_IMMERSIVE) {
            controller.displayToolBar(false)
        } else {
            controller.displayToolBar(true)
        }
    }

    override fun onScroll(state: IControllerState.State, direction: IControllerState.Direction, area: IControllerState.Area, distance: Float, percent: Float) {
        //dummy
    }
}
