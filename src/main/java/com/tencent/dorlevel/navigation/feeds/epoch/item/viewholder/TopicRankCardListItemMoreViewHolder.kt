/*
 * Binds one tappable item that opens a hybrid page for a TopicRankMoreData url and reports the
 * click with the item's ext1 as reportKey5; it supplies no exposure parameters.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder

import android.view.View
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.TopicRankMoreData

class TopicRankCardListItemMoreViewHolder(itemView: View) : BaseFeedViewHolder<BaseData>(itemView) {

    override fun onBindData(data: BaseData?) {
        bindClick(data)
    }

    private fun bindClick(data: BaseData?) {
        // Any other BaseData type, null data or a null url yields an empty url, and the click
        // still opens the page with it.
        val jumpUrl = (data as? TopicRankMoreData)?.url ?: ""
        itemView.setOnClickListener {
            HybridHelper.openHybridActivity(
                context = AppHolder.AppContextHolder.get(),
                url = jumpUrl
            )
            clickReport(data)
        }
    }

    private fun clickReport(data: BaseData?) {
        // Null data skips the report, though the page has already been opened.
        data?.let {
            ReportManager2.report(pageId = "",
                reportKey5 = it.ext1,
                operModule = "",
                operObj = "",
                extInfo = "")
        }
    }

    override fun getExposureParam(): PvExposureParam? = null

}
