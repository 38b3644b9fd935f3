/*
 * Fills a request builder with the browsing-history GetReadStatus command and the read-status
 * packet passed in, and leaves the builder's other settings untouched.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.wns.protocols.community.SGetGuestReadStatusReq
import com.tencent.wns.ToServiceMsg

internal class ReadStatusRequestConfigurer(private val req: SGetGuestReadStatusReq) :
    (ToServiceMsg.Builder<SGetGuestReadStatusReq>) -> Unit {
    override fun invoke(top: ToServiceMsg.Builder<SGetGuestReadStatusReq>) {
        top.setCmd("community.BrowsingHistoryServer.BrowsingHistoryObj/GetReadStatus")
        top.setRequestPacket(req)
    }
}
