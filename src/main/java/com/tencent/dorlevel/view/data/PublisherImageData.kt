package com.tencent.dorlevel.view.data

/**
 * A picture chosen in the publisher (item type 99): its local path (shown as the cover) and cell size (px).
 */
class PublisherImageData : BaseData(99) {
    var path: String = ""
    var width: Int = 0
    var height: Int = 0

    val coverUrl: String
        get() = path

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
