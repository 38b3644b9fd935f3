/*
 * Sets the ranking-description command on the builder and sends a description request with type 1;
 * RankingDescSuccessConsumer handles the reply.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.wns.protocols.community.SGetDescriptionReq
import com.tencent.wns.ToServiceMsg

object RankingDescRequest : Function1<ToServiceMsg.Builder<SGetDescriptionReq>, Unit> {

    private const val REQ_CMD_DESC = "community.TopMtServer.TopMtObj/GetDescription"

    override fun invoke(builder: ToServiceMsg.Builder<SGetDescriptionReq>) {
        builder.setCmd(REQ_CMD_DESC)
        val req = SGetDescriptionReq()
        req.type = 1
        builder.setRequestPacket(req)
    }
}
