package com.tencent.nijigen.navigation.feeds.epoch.source.data

import com.tencent.dorlevel.view.data.BaseData

/**
 * A topic card of the picture tab (PhotoTabDataSource's list_topics), shown as its picture by
 * PicTopViewHolder (view type 2038); a tap opens [jumpUrl].
 */
class PicTopData : BaseData(2038) {
    var id: String = ""
    var name: String = ""
    var jumpUrl: String = ""
    var imgUrl: String = ""

    fun getImageUrl(): String = imgUrl

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = id
}
