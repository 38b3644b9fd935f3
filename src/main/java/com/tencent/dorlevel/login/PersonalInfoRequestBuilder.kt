/*
 * Sets up a ToServiceMsg builder for the getPersonalInfo command and attaches the given
 * SPersonalInfoReq as its packet, so a single function can configure the builder.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoReq
import com.tencent.wns.ToServiceMsg

class PersonalInfoRequestBuilder(private val req: SPersonalInfoReq) :
    (ToServiceMsg.Builder<SPersonalInfoReq>) -> Unit {

    override fun invoke(builder: ToServiceMsg.Builder<SPersonalInfoReq>) {
        configure(builder)
    }

    private fun configure(builder: ToServiceMsg.Builder<SPersonalInfoReq>) {
        builder.setCmd("community.PersonalPageMtServer.PersonalPageMtObj/getPersonalInfo")
        builder.setRequestPacket(req)
    }
}
