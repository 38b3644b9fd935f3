/*
 * Forwards audio and video player callbacks to a hybrid web page as JSON events. Each callback
 * maps to a status code and calls dispatchEvent, which logs it. If a view is still bound, it also
 * sends an avPlayStatusChange event carrying the bound type, the status and a sence field of 1.
 * Until bindHybridView is called, events are only logged.
 */
package com.tencent.dorlevel.av.listener.sync

import com.tencent.caster.lib.StringOptimizer
import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONObject
import java.lang.ref.WeakReference

class AVJsStateChangeListener : AudioStateChangedListener, VideoStateChangedListener {
    /**
     * Held weakly so the listener does not keep the web view alive; once the view is collected,
     * events are dropped.
     */
    private var mView: WeakReference<HybridWebView>? = null
    /**
     * Sent as the type field; stays 3 until bindHybridView replaces it.
     */
    private var type: Int = 3

    override fun onStart() {
        dispatchEvent(PLAYING)
    }

    /**
     * Resuming reports the same PLAYING status as starting, so the page cannot tell them apart;
     * position and fromUser are ignored.
     */
    override fun onResume(position: Int, fromUser: Boolean) {
        dispatchEvent(PLAYING)
    }

    override fun onCompletion() {
        dispatchEvent(FINISH)
    }

    override fun onPause(position: Int, fromUser: Boolean) {
        dispatchEvent(PAUSE)
    }

    override fun onPreparing() {
        dispatchEvent(LOADING)
    }

    override fun onStop() {
        dispatchEvent(STOP)
    }

    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        dispatchEvent(ERROR)
        return false
    }

    fun bindHybridView(view: HybridWebView, type: Int) {
        mView = WeakReference<HybridWebView>(view)
        this.type = type
    }

    private fun dispatchEvent(status: Int) {
        val builder = StringOptimizer.obtainStringBuilder().append("dispatchEvent status is ")
                .append(status).append(" type is ").append(type)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        mView?.get()?.apply {
            val obj = JSONObject()
            // Qualified with the class label because inside apply, this refers to the web view.
            obj.put("type", this@AVJsStateChangeListener.type)
            obj.put("status", status)
            obj.put("sence", 1)
            this.sendJsonEventWithExtra(AV_STATUS_CHANGE_EVENT, obj, null)
        }
    }

    companion object {
        // playback status values reported to the hybrid page
        private const val LOADING = 1
        private const val PLAYING = 2
        private const val PAUSE = 3
        private const val STOP = 4
        private const val ERROR = 5
        private const val FINISH = 6

        private const val AV_STATUS_CHANGE_EVENT = "avPlayStatusChange"

        private const val TAG = "AVJsStateChangeListener"
    }
}
