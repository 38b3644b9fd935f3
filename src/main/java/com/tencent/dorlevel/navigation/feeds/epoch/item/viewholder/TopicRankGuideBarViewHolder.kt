/*
 * Binds a guide bar row: a description with a fixed fallback text, a cleared tips label, and a
 * click that opens the bar's url. A click records the click time through TopicRankHelper before
 * reporting. Both the click report and exposure take reportKey6 and reportKey7 from baseData and
 * reportKey24 from extra, and both are dropped when baseData is null.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.TopicRankGuideBarData
import com.tencent.dorlevel.view.helper.TopicRankHelper

class TopicRankGuideBarViewHolder(itemView: View) : BaseFeedViewHolder<TopicRankGuideBarData>(itemView) {

    override fun onBindData(data: TopicRankGuideBarData?) {
        bindDesc(data)
        bindJumpTips()
        bindClick(data)
    }

    private fun bindDesc(data: TopicRankGuideBarData?) {
        itemView.findViewById<TextView>(R.id.su_itemview_id_topic_rank_guide_bar_desc).apply {
            // Null or empty desc falls back to the fixed text.
            text = if (data?.desc.isNullOrEmpty()) "来自今日人气榜单" else data?.desc
        }
    }

    private fun bindJumpTips() {
        itemView.findViewById<TextView>(R.id.su_itemview_id_topic_rank_guide_bar_tips).apply {
            // Cleared on every bind, so a recycled view shows no leftover tips text.
            text = ""
        }
    }

    private fun bindClick(data: TopicRankGuideBarData?) {
        // Captures the url at bind time; null data or a null url opens with an empty string.
        val jumpUrl = data?.url ?: ""
        itemView.setOnClickListener {
            HybridHelper.openHybridActivity(
                context = AppHolder.AppContextHolder.get(),
                url = jumpUrl
            )
            TopicRankHelper.recordTopicRankGuideBarClickTime()
            clickReport(data)
        }
    }

    private fun clickReport(data: TopicRankGuideBarData?) {
        data?.baseData?.let {
            ReportManager2.report(pageId = "",
                operModule = "",
                operObj = "",
                reportKey6 = it.reportObjType,
                reportKey7 = it.reportRetId,
                reportKey24 = data.extra)
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        // Reads the holder's bound data rather than a parameter; with no data or no baseData, no
        // exposure parameter is returned.
        val guideBarData = data ?: return null
        return guideBarData.baseData?.let {
            PvExposureParam(elementId = "39907", reportKey6 = it.reportObjType, reportKey7 = it.reportRetId, reportKey24 = guideBarData.extra)
        }
    }

}
