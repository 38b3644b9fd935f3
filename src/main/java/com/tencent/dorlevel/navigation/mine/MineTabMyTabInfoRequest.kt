/*
 * Fills a service request builder for the my-tab info call, setting its command path and attaching
 * the request packet passed in at construction.
 */
package com.tencent.dorlevel.navigation.mine

import com.tencent.dorlevel.wns.protocols.community.SGetMyTabInfoReq
import com.tencent.wns.ToServiceMsg

internal class MineTabMyTabInfoRequest(private val req: SGetMyTabInfoReq) : (ToServiceMsg.Builder<SGetMyTabInfoReq>) -> Unit {

    override fun invoke(builder: ToServiceMsg.Builder<SGetMyTabInfoReq>) {
        builder.apply {
            setCmd("community.PersonalPageMtServer.PersonalPageMtObj/getMyTabInfo")
            setRequestPacket(req)
        }
    }

}
