package com.tencent.nijigen.navigation.feeds.data

import com.tencent.dorlevel.view.data.BaseData

/** The feeds' feedback guide row (2026 in the feeds register): it carries nothing, its view is fixed. */
class FeedbackGuideData(itemType: Int = 2026) : BaseData(itemType) {
    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
