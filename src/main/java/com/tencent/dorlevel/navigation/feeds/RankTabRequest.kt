/*
 * Sets the rank-tab command and an empty request packet on the builder; RankTabsFunction maps the
 * matching reply to the tab list.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.wns.protocols.community.SGetTopicTopReq
import com.tencent.wns.ToServiceMsg

object RankTabRequest : Function1<ToServiceMsg.Builder<SGetTopicTopReq>, Unit> {
    private const val REQ_CMD_RANK_TAG = "community.TopMtServer.TopMtObj/GetTopicTop"

    override fun invoke(builder: ToServiceMsg.Builder<SGetTopicTopReq>) {
        builder.setCmd(REQ_CMD_RANK_TAG)
        builder.setRequestPacket(SGetTopicTopReq())
    }
}
