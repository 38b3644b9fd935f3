/*
 * Wraps LaputaAudioView as a Weex component so JS pages can place, configure and control an audio
 * player. initComponentHostView creates the view and attaches one listener that turns each
 * playback state change into a Weex event. The src, cover, duration and title attributes are
 * passed straight to the host view, and play, pause and stop are exposed as JS-callable methods.
 * The only state kept here is the clock time of the latest play, which is set by onPlay and read
 * by onPause.
 */
package com.tencent.dorlevel.hybrid.weex

import android.content.Context
import android.os.SystemClock
import android.widget.RelativeLayout
import com.taobao.weex.WXSDKInstance
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.dom.WXDomObject
import com.taobao.weex.ui.component.WXComponent
import com.taobao.weex.ui.component.WXComponentProp
import com.taobao.weex.ui.component.WXVContainer
import com.tencent.dorlevel.av.LaputaAudioView
import com.tencent.dorlevel.av.common.SimpleAudioStateChangedListener

class WeexAudioComponent(instance: WXSDKInstance, dom: WXDomObject, container: WXVContainer<RelativeLayout>) : WXComponent<LaputaAudioView>(instance, dom, container) {
    companion object {
        const val TAG_NAME = "comic-audio"
        const val JS_CALLBACK_ON_PROGRESS_CHANGE = "progressChange"
        const val JS_CALLBACK_ON_PAUSE = "pause"
        const val JS_CALLBACK_ON_PLAY = "play"
        const val JS_CALLBACK_ON_ERROR = "error"
        const val JS_CALLBACK_ON_COMPLETE = "complete"
    }

    /**
     * Milliseconds from SystemClock.elapsedRealtime at the most recent onPlay; it stays 0 until
     * the first play.
     */
    private var playStartTimePoint: Long = 0L

    override fun initComponentHostView(context: Context): LaputaAudioView {
        val audioView = LaputaAudioView(context)
        audioView.setOnStateChangedListener(object : SimpleAudioStateChangedListener() {

            override fun onPlay() {
                // elapsedRealtime is monotonic, so changing the wall clock cannot distort the
                // reported duration.
                playStartTimePoint = SystemClock.elapsedRealtime()
                fireEvent(JS_CALLBACK_ON_PLAY)
            }

            override fun onPause() {
                // Measures only the latest play-to-pause span and is not a running total. For
                // example, play at 10000 and pause at 13500 reports playDuration 3500.
                val params = mapOf("playDuration" to (SystemClock.elapsedRealtime() - playStartTimePoint))
                fireEvent(JS_CALLBACK_ON_PAUSE, params)
            }

            override fun onCompletion() {
                fireEvent(JS_CALLBACK_ON_COMPLETE)
            }

            override fun onError() {
                fireEvent(JS_CALLBACK_ON_ERROR)
            }

            override fun onPlaying(duration: Int, currentPosition: Int) {
                // Only currentPosition is sent to JS; the duration argument is dropped. This fires
                // on every onPlaying callback.
                fireEvent(JS_CALLBACK_ON_PROGRESS_CHANGE, mapOf("progress" to currentPosition))
            }
        })
        return audioView
    }

    /**
     * Weex calls this setter when the element's src attribute is set; the other annotated setters
     * work the same way.
     */
    @WXComponentProp(name = "src")
    fun setAudioSource(source: String) {
        hostView.setAudioSource(source)
    }

    @WXComponentProp(name = "cover")
    fun setCover(source: String) {
        hostView.setCover(source)
    }

    @WXComponentProp(name = "duration")
    fun setDuration(duration: Long) {
        hostView.setDuration(duration)
    }

    @WXComponentProp(name = "title")
    fun setTitle(playTips: String) {
        hostView.setTitle(playTips)
    }

    /**
     * Exposed to JS through the component reference; each of these methods only delegates to the
     * host view.
     */
    @JSMethod
    fun play() {
        hostView.play()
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
