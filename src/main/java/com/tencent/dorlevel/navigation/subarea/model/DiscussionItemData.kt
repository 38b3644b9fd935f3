package com.tencent.dorlevel.navigation.subarea.model

import com.tencent.dorlevel.view.data.BaseData

/**
 * A hot discussion topic of the zone page (item type 81, shown by DiscussionItemBuilder), filled from
 * a DiscussDigestItem: the server's hot value is shown as its discussion count.
 */
class DiscussionItemData : BaseData(TYPE_DISCUSSION) {
    var id: Long = 0L
    var title: String = ""
    var discussCount: Long = 0L
    var iconType: Int = 0
    var jumpUrl: String = ""

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = id.toString()

    companion object {
        const val TYPE_DISCUSSION = 81
    }
}
