/*
 * Wraps loop banner items and a single-row flag under fixed item type 2052; every report value is
 * an empty string.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.navigation.feeds.data.RecommendLoopBannerItem
import java.util.ArrayList

class LoopBannerData(
    val items: ArrayList<RecommendLoopBannerItem>,
    val isSingleRow: Boolean
) : BaseData(2052){

    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportRetId(): String {
        return ""
    }

    override fun getReportToUin(): String {
        return ""
    }

}
