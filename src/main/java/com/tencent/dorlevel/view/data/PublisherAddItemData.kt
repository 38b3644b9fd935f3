package com.tencent.dorlevel.view.data

/**
 * The "add a picture" cell of the publisher's picture grid (item type 100): its icon and cell size (px).
 */
class PublisherAddItemData : BaseData(100) {
    var imageResId: Int = 0
    var width: Int = 0
    var height: Int = 0

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
