/*
 * Fills a request builder for the per-tag ranking command, asking for tagName's top data from
 * timestamp 0 and offset 0.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.wns.protocols.community.SGetTopicTopDataReq
import com.tencent.wns.ToServiceMsg

class RankDataByTagParams(private val tagName: String) :
    Function1<ToServiceMsg.Builder<SGetTopicTopDataReq>, Unit> {

    private companion object {
        const val REQ_CMD_RANK_DATA = "community.TopMtServer.TopMtObj/GetTopicTopData"
    }

    override fun invoke(builder: ToServiceMsg.Builder<SGetTopicTopDataReq>) {
        builder.setCmd(REQ_CMD_RANK_DATA)
        val req = SGetTopicTopDataReq()
        req.tagname = tagName
        req.timestamp = 0
        req.start = 0
        // Three entries match the at most three items RankDataByTagFunction reads from the reply.
        req.count = 3
        builder.setRequestPacket(req)
    }
}
