package com.tencent.nijigen.navigation.feeds.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.ReportHelper.send
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.list.adapter.IAdapter
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.navigation.feeds.FeedsReport
import com.tencent.nijigen.navigation.feeds.data.FeedbackGuideData
import com.tencent.dorlevel.report.ReportManager2

class FeedbackGuideClickBehavior(val viewHolder: AbstractViewHolder) : BaseFeedBehavior<FeedbackGuideData>() {

    override fun onViewClick(view: View, data: FeedbackGuideData, position: Int, activity: Activity) {
        val adapter = viewHolder.getAdapter()
        var feedAdapter: IAdapter? = null
        if (adapter is IAdapter) {
            feedAdapter = adapter as? IAdapter
        }
        feedAdapter?.addUniqueItemToLast(data)

        FeedsReport.Helper.report()
        ReportManager2.send(event = "", fromPage = "", toPage = "")

    }

}
