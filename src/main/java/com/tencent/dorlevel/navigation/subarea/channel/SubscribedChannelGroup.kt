package com.tencent.dorlevel.navigation.subarea.channel

import com.tencent.dorlevel.view.data.BaseData

/**
 * The "my subscribed channels" row at the top of the zone page (item type 2051).
 */
class SubscribedChannelGroup : BaseData(TYPE_SUBSCRIBED_CHANNEL_GROUP) {
    val channelList: ArrayList<SubscribedChannelData> = ArrayList()

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    companion object {
        const val TYPE_SUBSCRIBED_CHANNEL_GROUP = 2051
    }
}
