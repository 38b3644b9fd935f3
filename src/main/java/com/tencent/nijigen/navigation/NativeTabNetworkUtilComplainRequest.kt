/*
 * Configures a WNS request builder for complaint reporting by setting the ComplainReport command
 * and attaching the supplied SCountComplainReq as its packet.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.wns.protocols.community.SCountComplainReq
import com.tencent.wns.ToServiceMsg

class NativeTabNetworkUtilComplainRequest(private val complainReq: SCountComplainReq) :
        (ToServiceMsg.Builder<SCountComplainReq>) -> Unit {
    override fun invoke(t: ToServiceMsg.Builder<SCountComplainReq>) {
        t.apply {
            setCmd("community.CountMtServer.CountMtObj/ComplainReport")
            setRequestPacket(complainReq)
        }
    }

}
