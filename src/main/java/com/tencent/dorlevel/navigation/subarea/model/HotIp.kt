package com.tencent.dorlevel.navigation.subarea.model

import com.tencent.dorlevel.view.data.BaseData

/**
 * A hot IP of the zone page (item type 12, shown by HotIpItemBuilder): its name, icon and the width
 * its cell gets, which picks the title's text size.
 */
class HotIp : BaseData(TYPE_HOT_IP) {
    var name: String = ""
    var iconUrl: String = ""
    var width: Int = 0
    var type: Int = 0

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    companion object {
        const val TYPE_HOT_IP = 12
    }
}
