/*
 * Wraps LaputaVideoView as a Weex component. JS sets its attributes, calls play, pause and stop,
 * and receives playback events. Two listeners feed those events. The state listener on the view
 * reports start, resume, pause, error and completion. The controller's listener reports fullscreen
 * and progress changes. The shared state is the playback position at which the current play run
 * began. Unlike the audio component, this is a media position and not a clock time.
 */
package com.tencent.dorlevel.hybrid.weex

import android.content.Context
import android.widget.RelativeLayout
import com.taobao.weex.WXSDKInstance
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.dom.WXDomObject
import com.taobao.weex.ui.component.WXComponent
import com.taobao.weex.ui.component.WXComponentProp
import com.taobao.weex.ui.component.WXVContainer
import com.tencent.dorlevel.av.LaputaVideoView
import com.tencent.dorlevel.av.common.IVideoView
import com.tencent.dorlevel.av.common.SimpleVideoStateChangeListener

class WeexVideoComponent(instance: WXSDKInstance, dom: WXDomObject, container: WXVContainer<RelativeLayout>) : WXComponent<LaputaVideoView>(instance, dom, container) {
    companion object {
        const val TAG_NAME = "comic-video"
        const val JS_CALLBACK_ON_PROGRESS_CHANGE = "progressChange"
        const val JS_CALLBACK_ON_PAUSE = "pause"
        const val JS_CALLBACK_ON_PLAY = "play"
        const val JS_CALLBACK_ON_ERROR = "error"
        const val JS_CALLBACK_ON_COMPLETE = "complete"
        const val JS_CALLBACK_ON_FULLSCREEN = "fullscreen"
    }
    /**
     * Set to 0 by onStart and to the resume position by onResume, then subtracted in onPause.
     */
    private var playStartTimePoint = 0

    override fun initComponentHostView(context: Context): LaputaVideoView {
        val videoView = LaputaVideoView(context)
        videoView.addOnStateChangedListener(object : SimpleVideoStateChangeListener() {

             override fun onStart() {
                 playStartTimePoint = 0
                 fireEvent(JS_CALLBACK_ON_PLAY)
             }

             // Both a fresh start and a resume fire the same play event, so JS cannot tell them
             // apart.
             override fun onResume(position: Int) {
                 playStartTimePoint = position
                 fireEvent(JS_CALLBACK_ON_PLAY)
             }

             override fun onPause(position: Int) {
                 // Example: resume at position 12000 and pause at 20000 gives playDuration 8000,
                 // in the same units the view reports positions in.
                 val params = mapOf("playDuration" to (position - playStartTimePoint))
                 fireEvent(JS_CALLBACK_ON_PAUSE, params)
             }

             // The what and extra codes are not forwarded; the JS error event carries no
             // parameters.
             override fun onError(what: Int, extra: Int): Boolean {
                 fireEvent(JS_CALLBACK_ON_ERROR)
                 return true
             }

             override fun onCompletion() {
                 fireEvent(JS_CALLBACK_ON_COMPLETE)
             }
         })
         // Progress comes from the controller's listener rather than the state listener, so it is
         // reported as newProgress under the key progress.
         videoView.videoController.setOnVideoViewChangedListener(object : IVideoView.OnVideoViewChangedListener {

             override fun onFullscreenStateChanged(fullscreen: Boolean) {
                 // The event payload is the new fullscreen flag, so JS learns about both entering
                 // and leaving fullscreen.
                 fireEvent(JS_CALLBACK_ON_FULLSCREEN, mapOf("fullscreen" to fullscreen))
             }

             override fun onPlayProgressChanged(newProgress: Int) {
                 fireEvent(JS_CALLBACK_ON_PROGRESS_CHANGE, mapOf("progress" to newProgress))
             }
         })
        return videoView
    }

    @WXComponentProp(name = "src")
    fun setVideoSource(source: String) {
        hostView.setVideoSource(source)
    }

    @WXComponentProp(name = "preview")
    fun setThumbnail(source: String) {
        hostView.setThumbnail(source)
    }

    @WXComponentProp(name = "duration")
    fun setDuration(duration: Long) {
        hostView.setDuration(duration)
    }

    @WXComponentProp(name = "playtip")
    fun setPlayTips(playTips: String) {
        hostView.setPlayTips(playTips)
    }

    @JSMethod
    fun play() {
        // If the view reports it is prepared, start is used; otherwise play is called. This lets a
        // JS play call work both before and after the source has been prepared.
        if (hostView.isPrepared) {
            hostView.start()
        } else {
            hostView.play()
        }
    }

    @JSMethod
    fun pause() {
        hostView.pause()
    }

    @JSMethod
    fun stop() {
        hostView.stop()
    }
}
