package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.list.data.IChannelModel

/**
 * The ranking row of a channel's waterfall (item type 75, shown by ChannelRankingView): a title, the
 * update time and the ranked items; channelModel names the channel (page id, channel name) it belongs to.
 */
class ChannelRankingData : BaseData(75) {
    var channelModel: IChannelModel? = null
    var title: String = ""
    var updateTime: String = ""
    var rankingItems: List<BaseData>? = null
    var isShowRanking: Boolean = false
    var isListVisible: Boolean = false

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
