/*
 * Publishes this listener's media status to the shared GlobleMediaStatusContext.result whenever
 * audio or video playback changes state. Set type, id and source before callbacks fire, because
 * each state-1 sync copies them into the shared data. Every sync first resets result.result to 0
 * and then writes the status. All listeners share this one object, so the media that last reported
 * state 1 owns it.
 */
package com.tencent.dorlevel.av.listener.sync

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.cache.GlobleMediaStatusContext
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.utils.LogUtil

/**
 * Mirrors this media's play state into GlobleMediaStatusContext.result, with 1 for preparing,
 * starting and resuming and 2 for completion, user pause and error.
 */
open class SyncStateListener: AudioStateChangedListener, VideoStateChangedListener {
    companion object {
        const val TAG = "SyncStateListener"
    }

    var type = 0
    /**
     * Identifies this listener's media: it is compared with the shared data.url to decide whether
     * non-start states may change the status.
     */
    var id = ""
    var source = ""

    // State 1 publishes this media as the current one; other states only update it while it is still current.
    private fun syncGlobState(status: Int) {
        GlobleMediaStatusContext.result.result = 0
        when (status) {
            1 -> {
                GlobleMediaStatusContext.result.data.url = id
                GlobleMediaStatusContext.result.data.type = type
                GlobleMediaStatusContext.result.data.id = source
                GlobleMediaStatusContext.result.data.status = status
            }
            else -> {
                // A listener whose media is no longer current leaves the shared status alone, so a
                // late completion or error cannot overwrite the status of media published
                // afterwards.
                if (GlobleMediaStatusContext.result.data.url == id) {
                    GlobleMediaStatusContext.result.data.status = status
                }
            }
        }
        val builder = StringOptimizer.obtainStringBuilder().append("syncGlobState url == ").append(id)
                .append(", type == ").append(type)
                .append(", id == ").append(source)
                .append(", status == ").append(status)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.d(TAG, builder.toString())
    }

    override fun onStart() {
        syncGlobState(1)
    }

    override fun onPreAdStart() {
        // Runs the VideoStateChangedListener default first, then treats the pre-roll ad start as
        // state 1.
        super<VideoStateChangedListener>.onPreAdStart()
        syncGlobState(1)
    }

    override fun onPreparing() {
        syncGlobState(1)
    }

    override fun onCompletion() {
        syncGlobState(2)
    }

    override fun onPause(position: Int, fromUser: Boolean) {
        // Pauses with fromUser false leave the shared status unchanged.
        if (fromUser) {
            syncGlobState(2)
        }
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        syncGlobState(1)
    }

    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        syncGlobState(2)
        // Returns false after marking state 2, whereas SyncProgressPlugin returns true from its
        // onError.
        return false
    }
}
