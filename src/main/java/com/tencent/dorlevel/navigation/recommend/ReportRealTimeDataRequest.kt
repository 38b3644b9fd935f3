/*
 * Configures a service-message builder for the real-time data report: invoked on the builder, it
 * sets the report command path and the request packet supplied at construction.
 */
package com.tencent.dorlevel.navigation.recommend

import com.qq.taf.jce.JceStruct
import com.tencent.dorlevel.wns.protocols.community.SReportRealTimeDataReq
import com.tencent.wns.ToServiceMsg

@Suppress("UNCHECKED_CAST")
class ReportRealTimeDataRequest(private val params: SReportRealTimeDataReq) : (ToServiceMsg.Builder<SReportRealTimeDataReq>) -> Unit {

    override fun invoke(builder: ToServiceMsg.Builder<SReportRealTimeDataReq>) {
        builder.setCmd("community.ReportMtServer.ReportMtServerObj/reportRealTimeData")
        builder.setRequestPacket(params)
    }
}
