/*
 * Fills a WNS request builder for batch follow by setting the messFollow command and attaching the
 * given SMessFollowReq as the request packet.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.wns.protocols.community.SMessFollowReq
import com.tencent.wns.ToServiceMsg

class NativeTabNetworkUtilBatchFollowRequest(private val batchFollowReq: SMessFollowReq) :
        (ToServiceMsg.Builder<SMessFollowReq>) -> Unit {
    override fun invoke(t: ToServiceMsg.Builder<SMessFollowReq>) {
        t.apply {
            setCmd("community.RelationchainMtServer.RelationchainMtObj/messFollow")
            setRequestPacket(batchFollowReq)
        }
    }

}
