/*
 * Reports exposures of comic feed cards through RecommendNavigator. When a card is exposed and its
 * data is found, the shared ReportSession owner id is set to this page's id and action 1 is
 * reported. onValidExposure is then called straight away, and it reports action 204 when
 * ValidExposureConfiguration asks for it.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.list.behavior.channel.ValidExposureConfiguration
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.view.data.ComicFeedItemData

/**
 * 漫画卡片曝光上报逻辑
 */
class ComicItemExposureReportBehavior : BaseFeedBehavior<ComicFeedItemData>() {

    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // If no data is found for the holder, the action 1 report and the owner-id update are
        // skipped, but onValidExposure still runs and does its own lookup.
        findData(viewHolder)?.let {
            ReportSession.obj_ownerId = reportConfig.pageId
            report(list, it, viewHolder, 1)
        }
        // This version's list sends the exposure once the valid-exposure wait is over.
        onValidExposure(list, viewHolder)
    }

    fun onValidExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        findData(viewHolder)?.let {
            // Action 204 is sent only for items the configuration accepts; for all other items a
            // valid exposure reports nothing.
            if (ValidExposureConfiguration.isNeedValidExposureFrom(it)) {
                report(list, it, viewHolder, 204)
            }
        }
    }

    /**
     * Example: an item with recommendType 100 at holder position 3 with type 1 is reported with
     * ringPosition 3 and ringItemType 2; any other recommendType gives ringItemType 1.
     */
    private fun report(view: RecyclerView, data: ComicFeedItemData, holder: RecyclerView.ViewHolder, type: Int) {
        val context = view.context
        RecommendNavigator.report(
            context = context,
            retId = data.reportRetId,
            ringPosition = getPosition(holder),
            ringItemType = if (data.recommendType == 100) 2 else 1,
            data = data,
            action = type)
    }
}
