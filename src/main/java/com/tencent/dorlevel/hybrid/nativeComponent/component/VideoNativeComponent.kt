/*
 * Embeds a video player in a web view as a native component, filling it from a JSON object and
 * driving playback from the web view's lifecycle. bindComponent reads the data fields, resets the
 * BoodoVideoView from the inflated layout and registers listeners on it. The attach, detach,
 * resume, stop and visibility callbacks then route to onVisible or onUnVisible. Playback starts on
 * becoming visible only when the bound id matches the id held in GlobleMediaStatusContext and its
 * status is 1. The listeners toggle the duration label and forward section changes, completion and
 * user actions to JavaScript through callJsCallback.
 */
package com.tencent.dorlevel.hybrid.nativeComponent.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.anim.BoodoAnimJsEventListener
import com.tencent.dorlevel.av.cache.GlobleMediaStatusContext
import com.tencent.dorlevel.av.listener.SimpleVideoStateChangeListener
import com.tencent.dorlevel.av.listener.SimpleVideoViewChangeListener
import com.tencent.dorlevel.av.listener.sync.SyncStateListener
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.toJSONObject
import com.tencent.vas.component.webview.nativeComponent.BaseNativeComponent
import com.tencent.vas.component.webview.ui.CustomWebView
import org.json.JSONObject

class VideoNativeComponent(context: Context) : BaseNativeComponent<ViewGroup>(context) {

    companion object {
        const val KEY_OF_URL_IN_CONTENT = "url"
        const val KEY_OF_COVER_IN_CONTENT = "cover"
        const val KEY_OF_WIDTH_IN_CONTENT = "width"
        const val KEY_OF_HEIGHT_IN_CONTENT = "height"
        const val KEY_OF_DURATION_IN_CONTENT = "duration"
        const val KEY_OF_SIZE_IN_CONTENT = "size"
        const val KEY_OF_PLAYER_TYPE_IN_CONTENT = "videoPlayerType"
        const val KEY_OF_SECTION_ID_IN_CONTENT = "sectionId"
        const val KEY_OF_VIDEO_TYPE_IN_CONTENT = "videoType"
        const val KEY_OF_ID_IN_CONTENT = "id"
    }

    /**
     * Set from "id" on every bind. optString returns an empty string when the key is missing, so
     * this is null only before the first bind.
     */
    private var mBindPostId: String? = null

    override fun createComponent(context: Context): ViewGroup {
        // The layout is inflated without a parent, and views are looked up by id through
        // getComponent() each time instead of being kept in fields.
        return LayoutInflater.from(context).inflate(R.layout.native_component_video, null, false) as ViewGroup
    }

    override fun bindComponent(component: ViewGroup?, data: JSONObject?) {
        // With null data, the view keeps whatever it was last bound to.
        if(data == null) return
        mBindPostId = data.optString(KEY_OF_ID_IN_CONTENT)
        val url = data.optString(KEY_OF_URL_IN_CONTENT)
        val cover = data.optString(KEY_OF_COVER_IN_CONTENT)
        val width = data.optInt(KEY_OF_WIDTH_IN_CONTENT)
        val height = data.optInt(KEY_OF_HEIGHT_IN_CONTENT)
        val duration = data.optInt(KEY_OF_DURATION_IN_CONTENT)
        val size = data.optInt(KEY_OF_SIZE_IN_CONTENT)
        val playerType = data.optInt(KEY_OF_PLAYER_TYPE_IN_CONTENT)
        data.optInt(KEY_OF_SECTION_ID_IN_CONTENT)
        data.optInt(KEY_OF_VIDEO_TYPE_IN_CONTENT)

        val videoView = getVideoView()

        if (videoView != null) {
            // Recycling first means the source, cover, size and player type below are applied to a
            // reset player rather than on top of a previous binding.
            videoView.recycle()
            videoView.setSource(url)
            videoView.setThumbnail(cover)
            videoView.setLength(size)
            videoView.setVideoSize(width,height)
            videoView.setPlayerType(playerType)
            videoView.setCornerColor("#FFFFFFFF")
            // The 4dp radius is converted to pixels for the screen density and passed as text.
            videoView.setCornerRadius(ConvertUtil.dp2px(4f,context).toString())

            // The sync listener depends only on the id not being null, so a missing "id" key
            // (empty string) still registers one.
            mBindPostId?.let { postId ->
                videoView.addVideoStateChangeListener(SyncStateListener().also {
                    it.id = postId
                    it.source = url
                    it.type = 3
                })
            }

            videoView.addVideoStateChangeListener(this@VideoNativeComponent.videoStateChangeListener)
            videoView.addVideoUiChangedListener(this@VideoNativeComponent.videoViewChangeListener, false)
            videoView.addVideoBusinessListener(this@VideoNativeComponent.videoViewChangeListener)
            videoView.addVideoUserActionListener(this@VideoNativeComponent.userActionListener)
        }

        // The label shows the duration, read in seconds, at bind time; the state listener hides it
        // while playing.
        getDurationView()?.apply {
            visibility = View.VISIBLE
            text = ConvertUtil.duration2StringBySec(duration.toLong())
        }

    }

