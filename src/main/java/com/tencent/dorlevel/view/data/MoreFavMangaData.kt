package com.tencent.dorlevel.view.data

/** The "more" entry closing the followed-comics row of the follow tab (item type 24). */
class MoreFavMangaData : BaseData(24) {
    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
