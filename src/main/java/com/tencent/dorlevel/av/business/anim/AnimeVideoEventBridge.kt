/*
 * Turns video player user actions into JSON events for a JS layer. Each listener override builds
 * an optional payload map, converts it with toJSONObject and passes it to fireEvent with an op
 * name. fireEvent stamps the op and the current fullscreen state onto the payload and sends one
 * event named eventName. With no hybrid view and no firer assigned, events are silently dropped,
 * so firer should be set before the player starts reporting actions.
 */
package com.tencent.dorlevel.av.business.anim

import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.dorlevel.av.cache.GlobleMediaStatusContext
import com.tencent.dorlevel.av.common.IVideoView
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.controller.view.ShareResult
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.utils.view.toJSONObject
import org.json.JSONObject

/**
 * Bridge from VideoUserActionListener callbacks to JS events.
 *
 * Every callback is sent as an [eventName] event whose data carries an `op` field
 * and the current `isFullscreen` state. The event goes to [hybridView] when one is
 * set, otherwise to [firer].
 */
class AnimeVideoEventBridge(
    val videoView: IVideoView?,
    val hybridView: IHybridView? = null,
    val eventName: String = "avUserAction"
) : VideoUserActionListener {

    /**
     * Receives the events when no hybrid view is set.
     */
    var firer: ((String, JSONObject?) -> Unit)? = null

    /**
     * The op and isFullscreen keys are written after the caller's payload is built, so they
     * overwrite any payload keys of the same name; the default argument creates a fresh JSONObject
     * on every call.
     */
    private fun fireEvent(op: String, data: JSONObject = JSONObject()) {
        data.put("op", op)
        // A missing video view reports isFullscreen as false rather than omitting the key.
        data.put("isFullscreen", videoView?.isFullscreen() ?: false)
        // hybridView is a val, which lets the null check smart-cast it for the dispatch below.
        if (hybridView != null) {
            hybridView.dispatchJsEvent(eventName, data, null)
        } else {
            firer?.invoke(eventName, data)
        }
    }

    override fun onPlayClick() {
        fireEvent("avPlayClick")
    }

    override fun onPauseClick() {
        fireEvent("avPauseClick")
    }

    override fun onPlayDoubleTap() {
        fireEvent("videoPlayDoubleTap")
    }

    override fun onPauseDoubleTap() {
        fireEvent("videoPauseDoubleTap")
    }

    override fun onStopTrackingTouch(isPlaying: Boolean) {
        fireEvent("avProgressDrag", (mapOf("isPlaying" to isPlaying)).toJSONObject())
    }

    override fun onProgressScroll(isPlaying: Boolean) {
        fireEvent("videoProgressScroll", (mapOf("isPlaying" to isPlaying)).toJSONObject())
    }

    override fun onVolumeScroll(isPlaying: Boolean) {
        fireEvent("videoVolumeScroll", (mapOf("isPlaying" to isPlaying)).toJSONObject())
    }

    override fun onBrightnessScroll(isPlaying: Boolean) {
        fireEvent("videoBrightnessScroll", (mapOf("isPlaying" to isPlaying)).toJSONObject())
    }

    override fun onTraceDuration(duration: Int, totalDuration: Int) {
        // The trace id comes from shared global media status, so it reflects whatever that context
        // currently holds, not anything passed in by this callback.
        val traceId = GlobleMediaStatusContext.result.data.traceId
        fireEvent("avDurationTrace", (mapOf(
            "duration" to duration,
            "traceID" to traceId
        )).toJSONObject())
    }

    override fun onFullscreen(fullscreen: Boolean) {
        // isPlaying is read from the view at event time and defaults to false without a view.
        fireEvent("videoFullscreen", (mapOf(
            "fullscreen" to fullscreen,
            "isPlaying" to (videoView?.isPlaying() ?: false)
        )).toJSONObject())
    }

    override fun onShareResult(index: ShareType, result: ShareResult) {
        // A cancelled share always reports shareTo 0 whatever the target; otherwise the exhaustive
        // when maps each ShareType to 1 to 5, e.g. a successful WeChat share yields shareTo 3 and
        // shareResult 1.
        val shareTo = if (result == ShareResult.CANCEL) {
            0
        } else {
            when (index) {
                ShareType.SHARE_TYPE_QQ -> 1
                ShareType.SHARE_TYPE_QZONE -> 2
                ShareType.SHARE_TYPE_WECHAT -> 3
                ShareType.SHARE_TYPE_TIMELINE -> 4
                ShareType.SHARE_TYPE_COPY -> 5
            }
        }
        // CANCEL falls into the else branch, so a cancel sends shareTo 0 and shareResult 0.
        val shareResult = when (result) {
            ShareResult.SUCCESS -> 1
            ShareResult.ERROR -> 2
            else -> 0
        }
        fireEvent("videoShare", (mapOf(
            "shareTo" to shareTo,
            "shareResult" to shareResult
        )).toJSONObject())
    }

    override fun onLockClick(lockAction: Boolean) {
        // True means the controls are being locked, false unlocked, giving two distinct op names.
        if (lockAction) {
            fireEvent("videoLock")
        } else {
            fireEvent("videoUnlock")
        }
    }

    override fun onSectionButtonClick() {
        fireEvent("videoSectionButtonClick")
    }

    override fun onSectionSorterClick() {
        fireEvent("videoSectionSorterClick")
    }

    override fun onSectionItemClick(section: VideoSection) {
        fireEvent("videoSectionItemClick", (mapOf("section" to section.sectionId)).toJSONObject())
    }

    override fun onDefinitionClick(originalDef: VideoDefinition?, selectedDef: VideoDefinition) {
        // Definitions are sent by their name strings rather than as objects.
        val data = hashMapOf("selectedDef" to selectedDef.name)
        originalDef?.let {
            data["originalDef"] = it.name
            fireEvent("videoDefinitionSwitch", data.toJSONObject())
        }
    }

    override fun onNextSectionClick() {
        fireEvent("videoNextSectionClick")
    }
}
