/*
 * Fills a service request builder for the personal info call, setting its command path and the
 * request packet given to the constructor.
 */
package com.tencent.dorlevel.navigation.mine

import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoReq
import com.tencent.wns.ToServiceMsg

internal class MineTabPersonInfoRequest(private val req: SPersonalInfoReq) : (ToServiceMsg.Builder<SPersonalInfoReq>) -> Unit {

    override fun invoke(builder: ToServiceMsg.Builder<SPersonalInfoReq>) {
        builder.apply {
            setCmd("community.PersonalPageMtServer.PersonalPageMtObj/getPersonalInfo")
            setRequestPacket(req)
        }
    }

}
