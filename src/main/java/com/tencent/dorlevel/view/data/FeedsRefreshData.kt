package com.tencent.dorlevel.view.data

/**
 * The "refreshed here" row of the recommend feed (type 62: no row builder of ItemViewManager takes it; the first commit's FeedsRefreshItemBuilder is left out):
 * RecommendFeedAdapter puts it between a refresh's new feeds and the old ones; its button refreshes again.
 */
class FeedsRefreshData : BaseData(62) {
    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
