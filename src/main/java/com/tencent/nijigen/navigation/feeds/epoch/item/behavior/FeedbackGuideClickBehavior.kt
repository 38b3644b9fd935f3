/*
 * On any click within a feedback-guide item, appends the item's data to the end of the holder's
 * adapter and sends two reports; view ids are not checked, so every clicked view takes the same
 * path.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.send
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.list.adapter.IAdapter
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.navigation.feeds.FeedsReport
import com.tencent.nijigen.navigation.feeds.data.FeedbackGuideData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.BaseData

class FeedbackGuideClickBehavior(val viewHolder: AbstractViewHolder) : BaseFeedBehavior<FeedbackGuideData>() {

    override fun onViewClick(view: View, data: FeedbackGuideData, position: Int, activity: Activity) {
        val adapter = viewHolder.adapter
        var feedAdapter: IAdapter<BaseData>? = null
        // If the adapter is not an IAdapter, feedAdapter stays null, the append is skipped, and
        // the reports below still run.
        if (adapter is IAdapter<*>) {
            @Suppress("UNCHECKED_CAST")
            feedAdapter = adapter as? IAdapter<BaseData>
        }
        feedAdapter?.addUniqueItemToLast(data)

        FeedsReport.Helper.reportFeedback()
        ReportManager2.send(eventName = "", from = "", pageExt = "")

    }

}
