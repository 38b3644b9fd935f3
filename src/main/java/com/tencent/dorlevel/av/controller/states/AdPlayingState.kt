/*
 * Controller state that blocks user input while an ad plays. Entering it hides the toolbar after
 * the base handling. Blank clicks and scroll gestures do nothing, and play-button clicks are left
 * unhandled.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController

/**
 * 打开新页面处理状态
 */
class AdPlayingState(controller: VideoController) : ControllerState(controller) {
    override fun handle(lastState: IControllerState) {
        super.handle(lastState)
        controller.displayToolBar(false, false)
    }

    override fun onBlankClick() {
    }

    // 播放按钮点击
    override fun onPlayButtonClick(): Boolean {
        // Returning false reports the click as not handled by this state.
        return false
    }



    // 屏蔽手势事件
    override fun onScroll(state: IControllerState.State, direction: IControllerState.Direction, area: IControllerState.Area, distance: Float, percent: Float) {
    }
}
