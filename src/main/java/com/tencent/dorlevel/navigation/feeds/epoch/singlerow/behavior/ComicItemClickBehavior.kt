/*
 * Handles a tap on a whole comic feed item. When the item has a sectionId, it marks the video
 * report as clicked and opens the hybrid page. It then always reports the click and, for page_Id
 * "101", sends one more report.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoReportState
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoPlayReport
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.phegda.ChannelConfig
import com.tencent.dorlevel.phegda.PhegdaReportManager
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.wns.protocols.PostProtocols

class ComicItemClickBehavior : BaseFeedBehavior<ComicFeedItemData>() {

    override fun onItemViewClick(view: View, data: ComicFeedItemData, position: Int, activity: Activity) {
        data.sectionId?.run {
            // The report state changes before the page opens, and only when sectionId is present.
            VideoPlayReport.changeState(VideoReportState.VIDEO_STATE_STATE_CLICK, reportConfig.pageId)
            val base = activity
            // BaseActivity hosts use HybridPageOpener, and other activities fall back to
            // HybridHelper.
            if (base is BaseActivity) {
                HybridPageOpener.instance.openHybridPage(
                        base, this, PostProtocols.toPostProtocol(data),
                        reportConfig.pageId)
            } else {
                HybridHelper.openHybridActivity(activity, this)
            }
        }
        // A recommendType of 100 is reported with code 117, and any other value with 115.
        if (data.recommendType == 100) {
            RecommendNavigator.reportClick(data, position, 117)
        } else {
            RecommendNavigator.reportClick(data, position, 115)
        }
        if (data.page_Id == "101") {
            PhegdaReportManager.reportData(ChannelConfig.autoPlayChannelId, "2014")
        }
    }
}
