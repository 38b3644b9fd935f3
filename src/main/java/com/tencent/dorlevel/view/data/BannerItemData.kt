package com.tencent.dorlevel.view.data

/**
 * One page of a banner module (navigation.feeds.banner.ComicBannerData): the image shown, the page
 * it opens, the module it belongs to and [extra], the report extra of the page.
 */
class BannerItemData(itemType: Int = 0) : BaseData(itemType) {
    var imageUrl: String = ""
    var jumpUrl: String = ""
    var extra: String = ""
    var attachModuleName: String = ""
    var attachModuleId: String = ""

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
