/*
 * Builds the tab-info request, setting the GetTabInfo command and a request packet filled from
 * type, num and totalFeed.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.ComicTab.GetTabInfoReq
import com.tencent.wns.ToServiceMsg

class TabInfoRequestBuilder(
    private val type: Int,
    private val num: Long,
    private val totalFeed: Long
) : (ToServiceMsg.Builder<GetTabInfoReq>) -> Unit {

    override fun invoke(msg: ToServiceMsg.Builder<GetTabInfoReq>) {
        msg.setCmd("ComicTab.ComicTabSvr.ComicTabServantObj/GetTabInfo")
        // A fresh packet is made on each call, so repeated calls share no request state.
        val req = GetTabInfoReq()
        req.type = type
        req.num = num
        req.totalFeed = totalFeed
        msg.setRequestPacket(req)
    }
}
