/*
 * Configures a service-message builder for the uninterest-feed report: invoked on the builder, it
 * sets that report's command path and the request packet supplied at construction.
 */
package com.tencent.dorlevel.navigation.recommend

import com.qq.taf.jce.JceStruct
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestFeedReq
import com.tencent.wns.ToServiceMsg

@Suppress("UNCHECKED_CAST")
class UninterestFeedRequest(private val params: SReportUninterestFeedReq) : (ToServiceMsg.Builder<SReportUninterestFeedReq>) -> Unit {

    override fun invoke(builder: ToServiceMsg.Builder<SReportUninterestFeedReq>) {
        builder.setCmd("community.ReportMtServer.ReportMtServerObj/reportUninterestFeed")
        builder.setRequestPacket(params)
    }
}
