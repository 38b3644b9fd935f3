/*
 * Handles clicks on views inside a comic feed item. A tap on any of the four image views opens the
 * manga reader, and a tap on videoView opens the item's hybrid page. Both paths then send a click
 * report whose code differs by path, and add one more report when page_Id is "101". Clicks on any
 * other view id do nothing.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.phegda.ChannelConfig
import com.tencent.dorlevel.phegda.PhegdaReportManager
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.wns.protocols.PostProtocols
import org.json.JSONObject

class ComicContentClickBehavior : BaseFeedBehavior<ComicFeedItemData>() {

    override fun onViewClick(view: View, data: ComicFeedItemData, position: Int, activity: Activity) {
        when (view.id) {
            R.id.post_img_left, R.id.post_img_middle, R.id.post_img_right, R.id.post_single_img -> {
                // A missing contentId or desc is passed on as an empty string, and duration serves
                // as the reader's first item index.
                val contentId = data.contentId ?: ""
                val firstItemIndex = data.duration
                val title = data.desc ?: ""
                // The entrance source is a JSON string holding a fixed from value and the click
                // time in milliseconds.
                val from = JSONObject()
                from.put("from", "from_recommend")
                from.put("timeStamp", System.currentTimeMillis())
                val reportCxt = from.toString()
                MangaReaderActivity.openReader(activity, contentId, firstItemIndex, sectionTitle = title, sourceOfEntrance = reportCxt, pageId = data.page_Id)
                RecommendNavigator.reportClick(data, position, 116)
                if (data.page_Id == "101") {
                    PhegdaReportManager.reportData(ChannelConfig.autoPlayChannelId, "2014")
                }
            }
            R.id.videoView -> {
                // Inside run, this is the non-null sectionId. BaseActivity hosts use
                // HybridPageOpener with a post protocol built from data, and other activities fall
                // back to HybridHelper.
                data.sectionId?.run {
                    val base = activity
                    if (base is BaseActivity) {
                        HybridPageOpener.instance.openHybridPage(
                                base, this, PostProtocols.toPostProtocol(data),
                                reportConfig.pageId)
                    } else {
                        HybridHelper.openHybridActivity(activity, this)
                    }
                }
                // The click is reported even when sectionId is null and nothing was opened.
                RecommendNavigator.reportClick(data, position, 117)
                if (data.page_Id == "101") {
                    PhegdaReportManager.reportData(ChannelConfig.autoPlayChannelId, "2014")
                }
            }
        }
    }
}
