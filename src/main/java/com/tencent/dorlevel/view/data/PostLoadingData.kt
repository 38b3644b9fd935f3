package com.tencent.dorlevel.view.data

/** The "loading more" footer row of a list (item type 11, PostLoadingItemBuilder). */
class PostLoadingData : BaseData(11) {
    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
