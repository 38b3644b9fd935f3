/*
 * Fills a WNS request builder with the browsing-history Get command and the SGetReq given at
 * construction, each time the builder callback is invoked.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.wns.protocols.community.SGetReq
import com.tencent.wns.ToServiceMsg

class PullPostHistoryListDataRequest(private val sPostHistoryListReq : SGetReq) : (ToServiceMsg.Builder<SGetReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SGetReq>) {
        builder.setCmd("community.BrowsingHistoryServer.BrowsingHistoryObj/Get")
        builder.setRequestPacket(sPostHistoryListReq)
    }
}
