package com.tencent.dorlevel.navigation.subarea.channel

import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.STTagSubscribeItem

/**
 * One channel the user has subscribed to, as the server's subscribe list gives it; [updateNum] is
 * the count of its new posts.
 */
class SubscribedChannelData : BaseData(TYPE_SUBSCRIBED_CHANNEL) {
    var name: String = ""
    var iconUrl: String = ""
    var url: String = ""
    var updateNum: Long = 0L
    var subscribeUserCount: Long = 0L
    val hasUpdate: Boolean
        get() = updateNum > 0
    /** Cleared once the user has opened the channel. */
    var isNew: Boolean = false

    fun fill(item: STTagSubscribeItem) {
        name = item.tagName ?: ""
        iconUrl = item.iconUrl ?: ""
        url = item.tagDetailUrl ?: ""
        updateNum = item.newTopicCount
        subscribeUserCount = item.tagSubscribeUserCount
        isNew = item.newTopicCount > 0
    }

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = name

    companion object {
        const val TYPE_SUBSCRIBED_CHANNEL = 2047
    }
}
