/*
 * Handles taps while the video is idle. A play request first needs a non-empty source. If the
 * global net type is Wi-Fi and no settings-permission request is pending, it only queues a next
 * state. Otherwise it may show a flow toast, then starts playback when Wi-Fi, free flow or a
 * pending permission request allows it, and if none does it queues a different next state.
 * Entering the state clears any queued next state and hides the toolbar.
 */
package com.tencent.dorlevel.av.controller.states

import android.text.TextUtils
import com.tencent.hybrid.NetType
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.av.controller.IControllerState
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.utils.NetworkUtil

open class VideoIdleState(controller: VideoController) : ControllerState(controller) {

    /**
     * A blank tap reuses the play logic and drops its Boolean result.
     */
    override fun onBlankClick() {
        onPlayButtonClick()
    }

    /**
     * Returns true only when playback is started here; it returns false on an empty source or when
     * a next state is queued instead.
     */
    override fun onPlayButtonClick(): Boolean {
        if (TextUtils.isEmpty(controller.videoView.source)) {
            return false
        }
        if (GlobalEventManager.getNetType() == NetType.WIFI && !isRequestingSettingPermission()) {
            controller.stateManager.setNext(1)
        } else {
            tryFlowToast()
            // This Wi-Fi check reads NetworkUtil, not the GlobalEventManager net type tested
            // above, so the two checks can disagree.
            if (NetworkUtil.isWifiConnection || isFreeFlowAvailable() || isRequestingSettingPermission()) {
                startPlayer()
                controller.videoListener.onPlayClick()
                return true
            } else {
                controller.stateManager.setNext(2)
            }
            return false
        }
        return false
    }

    /**
     * The toast and report appear only off Wi-Fi with free flow and no pending permission request;
     * the report is sent only in normal style.
     */
    private fun tryFlowToast() {
        if (isFreeFlowAvailable() && !isRequestingSettingPermission() && !NetworkUtil.isWifiConnection) {
            controller.showFlowToast()
            if (controller.videoStyle.isNormalStyle()) {
                controller.decorators.doBusinessReport("2", "200803", "1")
            }
        }
    }

    override fun handle(lastState: IControllerState) {
        super.handle(lastState)
        controller.stateManager.setNext(null)
        // Only the immersive style keeps the top bar shown.
        if (controller.videoStyle != BoodoVideoStyle.TYPE_IMMERSIVE) {
            controller.displayToolBar(false, displayTop = false)
        } else {
            controller.displayToolBar(false, displayTop = true)
        }
    }

    override fun onScroll(state: IControllerState.State, direction: IControllerState.Direction, area: IControllerState.Area, distance: Float, percent: Float) {
        //dummy
    }
}
