/*
 * Opens the hybrid page at the item's jump URL when the ranking "more" view is clicked, and logs
 * that click. The base class handling runs first for every click, and other view ids get nothing
 * further.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.CoverImageViewData

class RankingComicMoreBehavior : BaseFeedBehavior<CoverImageViewData>() {

    override fun onViewClick(view: View, data: CoverImageViewData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.ranking_item_more -> {
                HybridHelper.openHybridActivity(activity, data.jumpUrl)
                // The object type and id are sent empty. The exOper, ext1 and ext2 slots take this
                // data's sesId, exOper and ext1, in that order.
                ReportManager2.report(
                        pageId = data.page_Id,
                        operObjType = "",
                        operObjId = "",
                        exOper = data.sesId,
                        ext1 = data.exOper,
                        ext2 = data.ext1)
            }
        }
    }
}
