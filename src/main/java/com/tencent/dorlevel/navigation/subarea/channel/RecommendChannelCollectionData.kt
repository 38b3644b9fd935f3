package com.tencent.dorlevel.navigation.subarea.channel

import com.tencent.dorlevel.view.data.BaseData

/**
 * The recommended channels row of the zone page (item type 2050): the tabs and the channels of the
 * first (default) tab.
 */
class RecommendChannelCollectionData : BaseData(TYPE_RECOMMEND_CHANNEL_COLLECTION) {
    var channels: List<RecommendChannelData> = emptyList()
        private set
    var tabs: List<RecommendChannelTabData>? = null
        private set

    fun setDataList(list: List<RecommendChannelData>) {
        channels = list
    }

    fun setTabList(list: List<RecommendChannelTabData>?) {
        tabs = list
    }

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    companion object {
        const val TYPE_RECOMMEND_CHANNEL_COLLECTION = 2050
    }
}
