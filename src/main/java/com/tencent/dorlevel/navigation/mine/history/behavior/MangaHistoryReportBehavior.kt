/*
 * Sends analytics for manga history items and performs no navigation. It reports on exposure when
 * a holder becomes visible, on an item tap, and on a continue-read button tap. Each path passes
 * the item's sourceId, its position from reportPosition via toIntOrDefault, and
 * RecommendUtil.getAlgorithmInfo to RecommendUtil.algorithmReport. isWebPage decides the module,
 * the operType and the itemType on the click paths.
 */
package com.tencent.dorlevel.navigation.mine.history.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.profile.data.MangaHistoryData
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.builder.ExposureHelper

/**
 * Des:观看历史曝光点击上报统计Behavior
 */

class MangaHistoryReportBehavior : BaseFeedBehavior<MangaHistoryData>() {

    override fun onExposure(list: RecyclerView?, viewHolder: RecyclerView.ViewHolder?) {
        // Exposure is skipped when findData returns null for the holder.
        findData(viewHolder)?.apply {
            // True only for mediaType 3 combined with subType 2 or 3; ExposureHelper receives this
            // flag along with the item.
            val bindLeave2Holder = (mediaType == 3L &&
                    (subType == 2L || subType == 3L))
            ExposureHelper.bindExposure(this, bindLeave2Holder)
            //曝光上报
            val pos = reportPosition.toIntOrDefault()
            // Exposure is queued with needReportNow false, while the click reports use
            // algorithmReport's default.
            RecommendUtil.algorithmReport(needReportNow = false, operType = 1, itemId = sourceId, pageId = "168",
                    position = pos, algorithmInfo = RecommendUtil.getAlgorithmInfo(), itemType = postItemType)
        }
    }

    override fun onItemViewClick(view: View, data: MangaHistoryData, position: Int, activity: Activity) {
        val bindLeave2ContentFlash = data.mediaType == 3L && (data.subType == 2L || data.subType == 3L)
        // The module id sent as userDefine depends only on whether the item is a web page.
        val mod = if (data.isWebPage) "20248" else "20247"
        val sTraceId = ""
        val sLeaveDurationId = if (data.isPureReader && bindLeave2ContentFlash) "" else ""
        ReportManager2.reportInfo(pageId = "", moduleId = "", userDefine = mod, leaveDurationId = sLeaveDurationId,
                objType = data.reportObjType, trace = data.reportRetId,
                dataID = FeedDataConverter.convert(data.type), traceId = sTraceId)
        // Web pages get itemType 2 and operType 117; other items get 1 and 115 here. The continue
        // path below uses 116 instead, so only non-web items tell the two taps apart by operType.
        val strategyId = if (data.isWebPage) 2 else 1
        RecommendUtil.algorithmReport(operType = if (data.isWebPage) 117 else 115, itemId = data.sourceId,
                pageId = "168", position = data.reportPosition.toIntOrDefault(),
                algorithmInfo = RecommendUtil.getAlgorithmInfo(), itemType = strategyId)
    }

    override fun onViewClick(view: View, data: MangaHistoryData, position: Int, activity: Activity) {
        when (view.id) {
            // Only the continue-read button triggers a report; other child views are ignored.
            R.id.su_manga_history_continue_read -> onContinueClickReport(data)
        }
    }

    private fun onContinueClickReport(data: MangaHistoryData) {
        LogUtil.d("samTest", "channel: ${getChannelModel()?.getChannelName()}")
        //继续阅读上报
        ReportManager2.reportInfo(pageId = "", moduleId = "", userDefine = "", objType = data.reportObjType,
                trace = data.reportRetId, dataID = FeedDataConverter.convert(data.type), traceId = "")
        val strategyId = if (data.isWebPage) 2 else 1
        RecommendUtil.algorithmReport(operType = if (data.isWebPage) 117 else 116, itemId = data.sourceId,
                pageId = "168", position = data.reportPosition.toIntOrDefault(),
                algorithmInfo = RecommendUtil.getAlgorithmInfo(), itemType = strategyId)
    }
}
