/*
 * Fills a WNS request builder with the community feeds-info command and the given request packet.
 * It is applied as a receiver lambda.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SGetCommunityFeedsInfoReq
import com.tencent.wns.ToServiceMsg

class SampleRecordByIdRequestBuilder(private val req: SGetCommunityFeedsInfoReq) : (ToServiceMsg.Builder<SGetCommunityFeedsInfoReq>) -> Unit {
    override fun invoke(receiver: ToServiceMsg.Builder<SGetCommunityFeedsInfoReq>) {
        receiver.setCmd("community.PostMtServer.PostMtObj/getCommunityFeedsInfo")
        receiver.setRequestPacket(req)
    }
}
