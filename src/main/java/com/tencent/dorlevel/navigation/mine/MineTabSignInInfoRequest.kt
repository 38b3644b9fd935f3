/*
 * Fills a service request builder for the task center's sign-in info call, setting its command
 * path and the request packet handed to the constructor.
 */
package com.tencent.dorlevel.navigation.mine

import com.tencent.dorlevel.wns.protocols.community.SGetMyTabSignInInfoReq
import com.tencent.wns.ToServiceMsg

internal class MineTabSignInInfoRequest(private val req: SGetMyTabSignInInfoReq) : (ToServiceMsg.Builder<SGetMyTabSignInInfoReq>) -> Unit {

    override fun invoke(builder: ToServiceMsg.Builder<SGetMyTabSignInInfoReq>) {
        builder.apply {
            setCmd("community.AppTaskCenterMtServer.AppTaskCenterMtObj/GetMyTabSignInInfo")
            setRequestPacket(req)
        }
    }

}
