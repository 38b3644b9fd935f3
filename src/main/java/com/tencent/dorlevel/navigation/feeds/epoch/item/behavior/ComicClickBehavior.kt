/*
 * Routes clicks on comic feed items. An item tap opens a detail page whose URL is sectionId. A
 * cover tap does the same when recommendType is 100; otherwise, if contentId and desc are both
 * present, it logs them and starts MangaReaderActivity with desc as the section. Cover taps on
 * items with page_Id "101" also send a Phegda report, whichever branch ran.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoPlayReport
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoState
import com.tencent.dorlevel.phegda.ChannelConfig
import com.tencent.dorlevel.phegda.PhegdaReportManager
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.wns.protocols.PostProtocols
import org.json.JSONObject

class ComicClickBehavior : BaseComicClickBehavior() {
    override fun onItemViewClick(view: View, data: ComicFeedItemData, position: Int, activity: Activity) {
        toDetailPage(data, activity)
    }

    override fun onCoverClick(view: View, data: ComicFeedItemData, position: Int, activity: Activity) {
        // For any other recommendType, a missing contentId or desc means no page opens at all.
        if (data.recommendType == 100)
            toDetailPage(data, activity)
        else if (!data.contentId.isNullOrEmpty() && !data.desc.isNullOrEmpty()) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("[ID855385753] getOnImgClickListener COMIC_ID=")
                    .append(data.contentId)
                    .append(";SECTION_ID=")
                    .append(data.desc)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.log("BaseComicItemBuilder", builder.toString())
            // Serialized as {"from":"from_recommend","timeStamp":<current millis>} and passed as a
            // string.
            val additionalInfo = JSONObject()
            additionalInfo.put("from", "from_recommend")
            additionalInfo.put("timeStamp", System.currentTimeMillis())
            // The ?: "" fallbacks never apply here, because the branch condition already required
            // both values to be non-empty.
            MangaReaderActivity.start(
                    activity,
                    data.contentId ?: "",
                    data.duration,
                    data.desc ?: "",
                    "",
                    additionalInfo.toString(),
                    pageId = data.page_Id
            )
        }
        // This check runs after either branch, even when nothing was opened.
        if (data.page_Id == "101") {
            PhegdaReportManager.reportData(ChannelConfig.autoPlayChannelId, "2014")
        }
    }

    private fun toDetailPage(data: ComicFeedItemData, activity: Activity) {
        // A null sectionId skips both the state report and the navigation.
        data.sectionId?.let { url ->
            VideoPlayReport.changeState(VideoState.VIDEO_STATE_STATE_CLICK, "101")

           // If the activity is a BaseActivity, HybridPageOpener opens the page with a request
           // built from the item; any other activity falls back to HybridHelper with only the url.
           val baseActivity = activity as? BaseActivity
            if (baseActivity != null) {
                HybridPageOpener.openPage(baseActivity, url, PostProtocols.createRequest(data), "")
            }else {
                HybridHelper.openHybridActivity(activity, url)
            }

        }
    }
}
