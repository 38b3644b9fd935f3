/*
 * Fills a WNS request builder with the follow command string and the follow request packet given
 * at construction.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SFollowReq
import com.tencent.wns.ToServiceMsg

class FollowRequest(private val followReq: SFollowReq) : Function1<ToServiceMsg.Builder<SFollowReq>, Unit> {

    override fun invoke(builder: ToServiceMsg.Builder<SFollowReq>) {
        builder.cmd = "community.RelationchainMtServer.RelationchainMtObj/follow"
        builder.requestPacket = followReq
    }
}
