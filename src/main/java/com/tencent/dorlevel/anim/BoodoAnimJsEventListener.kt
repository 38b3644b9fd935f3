/*
 * Converts video player user actions into JSON events and sends them to a web page, or to a
 * callback when there is no web view. Each override names an operation, adds action-specific
 * fields as needed and passes them to fireEvent. fireEvent adds the operation name and the current
 * fullscreen state, then sends the object under the single event name given to the constructor.
 * The only state is the optional firer callback, which takes effect only when no hybrid view was
 * given.
 */
package com.tencent.dorlevel.anim

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.av.cache.GlobleMediaStatusContext
import com.tencent.dorlevel.av.common.IVideoView
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.controller.view.ShareResult
import com.tencent.dorlevel.av.listener.SimpleOnUserActionListener
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.utils.view.toJSONObject
import org.json.JSONObject

class BoodoAnimJsEventListener(
        val videoView: IVideoView?,
        val hybridView: HybridWebView? = null,
        val eventName: String = "avUserAction"
) : SimpleOnUserActionListener() {

    /**
     * Used only when hybridView is null; if both are null, events are dropped.
     */
    var firer: ((eventName: String, data: JSONObject) -> Unit)? = null

    /**
     * Writes "op" and "isFullscreen" into the given object itself, so a caller's map-built object
     * ends up with these two keys. A missing video view reports isFullscreen as false. The hybrid
     * view always takes priority over firer.
     */
    private fun fireEvent(name: String, data: JSONObject? = null) {
        val obj = data ?: JSONObject()
        obj.put("op", name)
        obj.put("isFullscreen", videoView?.isFullscreen()?:false)
        if (hybridView != null) {
            hybridView.sendJsonEventWithExtra(eventName, obj, null)
        } else if (firer != null) {
            firer?.invoke(eventName, obj)
        }
    }

    override fun onPlayClick() {
        fireEvent("avPlayClick")
    }

    override fun onPauseClick() {
        fireEvent("avPauseClick")
    }

    override fun onPlayDoubleTap() {
        fireEvent("videoPlayDoubleTap", null)
    }

    override fun onPauseDoubleTap() {
        fireEvent("videoPauseDoubleTap", null)
    }

    override fun onStopTrackingTouch(isPlaying: Boolean) {
        fireEvent("avProgressDrag", mapOf("isPlaying" to isPlaying).toJSONObject())
    }

    override fun onProgressScroll(isPlaying: Boolean) {
        fireEvent("videoProgressScroll", mapOf("isPlaying" to isPlaying).toJSONObject())
    }

    override fun onVolumeScroll(isPlaying: Boolean) {
        fireEvent("videoVolumeScroll", mapOf("isPlaying" to isPlaying).toJSONObject())
    }

    override fun onBrightnessScroll(isPlaying: Boolean) {
        fireEvent("videoBrightnessScroll", mapOf("isPlaying" to isPlaying).toJSONObject())
    }

    /**
     * The trace ID comes from shared global media status rather than from the arguments, so it
     * reflects whatever result that context currently holds.
     */
    override fun onTraceDuration(duration: Int, tatolDuration: Int) {
        val traceId = GlobleMediaStatusContext.result.data.traceId
        fireEvent("avDurationTrace", mapOf("duration" to duration, "traceID" to traceId).toJSONObject())
    }

    override fun onFullscreen(fullscreen: Boolean) {
        fireEvent("videoFullscreen", mapOf("fullscreen" to fullscreen, IS_PLAYING to (videoView?.isPlaying() ?: false)).toJSONObject())
    }

    /**
     * A cancel forces shareTo to 0 whatever the target. For example, a WeChat success gives
     * shareTo 3 and shareResult 1, and a cancelled QQ share gives shareTo 0 and shareResult 0.
     */
    override fun onShareResult(index: ShareType, result: ShareResult) {
        val shareTo = if (result == ShareResult.CANCEL) {
            0
        } else when (index) {
            ShareType.SHARE_TYPE_QQ -> 1
            ShareType.SHARE_TYPE_QZONE -> 2
            ShareType.SHARE_TYPE_WECHAT -> 3
            ShareType.SHARE_TYPE_TIMELINE -> 4
            else -> 0
        }

        val shareResult = when (result) {
            ShareResult.SUCCESS -> 1
            ShareResult.ERROR -> 2
            else -> 0
        }

        fireEvent("videoShare", mapOf("shareTo" to shareTo, "shareResult" to shareResult).toJSONObject())
    }

    override fun onLockClick(lockAction: Boolean) {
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
        fireEvent("videoSectionItemClick", mapOf("section" to section.sectionId).toJSONObject())
    }

    override fun onDefinitionClick(originalDef: VideoDefinition?, selectedDef: VideoDefinition) {
        // The "originalDef" key is left out entirely when there was no previous definition, rather
        // than being sent as null.
        val map = hashMapOf("selectedDef" to selectedDef.name)
        if (originalDef != null) {
            map.put("originalDef",originalDef.name)
        }
        fireEvent("videoDefinitionSwitch", map.toJSONObject())
    }

    override fun onNextSectionClick() {
        fireEvent("videoNextSectionClick")
    }

    companion object {
        /**
         * Key shared with the "isPlaying" fields sent by the scroll events.
         */
        private const val IS_PLAYING = "isPlaying"
    }
}
