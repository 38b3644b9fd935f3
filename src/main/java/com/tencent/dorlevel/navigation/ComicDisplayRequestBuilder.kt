/*
 * Sets the comic display update command and the given request packet on a service request builder.
 * Because the class is a function value, callers can pass it wherever a builder-configuring lambda
 * is expected.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.comic_center.UpdateComicDisplayReq
import com.tencent.wns.ToServiceMsg

class ComicDisplayRequestBuilder(val req: UpdateComicDisplayReq) : (ToServiceMsg.Builder<UpdateComicDisplayReq>) -> Unit {

    /**
     * Delegates to buildRequest, so calling it as a lambda and calling it directly set the same
     * fields.
     */
    override fun invoke(builder: ToServiceMsg.Builder<UpdateComicDisplayReq>) {
        buildRequest(builder)
    }

    fun buildRequest(builder: ToServiceMsg.Builder<UpdateComicDisplayReq>) {
        builder.setCmd("comic_card_collect_mt_svr/UpdateComicDisplay")
        builder.setRequestPacket(req)
    }
}
