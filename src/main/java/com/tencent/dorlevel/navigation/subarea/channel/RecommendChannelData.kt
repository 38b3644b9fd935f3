package com.tencent.dorlevel.navigation.subarea.channel

import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.STClassifyTagDetail

/**
 * One recommended channel (a tag) of the zone page, as the server's tag classify list gives it.
 */
class RecommendChannelData : BaseData(TYPE_RECOMMEND_CHANNEL) {
    var tagName: String = ""
    var coverUrl: String = ""
    var jumpUrl: String = ""
    /** Whether the user has subscribed to the channel (the server sends 1 for subscribed). */
    var subscribed: Boolean = false
    var subscribeUserCount: Long = 0L
    var topicCount: Long = 0L

    fun fill(detail: STClassifyTagDetail) {
        tagName = detail.tagName ?: ""
        coverUrl = detail.tagCoverUrl ?: ""
        jumpUrl = detail.tagDetailUrl ?: ""
        subscribed = detail.tagSubscribeStatus == 1
        subscribeUserCount = detail.tagSubscribeUserCount
        topicCount = detail.topicCount
    }

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = tagName

    companion object {
        const val TYPE_RECOMMEND_CHANNEL = 2046
    }
}
