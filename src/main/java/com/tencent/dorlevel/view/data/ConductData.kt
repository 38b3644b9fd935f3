package com.tencent.dorlevel.view.data

/** An operation card of the recommend feed (a guide to a page): counted with the feeds by RecommendFeedAdapter. */
class ConductData : BaseData(45) {
    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
