/*
 * Receives WNS push batches, consumes the items whose decoded title marks them as debug messages,
 * and passes the rest to an overridable hook. Each item is decoded by
 * RFLWnsManager.canHandlePushMessage into its own UniAttribute. Matching items are then posted to
 * the log engine's runtime thread, where RFLWnsManager.handlePushMessage checks the app id. The
 * push thread and the client both come from RFLWnsManager's shared state.
 */
package com.tencent.raftlog.wns

import android.os.HandlerThread
import com.qq.jce.wup.UniAttribute
import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.raftlog.base.RaftLogger
import com.tencent.wns.data.PushData
import com.tencent.wns.ipc.AbstractPushService

open class RFLPushService : AbstractPushService() {

    companion object {

        const val TAG = "raftlog_RFLPushService"
    }

    override fun getPushHandleThread(): HandlerThread? {
        // Uses the configured thread when one is set; otherwise it returns a newly started thread
        // named RFLPush.
        return RFLWnsManager.wnsConfig.handlerThread ?: HandlerThread("RFLPush").apply { start() }
    }

    override fun getWnsClient() = RFLWnsManager.wns

    override fun report(rpt: String?, cmd: String?, result: String?): Boolean {
        return false
    }

    override fun onWnsTimer(timerName: String?, enabled: Boolean) {
    }

    override fun onPushReceived(pushDataArray: Array<out PushData>?): Boolean {
        RaftLogger.d(TAG, "onPushReceived, data size = ${pushDataArray?.size}")
        // A null or empty batch skips decoding and goes straight to the hook.
        if (pushDataArray == null || pushDataArray.isEmpty()) {
            onReceivedPushData(pushDataArray)
            return true
        }
        val handleByCaster = mutableListOf<PushData>()
        for (pushData in pushDataArray) {
            val str = String(pushData.data)
            RaftLogger.d(TAG, "onPushReceived data = $str")
            val attribute = UniAttribute()
            // On a match the attribute already holds the decoded packet, so it is dispatched
            // without being decoded again.
            if (RFLWnsManager.canHandlePushMessage(pushData, attribute)) {
                dispatchPushMsg(attribute)
            } else {
                handleByCaster.add(pushData)
            }
        }
        // The hook runs only when some items were left over. For example, a batch of three with
        // two debug messages calls it with one item.
        if (handleByCaster.isNotEmpty()) {
            onReceivedPushData(handleByCaster.toTypedArray())
        }
        return true
    }

    private fun dispatchPushMsg(data: UniAttribute) {
        // Posting with no delay moves handling off the push thread onto the engine's runtime thread.
        RaftLogEngine.getInstance().getRuntime().postTaskToThread(Runnable {
            RFLWnsManager.handlePushMessage(data)
        }, 0)
    }

    /**
     * Subclasses override this to handle pushes the service does not consume; the default only
     * logs the count.
     */
    open fun onReceivedPushData(pushDataArray: Array<out PushData>?) {
        RaftLogger.d(TAG, "onReceivedPushData data size = ${pushDataArray?.size}")
    }
}
