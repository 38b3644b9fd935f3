/*
 * Handles clicks on a feed item's negative-feedback view: a click on that id records a feedback
 * report and then hands the view, item data, holder and activity to FeedImageBinder.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.navigation.feeds.FeedsReport
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.dorlevel.view.data.BaseData

class FeedbackClickBehavior(val viewHolder: AbstractViewHolder) : BaseFeedBehavior<BaseData>() {

    override fun onViewClick(view: View, data: BaseData, position: Int, activity: Activity) {
        // Views with any other id are ignored.
        when(view.id) {
            R.id.negative_feedback -> {
                feedBack(view,data, activity)
            }
        }
    }

    /**
     * Reports before binding, and passes recommendItem as false for this path.
     */
    private fun feedBack(view: View, data: BaseData, activity: Activity) {
        FeedsReport.Helper.reportFeedback()
        FeedImageBinder.bind(view, data, viewHolder, activity, recommendItem = false)
    }
}
