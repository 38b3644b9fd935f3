/*
 * Relays player callbacks into the shared global media status, the cached audio player's enabled
 * flag and the top hybrid page. Calls to enable set the id and source that every later sync and
 * event carries, and disable clears them so syncing stops with a warning. Completion, preparing,
 * stop and pause write state 1 through syncGlobState. Start, pre-ad start, error and user-driven
 * resume write state 2. Start, resume, pre-ad start and error also send an audioPlayAction event
 * with op 1, 2 or 3.
 */
package com.tencent.dorlevel.av.listener.sync

import com.tencent.dorlevel.av.cache.GlobleMediaStatusContext
import com.tencent.dorlevel.av.cache.PlaybackInfoRegistry
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.HybridActivity
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toJSONObject

open class SyncAudioStatePlugin : AudioStateChangedListener, VideoStateChangedListener {
    private var id: String = ""
    private var source: String = ""

    fun enable(id: String, source: String) {
        this.id = id
        this.source = source
    }

    fun disable() {
        id = ""
        source = ""
    }

    override fun onCompletion() {
        syncGlobState(1)
    }

    override fun onPreparing() {
        // Runs VideoStateChangedListener's own onPreparing before this player claims the global
        // entry.
        super<VideoStateChangedListener>.onPreparing()
        syncGlobState(1)
    }

    override fun onStop() {
        syncGlobState(1)
    }

    override fun onPause(position: Int, fromUser: Boolean) {
        syncGlobState(1)
    }

    override fun onResume(position: Int, fromUser: Boolean) {
        // A programmatic resume leaves the global status alone; the hybrid page still gets op 2 in
        // both cases.
        if (fromUser) syncGlobState(2)
        notifyHybridAudioStateChanged(2)
    }

    override fun onPreAdStart() {
        syncGlobState(2)
        notifyHybridAudioStateChanged(2)
    }

    override fun onStart() {
        syncGlobState(2)
        notifyHybridAudioStateChanged(1)
    }

    /**
     * Returns false after recording state 2 and sending op 3.
     */
    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        syncGlobState(2)
        notifyHybridAudioStateChanged(3)
        return false
    }

    /**
     * Writes [state] into the global media status. State 1 takes over the global entry with this
     * player's id and source; any other state is applied only while the entry still belongs to them.
     */
    private fun syncGlobState(state: Int) {
        // Until enable is called with two non-empty values, nothing is written and only a warning
        // is logged.
        if (id.isNotEmpty() && source.isNotEmpty()) {
            LogUtil.info(TAG, "before syncGlobState. id = ${GlobleMediaStatusContext.result.data.id}, url = ${GlobleMediaStatusContext.result.data.url}, status = ${GlobleMediaStatusContext.result.data.type}")

            // The result code is reset to 0 on every sync, even when the entry belongs to another
            // player and no field below changes.
            GlobleMediaStatusContext.result.result = 0

            if (state == 1) {
                GlobleMediaStatusContext.result.data.id = id
                GlobleMediaStatusContext.result.data.url = source
                GlobleMediaStatusContext.result.data.type = 4
                GlobleMediaStatusContext.result.data.status = state
            } else if (GlobleMediaStatusContext.result.data.id == id
                    && GlobleMediaStatusContext.result.data.url == source) {
                GlobleMediaStatusContext.result.data.status = state
            }

            LogUtil.info(TAG, "after syncGlobState. id = ${GlobleMediaStatusContext.result.data.id}, url = ${GlobleMediaStatusContext.result.data.url}, status = ${GlobleMediaStatusContext.result.data.type}")
            // Not guarded by the ownership check, so any state other than 1 disables this source's
            // cached player even if another player holds the global entry.
            PlaybackInfoRegistry.AudioCache.getPlayer(source).setEnabled(state == 1)
        } else {
            LogUtil.warn(TAG, "sync global audio state error. because id = $id, source = $source")
        }
    }

    /** Sends [state] as the "op" of an audioPlayAction event, with this player's id and source, to the current hybrid view. */
    private fun notifyHybridAudioStateChanged(state: Int) {
        (GlobalEventManager.ActivityStack.topActivityRef?.get() as? HybridActivity)?.getHybridView()?.apply {
            sendJsonEventWithExtra(
                    "audioPlayAction",
                    mapOf(
                            "op" to state,
                            "source" to source,
                            "id" to id).toJSONObject(),
                    null)
        }
    }

    companion object {
        const val TAG = "SyncAudioStatePlugin"
    }
}
