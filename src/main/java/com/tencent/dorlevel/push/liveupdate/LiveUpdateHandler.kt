/*
 * Sends a WNS heartbeat request and passes the response's trigger command, heartbeat interval and
 * account status to the caller's callback, or logs the failure and calls the error handler.
 */
package com.tencent.dorlevel.push.liveupdate

import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.BaseWnsHandler
import com.tencent.dorlevel.wns.protocols.community.PushCmdHeartBeatReq
import com.tencent.dorlevel.wns.protocols.community.PushCmdHeartBeatRsp

object LiveUpdateHandler : BaseWnsHandler() {
    private const val TAG = "LiveUpdateHandler"

    /**
     * 心跳
     */
    fun heartBeatRequest(
        callback: (triggerCmd: ByteArray?, interval: Int, accountStatus: Byte) -> Unit,
        error: () -> Unit) {
        // The request is sent on the network scheduler, while both callbacks run on the storage
        // scheduler, so callers must not assume they are on the main thread.
        sendWnsRequest("community.AppPushMtServer.AppPushMtObj/PushCmdHeartBeat", PushCmdHeartBeatReq(), PushCmdHeartBeatRsp::class.java)
                .subscribeOn(ThreadManager.Schedulers.network)
                .observeOn(ThreadManager.Schedulers.storage)
                .subscribe(
                        { callback.invoke(it.trigger_cmd, it.heartbeat_interval, it.accountStatus) },
                        {
                            LogUtil.e(TAG, "[live-update] heart beat error: ${it.message}.")
                            error()
                        })
    }
}
