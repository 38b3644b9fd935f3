/*
 * Handles clicks on a comic feed card. The content button opens the item's section as a hybrid
 * page and sends two click reports, to RecommendNavigator and to ReportManager2. The
 * negative-feedback button hands the click to FeedImageBinder along with the view holder given to
 * the constructor. Clicks on any other view id are ignored.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.wns.protocols.PostProtocols

/**
 * 漫画卡片推荐理由逻辑
 */
class ComicNewBottomClickBehavior(
    val viewHolder: AbstractViewHolder
) : BaseFeedBehavior<ComicFeedItemData>() {

    override fun onViewClick(view: View, data: ComicFeedItemData, position: Int, activity: Activity) {
        when (view.id) {
            R.id.comic_content_btn -> {
                // With a null sectionId no page opens, but both click reports below are still
                // sent.
                data.sectionId?.let {
                    // A BaseActivity gets the hybrid page opener with the post protocol and page
                    // id; any other activity falls back to opening the section id alone.
                    val baseActivity = activity as? BaseActivity
                    if (baseActivity != null) {
                        HybridPageOpener.open(baseActivity, it, PostProtocols.toPostProtocol(data),
                                reportConfig.pageId)
                    } else {
                        HybridHelper.openHybridActivity(activity, it)
                    }
                }
                // Items with recommendType 100 are reported as click action 117 and all others as
                // 115, the same split the exposure report uses for ringItemType.
                if (data.recommendType == 100) {
                    RecommendNavigator.reportClick(data, position, 117)
                } else {
                    RecommendNavigator.reportClick(data, position, 115)
                }
                // A null contentId is sent as an empty string, and the item state is converted to
                // text for ext3.
                ReportManager2.report(
                    pageId = reportConfig.pageId,
                    resLocation = data.reportPosition,
                    exOper = data.sourceId,
                    objType = data.reportObjType,
                    retId = data.contentId ?: "",
                    toUin = data.reportToUin,
                    ext2 = data.getReportExt2(),
                    ext3 = data.itemState.toString())
            }
            R.id.negative_feedback -> {
                // The held view holder and a true flag are passed along with the clicked view.
                FeedImageBinder.bind(view, data, viewHolder, activity, true)
            }
        }
    }
}
