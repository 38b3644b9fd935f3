/*
 * Fills a request builder for the notification strip query by setting the fixed command string and
 * attaching the request packet given at construction.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.wns.protocols.platform_emergency_information.SGetEmergencyInformationReq
import com.tencent.wns.ToServiceMsg

class NotificationStripDataRequest(private val params: SGetEmergencyInformationReq) : (ToServiceMsg.Builder<SGetEmergencyInformationReq>) -> Unit {
    override fun invoke(req: ToServiceMsg.Builder<SGetEmergencyInformationReq>) {
        req.setCmd("emergency_information_mt_svr/GetEmergencyInformation")
        req.setRequestPacket(params)
    }
}
