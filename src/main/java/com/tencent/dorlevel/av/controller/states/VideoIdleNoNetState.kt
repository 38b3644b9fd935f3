/*
 * This idle variant is entered when there is no network. It runs the base idle setup first, then
 * shows the center controller, a tip built from the no-network and refresh strings, and hides the
 * toolbar. Scrolls do nothing here.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.common.IVideoController
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController

class VideoIdleNoNetState(controller: VideoController) : VideoIdleState(controller) {

    override fun onScroll(
        state: IControllerState.State,
        direction: IControllerState.Direction,
        area: IControllerState.Area,
        distance: Float,
        percent: Float
    ) {
    }


    override fun handle(lastState: IControllerState) {
        // The base handling runs first, so the calls below come after the shared idle setup.
        super.handle(lastState)
        controller.decorators.showCenterController(1)
        controller.stateManager.setPlayTipState(controller.context.getString(R.string.video_no_network_tips), controller.context.getString(R.string.video_refresh), 0)
        controller.displayToolBar(false)
    }
}
