/*
 * Fills a WNS request builder with the like command and the prepared request packet. It is applied
 * as a receiver lambda.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SCountPriseReq
import com.tencent.wns.ToServiceMsg

class LikeRequestBuilder(private val req: SCountPriseReq) : (ToServiceMsg.Builder<SCountPriseReq>) -> Unit {
    override fun invoke(receiver: ToServiceMsg.Builder<SCountPriseReq>) {
        receiver.setCmd("community.CountMtServer.CountMtObj/Prise")
        receiver.setRequestPacket(req)
    }
}
