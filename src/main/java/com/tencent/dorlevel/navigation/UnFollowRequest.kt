/*
 * Fills a WNS request builder with the unfollow command string and the unfollow request packet
 * given at construction.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SUnFollowReq
import com.tencent.wns.ToServiceMsg

class UnFollowRequest(private val unFollowReq: SUnFollowReq) : Function1<ToServiceMsg.Builder<SUnFollowReq>, Unit> {

    override fun invoke(builder: ToServiceMsg.Builder<SUnFollowReq>) {
        builder.cmd = "community.RelationchainMtServer.RelationchainMtObj/unFollow"
        builder.requestPacket = unFollowReq
    }
}
