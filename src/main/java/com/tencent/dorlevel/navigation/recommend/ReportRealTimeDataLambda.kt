package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.wns.protocols.community.SReportRealTimeDataReq
import com.tencent.wns.ToServiceMsg

// Fills the service message with the command and packet for reporting real-time data.
class ReportRealTimeDataLambda(private val req: SReportRealTimeDataReq)
    : (ToServiceMsg.Builder<SReportRealTimeDataReq>) -> Unit {

    /**
     * Same shape as the uninterest-topic call, but the command path targets reportRealTimeData.
     */
    override fun invoke(receiver: ToServiceMsg.Builder<SReportRealTimeDataReq>) {
        receiver.setCmd("community.ReportMtServer.ReportMtServerObj/reportRealTimeData")
        receiver.setRequestPacket(req)
    }
}
