/*
 * Controller state for finished playback. On entry, it hides the top bar when the view model
 * reports finished. It shows the toolbar's first flag as true only in immersive style, and hides
 * the bottom seeker and the definition-switch tip. Blank clicks toggle the toolbar unless playback
 * is finished or a UGC business is attached. The play button moves to state 3, pauses the view and
 * fires the play-end event, and scroll gestures are ignored.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.av.business.ugc.UgcVideoBusiness
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.setVisibility

/**
 * 播放完成状态需要特殊处理的逻辑
 * 1。切换播放按钮的切换和显示
 * 2。播放完要屏蔽手势事件处理
 */
class VideoCompletedState(controller: VideoController) : ControllerState(controller) {
    override fun handle(lastState: IControllerState) {
        super.handle(lastState)
        if(controller.viewModel.isFinish()){
            controller.updateTopBar(false)
        }
        if (controller.videoStyle == BoodoVideoStyle.TYPE_IMMERSIVE) {
            controller.displayToolBar(true, false, false, false)
        } else {
            controller.displayToolBar(false, false)
        }
        // The safe calls make this a no-op when there is no top-bottom bar.
        controller.topBottomBar?.videoSeekerBottom?.setVisibility(false)
        controller.decorators.displayDefSwitchTip(false, "", true)
    }

    override fun onBlankClick() {
        // 竖屏显示subtitle和播放按钮
        val subTitle = controller.videoStyle == BoodoVideoStyle.TYPE_IMMERSIVE

        // The finished check takes precedence, so the UGC check and toolbar toggle run only when
        // playback is not finished.
        if(controller.viewModel.isFinish()){
            controller.updateTopBar(false)
        }else if (!controller.decorators.hasBusiness(UgcVideoBusiness::class.java)) {
            // Because of "== false", a missing top bar takes the else branch and hides the
            // toolbar; only a present but hidden bar shows it.
            if (controller.decorators.topBottomBar?.topBar?.isVisible() == false) {
                controller.displayToolBar(subTitle , displayDefSwitchTips = true)
            } else {
                controller.displayToolBar(false, false)
            }
        }

    }

    // 播放按钮点击
    override fun onPlayButtonClick(): Boolean {
        // 转到播放状态
        controller.stateManager.setState(3)
        controller.videoView.pause(true)
        // 发送播放结束的事件
        controller.videoListener.onPlayEnd()
        // Returning true marks the click as handled, unlike the ad and buffering states.
        return true
    }

    // 屏蔽手势事件
    override fun onScroll(state: IControllerState.State, direction: IControllerState.Direction, area: IControllerState.Area, distance: Float, percent: Float) {
    }


}
