package com.tencent.nijigen.navigation.subarea.data

import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

/**
 * A hot channel row of the zone page: the channel, whether the user subscribed to it (0: not), its page and its hot posts.
 */
class HotChannelData : BaseData(TYPE_HOT_CHANNEL) {
    var channelId: Long = 0L
    var channelName: String = ""
    var iconUrl: String = ""
    var jumpUrl: String = ""
    var subscribeState: Int = 0
    val items: MutableList<PostData> = ArrayList()

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = channelName

    companion object {
        const val TYPE_HOT_CHANNEL = 2048
    }
}
