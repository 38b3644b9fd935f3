/*
 * Puts the controller in a state where most touch input is swallowed while the video definition is
 * being switched. Only the play button does anything, and it does so through the previous state.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController

/*
清晰度切换中的状态：点击空白、双击和滑动都不做处理，播放按钮交给上一状态处理
 */
class VideoDefSwitchingState(controller: VideoController) : ControllerState(controller) {

    override fun onBlankClick() {
        //do nothing
    }

    override fun onPlayButtonClick(): Boolean {
        // If no previous state is recorded, this returns false, so the press counts as unhandled.
        return lastState?.onPlayButtonClick() ?: false
    }

    override fun onScroll(
        state: IControllerState.State,
        direction: IControllerState.Direction,
        area: IControllerState.Area,
        distance: Float,
        percent: Float
    ) {
    }

    override fun onDoubleTap() {
    }
}
