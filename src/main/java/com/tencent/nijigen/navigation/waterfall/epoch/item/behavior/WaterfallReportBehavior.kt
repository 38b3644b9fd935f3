package com.tencent.nijigen.navigation.waterfall.epoch.item.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.feeds.epoch.EpochRecommendFragment
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.PostData

class WaterfallReportBehavior : BaseWaterfallClickBehavior() {

    companion object

    override fun onImageClick(view: View, data: PostData, position: Int, activity: Activity) {
    }

    override fun onItemViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        if (data.isPrise()) {
            reportBizData("2", "20008", "8", data = data)
            algorithmActionReport(data, position, 106)
        } else {
            reportBizData("2", "20008", "5", data = data)
            algorithmActionReport(data, position, 105)
        }
    }

    override fun onPriseClick(view: View, data: PostData, position: Int, activity: Activity) {
        reportBizData("2", "20008", "10", data = data)
        algorithmActionReport(data, position, 105)
    }

    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.onExposure(list, viewHolder)
        val postData = getPostData(viewHolder) ?: return
        val dispatchId = postData.getAlgorithmInfo()?.getAlgorithmId()?.toIntOrNull()
                ?: postData.getDispatchId()
        RecommendUtil.algorithmReportInSearchScene(
                isClick = false,
                actionType = 1,
                objId = postData.getReportRetId(),
                pageId = getChannelModel().getPageId(),
                objPosition = getPosition(viewHolder),
                isLogin = EpochRecommendFragment.isLoggedIn(),
                algorithmInfo = postData.getAlgorithmInfo(),
                upperReportSSRc = 3,
                postType = postData.getPostType(),
                dispatchId = dispatchId,
                videoPlayTime = 0L)
    }

    private fun reportBizData(
        type: String,
        objId: String,
        bizSubId: String = "",
        sesId: String = "",
        data: PostData) {
        ReportManager2.report(getChannelModel().getPageId(), objPos = data.getReportPosition(), optType = type, objType = data.getReportObjType(), ssRc = data.getReportRetId(), rsc = objId, bizSubId = bizSubId, sesId = sesId, sourceId = data.getSourceId(), ext1 = (getChannelModel()?.getChannelData() as? ChannelData)?.getBehavTabId() ?: "", ext2 = getReportEx2(data), ssRcObjId = data.getPoster().getId().toString(),
                ext3 = (getChannelModel()?.getChannelData() as? ChannelData)?.getCurrentSubCategories()?.getName() ?: "")
    }

    // Source types 2 to 4 report an empty ext2; every other type uses the post's own value.
    private fun getReportEx2(data: PostData): String {
        return when (((getChannelModel()?.getChannelData() as? ChannelData)?.let {
            val subCategories = it.getCurrentSubCategories()
            if (subCategories != null) subCategories.getSourceType() else it.getType()
        }) ?: 1) {
            2 -> ""
            3 -> ""
            4 -> ""
            else -> data.getReportExt2()
        }
    }

    override fun onVideoCoverClick(view: View, data: PostData, position: Int, activity: Activity) {
        reportBizData("2", "20008", "5", data = data)
        algorithmActionReport(data, position, 105)
    }

    private fun algorithmActionReport(data: PostData, position: Int, actionType: Int, durationTime: Long = 0L) {
        val objId = data.getContentId()
        val pageId = getChannelModel().getPageId()
        // Posts without algorithm info are reported with an empty algorithm id.
        val algorithmInfo = data.getAlgorithmInfo() ?: AlgorithmInfo().apply {
            algorithmId = ""
        }
        val postType = data.getPostType()
        val dispatchId = data.getAlgorithmInfo()?.getAlgorithmId()?.toIntOrNull()
                ?: data.getDispatchId()
        RecommendUtil.algorithmReportInSearchScene(
                isClick = true,
                actionType = actionType,
                objId = objId,
                pageId = pageId,
                objPosition = position,
                isLogin = EpochRecommendFragment.isLoggedIn(),
                algorithmInfo = algorithmInfo,
                upperReportSSRc = 3,
                postType = postType,
                dispatchId = dispatchId,
                videoPlayTime = durationTime)
    }

}
