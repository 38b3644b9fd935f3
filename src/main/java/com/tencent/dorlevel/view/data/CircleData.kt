package com.tencent.dorlevel.view.data

/**
 * A circle (label) row (item type 7): name (highlighted by the search keyword), info line, picture,
 * background colour string and whether the separator below is hidden.
 */
class CircleData : BaseData(7) {
    var id: String = ""
    var name: String = ""
    var info: String = ""
    var imgUrl: String = ""
    var keyword: String = ""
    var colorString: String = ""
    var hideSeparation: Boolean = false
    /** The circle's page, opened by a click on the row. */
    var url: String = ""

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = id
}
