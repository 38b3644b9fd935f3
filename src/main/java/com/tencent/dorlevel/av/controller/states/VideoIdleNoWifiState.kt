/*
 * This idle variant asks the user to confirm playback without Wi-Fi. On entry it shows the center
 * controller and a tip with a continue label, and it shows the toolbar only for the immersive
 * style. Pressing play starts the player, notifies the listener, sets a flag held on
 * ControllerState and, for normal styles, sends a business report.
 */
package com.tencent.dorlevel.av.controller.states

import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.common.IVideoController
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.utils.ResourceUtil

class VideoIdleNoWifiState(controller: VideoController) : VideoIdleState(controller) {

    override fun onScroll(
        state: IControllerState.State,
        direction: IControllerState.Direction,
        area: IControllerState.Area,
        distance: Float,
        percent: Float
    ) {
    }

    override fun handle(lastState: IControllerState) {
        super.handle(lastState)
        controller.decorators.showCenterController(1)
        // realVideoLength is formatted into the tip text; when it is null, an empty string is used
        // so the text still builds.
        controller.stateManager.setPlayTipState(controller.context.getString(R.string.video_no_wifi_with_flows_nums_tips).format(controller.realVideoLength ?: ""),controller.context.getString(R.string.video_continue_play), 0)
        if (controller.videoStyle == BoodoVideoStyle.TYPE_IMMERSIVE) {
            controller.displayToolBar(true, false)
        } else {
            controller.displayToolBar(false, false)
        }
    }

    override fun onPlayButtonClick(): Boolean {
        startPlayer()
        controller.videoListener.onStateChanged()
        // The flag is set on ControllerState itself rather than on this instance, so the value is
        // not specific to this state object.
        ControllerState.setRequestingSettingPermission(true)

        // Only normal styles send this report; every other style skips it.
        if (controller.videoStyle.isNormalStyle()) {
            controller.decorators.doBusinessReport("2", "200803", "2")
        }
        return true
    }

}
