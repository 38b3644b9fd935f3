/*
 * Fills a ToServiceMsg builder with the browsing-history delete command and the SDelReq packet
 * held since construction, overwriting any cmd or packet already set.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.wns.protocols.community.SDelReq
import com.tencent.wns.ToServiceMsg

class DeleteHistoryRequestBuilder(private val sDelPostHistoryReq: SDelReq) : (ToServiceMsg.Builder<SDelReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SDelReq>) {
        builder.apply {
            cmd = "community.BrowsingHistoryServer.BrowsingHistoryObj/Del"
            requestPacket = sDelPostHistoryReq
        }
    }
}
