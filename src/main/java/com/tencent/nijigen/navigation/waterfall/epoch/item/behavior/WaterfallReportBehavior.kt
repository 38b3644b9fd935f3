/*
 * Turns user actions on waterfall post cards into reports of two kinds: a business report through
 * ReportManager2 and an algorithm action report through RecommendUtil. The click handlers send
 * both, with codes chosen by the kind of click. Exposure sends only an algorithm report, with
 * action type 1 and needReportNow false. Both paths read the page id and channel data from
 * getChannelModel() and fall back to empty strings when it is null. An image click reports
 * nothing.
 */
package com.tencent.nijigen.navigation.waterfall.epoch.item.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.PostData

class WaterfallReportBehavior : BaseWaterfallClickBehavior() {

    companion object {
    }

    override fun onImageClick(view: View, data: PostData, position: Int, activity: Activity) {
    }

    override fun onItemViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        // A post with getHasPrise() == 1 reports bizSubId "8" and action 106. Any other value
        // reports "5" and 105, the same codes a video cover click sends.
        if (data.getHasPrise() == 1) {
            reportBizData("2", "20008", "8", data = data)
            algorithmActionReport(data, position, 106)
        } else {
            reportBizData("2", "20008", "5", data = data)
            algorithmActionReport(data, position, 105)
        }
    }

    override fun onPriseClick(view: View, data: PostData, position: Int, activity: Activity) {
        // A prise click has its own bizSubId "10" but shares action 105 with plain item clicks.
        reportBizData("2", "20008", "10", data = data)
        algorithmActionReport(data, position, 105)
    }

    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super.onExposure runs first, and then nothing more is sent when the holder has no post
        // data.
        super.onExposure(list, viewHolder)
        val postData = getPostData(viewHolder) ?: return
        RecommendUtil.algorithmReportInSearchScene(
                needReportNow = false,
                actionType = 1,
                itemId = postData.reportRetId,
                pageId = (getChannelModel()?.getPageId() ?: ""),
                positionId = getPosition(viewHolder),
                algorithmInfo = postData.getAlgorithmInfo(),
                reportFeedType = postData.getPostType())
    }

    private fun reportBizData(
        type: String,
        objId: String,
        bizSubId: String = "",
        sesId: String = "",
        data: PostData) {
        // ext1 and ext3 come from the channel data's behavTabId and the current subcategory's
        // originName. Each is empty when any link in that chain is null.
        ReportManager2.report((getChannelModel()?.getPageId() ?: ""), resLocation = data.reportPosition, operObjType = type, objType = data.reportObjType, retId = data.reportRetId, operObjId = objId, bizSubId = bizSubId, sesId = sesId, thirdId = data.sourceId, ext1 = (getChannelModel()?.getChannelData<ChannelData>())?.behavTabId ?: "", ext2 = getReportEx2(data), toUin = data.reportToUin,
                ext3 = (getChannelModel()?.getChannelData<ChannelData>())?.currentSubCategories?.originName ?: "")
    }

    // Source types 2 to 4 report an empty ext2; every other type uses the post's own value.
    private fun getReportEx2(data: PostData): String {
        // A current subcategory's type takes precedence over the channel's own type, and missing
        // channel data counts as type 1. For example, channel type 3 with subcategory type 1
        // yields data.reportExt2.
        return when (((getChannelModel()?.getChannelData<ChannelData>())?.let {
            val subCategories = it.currentSubCategories
            if (subCategories != null) subCategories.type else it.type
        }) ?: 1) {
            2 -> ""
            3 -> ""
            4 -> ""
            else -> data.reportExt2
        }
    }

    override fun onVideoCoverClick(view: View, data: PostData, position: Int, activity: Activity) {
        reportBizData("2", "20008", "5", data = data)
        algorithmActionReport(data, position, 105)
    }

    /**
     * durationTime defaults to 0, and none of the calls here pass it, so extend1 is 0 for every
     * report from this class.
     */
    private fun algorithmActionReport(data: PostData, position: Int, actionType: Int, durationTime: Long = 0L) {
        // The item id here is getPostId(), whereas exposure reports reportRetId.
        val objId = data.getPostId()
        val pageId = (getChannelModel()?.getPageId() ?: "")
        // Posts without algorithm info are reported with an empty one.
        val algorithmInfo = data.getAlgorithmInfo() ?: AlgorithmInfo()
        val postType = data.getPostType()
        RecommendUtil.algorithmReportInSearchScene(
                actionType = actionType,
                itemId = objId,
                pageId = pageId,
                positionId = position,
                algorithmInfo = algorithmInfo,
                reportFeedType = postType,
                extend1 = durationTime)
    }

}
