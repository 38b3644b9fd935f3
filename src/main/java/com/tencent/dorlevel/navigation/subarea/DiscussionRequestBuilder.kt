/*
 * Fills a WNS request builder with the command name for fetching the discussion digest list, plus
 * a newly constructed request packet with no fields set here.
 */
package com.tencent.dorlevel.navigation.subarea

import com.tencent.dorlevel.wns.protocols.community.SGetDiscussDigestListReq
import com.tencent.wns.ToServiceMsg

object DiscussionRequestBuilder : (ToServiceMsg.Builder<SGetDiscussDigestListReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SGetDiscussDigestListReq>) {
        builder.apply {
            setCmd("community.DiscussMtServer.DiscussMtObj/GetDiscussDigestList")
            setRequestPacket(SGetDiscussDigestListReq())
        }
    }
}
