/*
 * When the ranking "more" view is clicked, opens the hybrid page at the data's jump URL. It then
 * sends two reports: a recommend card click keyed by exOper, and a general report.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.recommend.RecommendCardReportUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.RankingCommunityData

class RankingCommunityBehavior: BaseFeedBehavior<RankingCommunityData>() {

    override fun onViewClick(view: View, data: RankingCommunityData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.ranking_more -> {
                HybridHelper.openHybridActivity(activity, data.jumpUrl)
                RecommendCardReportUtil.reportRecommendCardClick(data.exOper)
                // No page id is sent here. sesId goes in the exOper slot and exOper goes in ext1.
                ReportManager2.report(
                        pageId = "",
                        operObjType = "",
                        operObjId = "",
                        exOper = data.sesId,
                        ext1 = data.exOper)
            }
        }
    }
}
