/*
 * Fills a WNS request builder with the personal-info command string and the request packet given
 * at construction.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoReq
import com.tencent.wns.ToServiceMsg

class PersonInfoRequest(private val sPersonalInfoReq: SPersonalInfoReq) :
        Function1<ToServiceMsg.Builder<SPersonalInfoReq>, Unit> {

    override fun invoke(builder: ToServiceMsg.Builder<SPersonalInfoReq>) {
        builder.cmd = "community.PersonalPageMtServer.PersonalPageMtObj/getPersonalInfo"
        builder.requestPacket = sPersonalInfoReq
    }



}
