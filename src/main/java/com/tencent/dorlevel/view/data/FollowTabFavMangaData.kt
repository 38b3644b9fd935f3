package com.tencent.dorlevel.view.data

/**
 * The "my collection" module of the follow tab (item type 23): a title, the collected works (items) and,
 * when there are more than three, a "more" button (moreText) leading to jumpUrl.
 */
class FollowTabFavMangaData : BaseData(23) {
    var title: String = ""
    var jumpUrl: String = ""
    var moreText: String = ""
    var type: Int = 0
    val items: ArrayList<BaseData> = ArrayList()

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