    override fun onAttachToWebView(webView: CustomWebView, fromScroll: Boolean) {
        super.onAttachToWebView(webView, fromScroll)
        onVisible()
    }

    override fun onDetachWebView(webView: CustomWebView, fromScroll: Boolean) {
        super.onDetachWebView(webView, fromScroll)
        // fromScroll is passed on as the fromUser flag that pause receives.
        onUnVisible(fromScroll)
    }

    override fun onWebViewResume() {
        super.onWebViewResume()
        onVisible()
    }

    override fun onWebViewStop() {
        super.onWebViewStop()
        // Stopping the web view pauses with fromUser false, the same as a visibility loss.
        onUnVisible(false)
    }

    override fun onWebViewVisibilityChange(visible: Boolean) {
        super.onWebViewVisibilityChange(visible)
        if(visible) {
            onVisible()
        } else {
            onUnVisible(false)
        }
    }

    private val videoViewChangeListener = object : SimpleVideoViewChangeListener() {
        override fun onFullscreenStateChanged(isFullScreen: Boolean) {
            super.onFullscreenStateChanged(isFullScreen)
            // Recycling of this component is disallowed while the player is fullscreen and allowed
            // again when it exits.
            this@VideoNativeComponent.canRecycle = !isFullScreen
        }

        override fun onSectionChanged(sectionId: String?) {
            super.onSectionChanged(sectionId)
            // Tells the page which section is now active, with op "change".
            this@VideoNativeComponent.callJsCallback(mapOf(
                    "op" to "change",
                    "sectionId" to sectionId).toJSONObject(), null)
        }
    }

    private val videoStateChangeListener = object : SimpleVideoStateChangeListener() {
        override fun onStart() {
            super.onStart()
            getDurationView()?.visibility = View.GONE
        }

        override fun onResume(state: Int, isFullScreen: Boolean) {
            super.onResume(state, isFullScreen)
            getDurationView()?.visibility = View.GONE
        }

        override fun onPause(state: Int, isFullScreen: Boolean) {
            super.onPause(state, isFullScreen)
            getDurationView()?.visibility = View.VISIBLE
        }

        override fun onStop() {
            super.onStop()
            getDurationView()?.visibility = View.VISIBLE
        }


        // Does not call super; it only reports "videoPlayComplete" to the page.
        override fun onCompletion() {
            this@VideoNativeComponent.callJsCallback(mapOf("op" to "videoPlayComplete").toJSONObject(), null)
        }

    }

    /**
     * Created together with the instance, using whatever getVideoView() returns at that moment.
     * Its firer forwards every event's params to the page unchanged.
     */
    private val userActionListener = BoodoAnimJsEventListener(getVideoView()).also {
        it.firer = { _, params -> this@VideoNativeComponent.callJsCallback(params, null) }
    }

    private fun onVisible() {
        // All three conditions must hold. For example, bound id "42", context id "42" and status 1
        // plays; any other status does nothing.
        if(this@VideoNativeComponent.mBindPostId != null &&
                this@VideoNativeComponent.mBindPostId == GlobleMediaStatusContext.result.data.id &&
                GlobleMediaStatusContext.result.data.status == 1) {
            getVideoView()?.apply {
                when {
                    // An already prepared player resumes with play; otherwise start begins
                    // preparation.
                    isPrepared() -> play()
                    else -> start()
                }
            }
        }
    }

    private fun onUnVisible(fromUser: Boolean) {
        getVideoView()?.apply {
            // A playing, prepared player is paused; one still preparing is stopped. When nothing
            // is playing, the controller is reset and the display view removed.
            if (isPlaying()) {
                if (isPrepared()) {
                    pause(fromUser)
                } else {
                    stop()
                }
            } else {
                getVideoController().resetController()
                removeDisplayView()
            }
        }
    }

    private fun getVideoView():BoodoVideoView? {
        // Both lookups return null until the component view exists.
        return getComponent()?.findViewById<BoodoVideoView>(R.id.nc_video_view)
    }

    private fun getDurationView():TextView? {
        return getComponent()?.findViewById<TextView>(R.id.nc_video_duration)
    }

}
