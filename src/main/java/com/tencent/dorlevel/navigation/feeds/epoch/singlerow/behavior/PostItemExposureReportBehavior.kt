/*
 * Sends exposure reports for post items in a feed list. Each exposure with PostData sends a report
 * with type 1, tagged with the page id, and then calls onValidExposure. That call sends a second
 * report with type 204, but only when ValidExposureConfiguration says the item needs one. Both
 * reports use the position from getPosition, and nothing is sent when the holder has no PostData.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.list.behavior.channel.ValidExposureConfiguration
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.view.data.PostData

class PostItemExposureReportBehavior : BaseFeedBehavior<PostData>() {

    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        findData(viewHolder)?.let {
            // ReportSession is a shared static field, so this owner id stays set after this call
            // and is seen by any later report as well.
            ReportSession.obj_ownerId = reportConfig.pageId
            RecommendNavigator.report(list.context, it.postId, getPosition(viewHolder), it.postItemType, it, 1)
        }
        // This version's list sends the exposure once the valid-exposure wait is over.
        onValidExposure(list, viewHolder)
    }

    fun onValidExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        findData(viewHolder)?.let {
            if (ValidExposureConfiguration.isNeedValidExposureFrom(it)) {
                RecommendNavigator.report(list.context, it.postId, getPosition(viewHolder), it.postItemType, it, 204)
            }
        }
    }
}
