/*
 * Fills an outgoing WNS message with the community feeds command and the request object given at
 * construction, which is sent as it is.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SGetCommunityFeedsInfoReq
import com.tencent.wns.ToServiceMsg

class CommunityFeedsRequestBuilder(private val req: SGetCommunityFeedsInfoReq) : (ToServiceMsg.Builder<SGetCommunityFeedsInfoReq>) -> Unit {
    override fun invoke(msg: ToServiceMsg.Builder<SGetCommunityFeedsInfoReq>) {
        msg.setCmd("community.PostMtServer.PostMtObj/getCommunityFeedsInfo")
        msg.setRequestPacket(req)
    }
}
