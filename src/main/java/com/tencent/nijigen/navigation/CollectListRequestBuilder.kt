/*
 * Fills a WNS request builder for the collect list, choosing the command by whether the list is
 * the user's own, and attaching the given request packet.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebReq
import com.tencent.wns.ToServiceMsg

internal class CollectListRequestBuilder(private val isMyself: Boolean, private val req: SCollectListWebReq) : (ToServiceMsg.Builder<SCollectListWebReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SCollectListWebReq>) {
        // The same request packet is sent with either command; only the server endpoint changes.
        builder.setCmd(if (isMyself) "comic_collect_mt_svr/getMyCollectList" else "comic_collect_mt_svr/getUserCollectList")
        builder.setRequestPacket(req)
    }

}
