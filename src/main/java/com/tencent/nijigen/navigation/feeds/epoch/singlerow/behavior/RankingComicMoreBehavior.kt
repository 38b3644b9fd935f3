package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.nijigen.view.data.RankingComicMoreItemData

class RankingComicMoreBehavior : BaseFeedBehavior<RankingComicMoreItemData>() {

    override fun onViewClick(view: View, data: RankingComicMoreItemData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.ranking_item_more -> {
                HybridHelper.openHybridActivity(activity, data.jumpUrl)
                ReportManager2.report(
                        page_id = data.page_Id,
                        operObjType = "",
                        operObjId = "",
                        exop = data.sesId,
                        exInfo = data.exOper,
                        cm = data.ext1)
            }
        }
    }
}
