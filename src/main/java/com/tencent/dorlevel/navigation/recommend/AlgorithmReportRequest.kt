/*
 * Fills a request builder for the real-time report call by setting the fixed command string, then
 * attaching the request packet given at construction.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.wns.protocols.community.SReportRealTimeDataReq
import com.tencent.wns.ToServiceMsg

class AlgorithmReportRequest(private val params: SReportRealTimeDataReq) : (ToServiceMsg.Builder<SReportRealTimeDataReq>) -> Unit {
    override fun invoke(req: ToServiceMsg.Builder<SReportRealTimeDataReq>) {
        req.setCmd("community.ReportMtServer.ReportMtServerObj/reportRealTimeData")
        req.setRequestPacket(params)
    }
}
