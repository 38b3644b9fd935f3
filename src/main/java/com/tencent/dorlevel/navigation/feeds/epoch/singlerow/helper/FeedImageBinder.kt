package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.navigation.recommend.FeedOperationHelper
import com.tencent.dorlevel.navigation.recommend.OnNegativeFeedbackSendListener
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.data.BaseData

/** The negative feedback of a feed row, and the text a post row shows. */
object FeedImageBinder {
    /**
     * The text a post row of list [dataFrom] shows for [text] of a post made at [time] (seconds):
     * the text as it is; no list of this version shows more beside it.
     */
    fun formatText(dataFrom: Int, text: CharSequence, time: Long): CharSequence = text

    /**
     * Offers "not interested" for [data] at [view]; when sent, the page showing the row (when it
     * takes negative feedback) removes the item. [recommendItem]: the row is of a single-row
     * recommend list, whose menu opens under its anchor.
     */
    fun bind(view: View, data: BaseData, viewHolder: AbstractViewHolder, activity: Activity, recommendItem: Boolean) {
        val listener = (viewHolder as? BaseViewHolder<*>)?.channelPage as? OnNegativeFeedbackSendListener ?: return
        FeedOperationHelper.showNegativeFeedback(activity, data, listener,
                FeedOperationHelper.FeedActionConfig(view, recommendItem, ViewUtil.getLocationOnScreen(view)))
    }
}
