package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.navigation.recommend.NotificationStripData

/** The recommend tab's operation item over its feeds (kept first by RecommendFeedAdapter): the page's big activity strip. */
class RecommendTabOperateData : BaseData(44) {
    var operationBannerData: NotificationStripData? = null

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
