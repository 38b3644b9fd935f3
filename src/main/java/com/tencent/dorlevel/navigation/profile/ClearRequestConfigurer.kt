/*
 * Fills a request builder with the browsing-history Clear command and the packet given at
 * construction, and sets nothing else.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.wns.protocols.community.SClearReq
import com.tencent.wns.ToServiceMsg

internal class ClearRequestConfigurer(private val req: SClearReq) : (ToServiceMsg.Builder<SClearReq>) -> Unit {
    override fun invoke(top: ToServiceMsg.Builder<SClearReq>) {
        top.setCmd("community.BrowsingHistoryServer.BrowsingHistoryObj/Clear")
        top.setRequestPacket(req)
    }
}
