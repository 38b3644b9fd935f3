package com.tencent.dorlevel.publisher

import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.wns.ServiceConstant
import com.tencent.dorlevel.wns.protocols.community.GetHotTagReq
import com.tencent.dorlevel.wns.protocols.community.GetTagListReq
import com.tencent.dorlevel.wns.protocols.community.SUinSession
import com.tencent.wns.ToServiceMsg

/** The tag search of the label editor: the tags whose name starts with prefix (getTagList). */
class SearchLabelsRequest(private val prefix: String) : (ToServiceMsg.Builder<GetTagListReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<GetTagListReq>) {
        builder.setCmd(ServiceConstant.CMD_GET_LABEL_LIST)
        builder.setRequestPacket(GetTagListReq().apply {
            session = SUinSession()
            query = prefix
        })
    }
}

/** The hot tags offered by the label editor (getHotTag). */
object HotTagsRequest : (ToServiceMsg.Builder<GetHotTagReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<GetHotTagReq>) {
        builder.setCmd(ServiceConstant.CMD_GET_HOT_LABELS)
        builder.setRequestPacket(GetHotTagReq().apply {
            session = SUinSession()
        })
    }
}

/** The label editor's search statistics: one "search" row per searched keyword. */
object SearchStatistics {
    fun report(keyword: String) {
        ReportManager2.report("search", "label_keyword=$keyword", 1)
    }
}
