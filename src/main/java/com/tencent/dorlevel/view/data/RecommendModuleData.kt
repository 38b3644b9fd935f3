package com.tencent.dorlevel.view.data

/**
 * A recommend module of the feed (item type 35, a two-column grid, or 37, a three-column grid): its title
 * (titleDesc), a "more" link (moreDesc, jumpUrl), an optional banner image (imgUrl, imgJumpUrl) and its
 * works (itemList, RecommendModuleItemData of type 36 / 38).
 */
class RecommendModuleData(itemType: Int) : VecModuleData(itemType) {
    var titleDesc: String = ""
    var moreDesc: String = ""
    var jumpUrl: String = ""
    var moduleType: Int = 0
    var moduleTab: Int = 0
    var imgUrl: String = ""
    var imgJumpUrl: String = ""
    var itemList: ArrayList<BaseData> = ArrayList()

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = id
}
