package com.tencent.dorlevel.view.data

/**
 * A banner in the recommend feed (item type 42, RecommendFeedsBannerItemBuilder): the picture (imageUrl,
 * its size picW x picH in px), its name (actionName), a tag (contentType), a subtitle and a button text.
 */
class BannerData : BaseData(42) {
    var imageUrl: String = ""
    var picW: Int = 0
    var picH: Int = 0
    var actionName: String = ""
    var contentType: String = ""
    var subTitle: String = ""
    var btnText: String = ""
    /** The page a tap on the banner opens. */
    var jumpUrl: String = ""

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = actionName
}
