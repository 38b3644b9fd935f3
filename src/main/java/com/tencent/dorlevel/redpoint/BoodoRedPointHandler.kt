/*
 * Asks the server for red-point task information tied to a sequence number. The request is wrapped
 * in a WNS message under the GetRedPointInfo command, logged, and sent through WnsClient. The
 * reply is returned as an Observable of the response body.
 */
package com.tencent.dorlevel.redpoint

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.redpoint.SGetRedPathTaskListReq
import com.tencent.dorlevel.wns.protocols.redpoint.SGetRedPathTaskListRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable

/**
 * 描述：Boodo红点处理类
 */
object BoodoRedPointHandler{

    const val TAG = "BoodoRedPointHandler"

    /**
     * 获取红点信息
     */
    internal fun getRedPointInfo(sequence: Long): Observable<SGetRedPathTaskListRsp> {
        val req = SGetRedPathTaskListReq()
        // The caller's sequence is the only field set on the request, so the server's answer
        // depends on it.
        req.sequence = sequence
        val msg = ToServiceMsg.build<SGetRedPathTaskListReq> {
            setCmd("community_RedPointTaskMtServer/GetRedPointInfo")
            setRequestPacket(req)
        }
        val builder = StringOptimizer.obtainStringBuilder()
                .append("[redpoint] send wns request to get red point info: ")
                .append("sequence=")
                .append(sequence)
                .append('.')
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        // Each reply from sendWnsRequest is mapped to its data field, so subscribers get an
        // SGetRedPathTaskListRsp instead of the wrapper.
        return WnsClient.INSTANCE
                .sendWnsRequest(msg, SGetRedPathTaskListRsp::class.java)
                .map { it.data }
    }
}
