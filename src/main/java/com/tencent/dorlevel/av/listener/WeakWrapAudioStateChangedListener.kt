/*
 * Forwards every audio player callback to a listener held only through a weak reference, so a
 * player that keeps this wrapper does not keep the real listener reachable. Each override fetches
 * the listener through getRealListener and drops the call when it has been collected. The first
 * time that lookup finds nothing, it logs an error and reports the listener's class name together
 * with a context name.
 */
package com.tencent.dorlevel.av.listener

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.player.ExtraReportData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import java.lang.ref.WeakReference

class WeakWrapAudioStateChangedListener(realListener: AudioStateChangedListener) :
    AudioStateChangedListener {

    /**
     * Captured eagerly because the report needs this name after the listener itself is gone.
     */
    private val proxyName = realListener.javaClass.simpleName
    /**
     * Also resolved at construction while the listener is still reachable. It is the context's
     * class for a View, the class itself for an Activity, and the host activity's class for a
     * Fragment. Anything else, or a fragment without an activity, gives an empty string.
     */
    private val contextName: String = resolveSimpleName(realListener)
    private val weakReference = WeakReference<AudioStateChangedListener>(realListener)
    /**
     * Limits the log and report to at most once per wrapper, however many callbacks arrive after
     * collection.
     */
    private var hasReport = false

    override fun onPlaying(
        duration: Int,
        currentPosition: Int
    ) {
        getRealListener()?.onPlaying(duration, currentPosition)
    }

    override fun onDestroy() {
        getRealListener()?.onDestroy()
    }

    override fun onPreparing() {
        getRealListener()?.onPreparing()
    }

    override fun onPrepared() {
        getRealListener()?.onPrepared()
    }

    override fun onReceiveFirstIFrame() {
        getRealListener()?.onReceiveFirstIFrame()
    }

    override fun onVideoOpened() {
        getRealListener()?.onVideoOpened()
    }

    override fun onCompletion() {
        getRealListener()?.onCompletion()
    }

    override fun onFftDataCapture(fft: ByteArray, samplingRate: Int) {
        getRealListener()?.onFftDataCapture(fft, samplingRate)
    }

    override fun onSeekEnd() {
        getRealListener()?.onSeekEnd()
    }

    override fun onPause(position: Int, fromUser: Boolean) {
        getRealListener()?.onPause(position, fromUser)
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        getRealListener()?.onResume(position, fromUser)
    }

    override fun onStart() {
        getRealListener()?.onStart()
    }

    override fun onReplay() {
        getRealListener()?.onReplay()
    }

    override fun onBufferingStart(playing: Boolean) {
        getRealListener()?.onBufferingStart(playing)
    }

    override fun onBufferingEnd(playing: Boolean) {
        getRealListener()?.onBufferingEnd(playing)
    }

    override fun onStop() {
        getRealListener()?.onStop()
    }

    override fun onAvailable(player: IAVPlayer?) {
        getRealListener()?.onAvailable(player)
    }

    override fun onSeekToPosition(oldPosition: Int, newPosition: Int, playing: Boolean, fromUser: Boolean) {
        getRealListener()?.onSeekToPosition(oldPosition, newPosition, playing, fromUser)
    }

    override fun onBufferUpdate(percent: Int) {
        getRealListener()?.onBufferUpdate(percent)
    }

    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        // When the listener has been collected there is no result to forward, so false is returned
        // instead.
        return getRealListener()?.onError(what, extra, subCode) ?: false
    }

    override fun onRecycle() {
        getRealListener()?.onRecycle()
    }

    override fun onExtraReportInfo(data: ExtraReportData) {
        getRealListener()?.onExtraReportInfo(data)
    }

    private fun resolveSimpleName(obj: Any): String {
        return when (obj) {
            is View -> obj.context?.javaClass?.simpleName ?: ""
            is Activity -> obj.javaClass.simpleName
            is Fragment -> obj.activity?.javaClass?.simpleName ?: ""
            else -> ""
        }
    }

    /**
     * Returns the wrapped listener, reporting once when it has already been collected.
     */
    private fun getRealListener(): AudioStateChangedListener? {
        val realRef = weakReference.get()
        // A live listener is returned as a strong local reference, so it stays reachable for the
        // rest of the forwarded call.
        if (realRef == null && !hasReport) {
            hasReport = true
            LogUtil.e(proxyName, "leave weakRef in player")
            ReportManager2.report("media", "audio", proxyName, contextName)
        }
        return realRef
    }
}
