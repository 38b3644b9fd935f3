package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.wns.protocols.community.SReportUninterestTopicReq
import com.tencent.wns.ToServiceMsg

// Fills the service message with the command and packet for reporting an uninterested topic.
class ReportUninterestTopicLambda(private val req: SReportUninterestTopicReq)
    : (ToServiceMsg.Builder<SReportUninterestTopicReq>) -> Unit {

    /**
     * The command path picks the server method, and req is the packet sent with it.
     */
    override fun invoke(receiver: ToServiceMsg.Builder<SReportUninterestTopicReq>) {
        receiver.setCmd("community.ReportMtServer.ReportMtServerObj/reportUninterestTopic")
        receiver.setRequestPacket(req)
    }
}
