/*
 * Fills a WNS request builder with the subscribe-tab command string and the request packet given
 * at construction, as a function applied to the builder.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabReq
import com.tencent.wns.ToServiceMsg

class ChannelListRequest(private val readReportReq: SGetSubscribeTabReq) : Function1<ToServiceMsg.Builder<SGetSubscribeTabReq>, Unit> {

    override fun invoke(builder: ToServiceMsg.Builder<SGetSubscribeTabReq>) {
        builder.cmd = "community.BoodoSubscribeTabMtServer.BoodoSubscribeTabMtObj/GetSubscribeTab"
        builder.requestPacket = readReportReq
    }
}
