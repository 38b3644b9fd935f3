/*
 * Fills an outgoing WNS message with the personal-info command and the request object given at
 * construction, which is sent as it is.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoReq
import com.tencent.wns.ToServiceMsg

class PersonalInfoRequestBuilder(private val req: SPersonalInfoReq) : (ToServiceMsg.Builder<SPersonalInfoReq>) -> Unit {
    override fun invoke(msg: ToServiceMsg.Builder<SPersonalInfoReq>) {
        msg.setCmd("community.PersonalPageMtServer.PersonalPageMtObj/getPersonalInfo")
        msg.setRequestPacket(req)
    }
}
