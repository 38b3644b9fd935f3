/*
 * Configures a WNS request builder with the recommended-famous-list command and the request packet
 * captured at construction. Because it implements Function1, an instance can stand in for a
 * builder-configuring lambda.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFamousListReq
import com.tencent.wns.ToServiceMsg

class FamousListRequestBuilder(private val req: SGetCommunityRecommendFamousListReq)
    : Function1<ToServiceMsg.Builder<SGetCommunityRecommendFamousListReq>, Unit> {
    private fun buildRequest(builder: ToServiceMsg.Builder<SGetCommunityRecommendFamousListReq>) = with(builder) {
        setCmd("community.MainPageMtServer.MainPageMtObj/getCommunityRecommendFamousList")
        setRequestPacket(req)
    }

    override fun invoke(builder: ToServiceMsg.Builder<SGetCommunityRecommendFamousListReq>) {
        buildRequest(builder)
    }
}
