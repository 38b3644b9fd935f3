/*
 * Sends page reports when views in a channel ranking feed item are clicked, tagging each report
 * with the item's page id and channel name. Two click callbacks are overridden: one receives the
 * bound data directly, and the other looks it up from the view holder. Each runs the base behavior
 * first and then reports only for specific view ids.
 */
package com.tencent.dorlevel.navigation.waterfall.epoch.item.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.ChannelRankingData

class ChannelRankingReportBehavior : BaseFeedBehavior<ChannelRankingData>() {
    override fun onViewClick(view: View, data: ChannelRankingData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        // A null channelModel gives null here, and FeedDataConverter.convert is what turns that
        // into the value sent.
        val pageId = FeedDataConverter.convert(data.channelModel?.getPageId())
        val channelName = FeedDataConverter.convert(data.channelModel?.getChannelName())
        // Only the show-more button and the update-time text send a report. Clicks on any other
        // view id send nothing.
        when (view.id) {
            R.id.btn_show_more -> ReportHelper.ReportSender.send(ReportManager2, pageId,
                    ext1 = "", ext2 = "", channelName = channelName)
            R.id.text_update_time -> ReportHelper.ReportSender.send(ReportManager2, pageId,
                    ext1 = "", ext2 = "", channelName = channelName)
        }
    }

    override fun onViewClick(view: View?, viewHolder: RecyclerView.ViewHolder?) {
        super.onViewClick(view, viewHolder)
        (findData(viewHolder) as ChannelRankingData?)?.let { data ->
            val pageId = FeedDataConverter.convert(data.channelModel?.getPageId())
            val channelName = FeedDataConverter.convert(data.channelModel?.getChannelName())
            // A null view gives a null id, which matches no branch.
            when (view?.id) {
                R.id.btn_expanse -> ReportHelper.ReportSender.send(ReportManager2, pageId,
                        ext1 = "", ext2 = "", channelName = channelName)
            }
        }
    }
}
