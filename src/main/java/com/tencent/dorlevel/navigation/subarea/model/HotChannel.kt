package com.tencent.dorlevel.navigation.subarea.model

import com.tencent.dorlevel.view.data.BaseData

/**
 * A hot channel of the zone page (item type 13, shown by HotChannelItemBuilder): its name, image and
 * the width its cell gets, which picks the name's text size.
 */
class HotChannel : BaseData(TYPE_HOT_CHANNEL) {
    var name: String = ""
    var imageUrl: String = ""
    var width: Int = 0
    var type: Int = 0

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    companion object {
        const val TYPE_HOT_CHANNEL = 13
    }
}
