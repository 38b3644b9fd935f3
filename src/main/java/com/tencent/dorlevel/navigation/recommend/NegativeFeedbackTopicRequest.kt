/*
 * Fills a request builder for the topic feedback call by setting the fixed command string and
 * attaching the request packet given at construction.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.wns.protocols.community.SReportUninterestTopicReq
import com.tencent.wns.ToServiceMsg

class NegativeFeedbackTopicRequest(private val params: SReportUninterestTopicReq) : (ToServiceMsg.Builder<SReportUninterestTopicReq>) -> Unit {
    override fun invoke(req: ToServiceMsg.Builder<SReportUninterestTopicReq>) {
        req.setCmd("community.ReportMtServer.ReportMtServerObj/reportUninterestTopic")
        req.setRequestPacket(params)
    }
}
