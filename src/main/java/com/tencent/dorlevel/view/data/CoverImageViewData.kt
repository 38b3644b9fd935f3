package com.tencent.dorlevel.view.data

/**
 * The "more" cover closing a horizontal row (ranking comics, collected works): an image
 * ([imgUrl] or [url]) shown at [ratio] (width to height) [topMargin] pixels down, opening [jumpUrl].
 * Its report fields come from the row (sesId, exOper, ext1, dataFrom of BaseData).
 */
class CoverImageViewData(itemType: Int = 66) : BaseData(itemType) {
    var ratio: Double = 1.0
    var url: String = ""
    var imgUrl: String = ""
    var jumpUrl: String = ""
    var topMargin: Int = 0

    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportRetId(): String {
        return ""
    }

    override fun getReportToUin(): String {
        return ""
    }
}
