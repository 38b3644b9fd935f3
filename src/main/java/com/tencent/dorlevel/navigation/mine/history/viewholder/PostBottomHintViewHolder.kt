/*
 * Binds the footer row at the end of the post-history list. bottomHintType picks which child of
 * the ViewAnimator is displayed. Type 0 shows the no-more-data child and posts a NoMoreDataEvent
 * carrying the item's id on RxBus. Type 1 shows the other child with the pull-to-refresh hint
 * text.
 */
package com.tencent.dorlevel.navigation.mine.history.viewholder

import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator
import com.tencent.nijigen.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.widget.pullrefresh.NoMoreDataEvent

class PostBottomHintViewHolder(itemview: View) : BaseFeedViewHolder<PostToBottomHintData>(itemview) {
    override fun onBindData(data: PostToBottomHintData?) {
        data?.let {
            val viewAnimator = itemView.findViewById<ViewAnimator>(R.id.view_animator)
            when (data.bottomHintType) {
            //显示没有更多设定数据
                0 -> {
                    viewAnimator.displayedChild = 1
                    // The event is posted on every bind of a type-0 item, so rebinding the same
                    // footer posts it again.
                    RxBus.post(NoMoreDataEvent(data.noMoreDataEventId))
                }
            //显示上滑刷新
                1 -> {
                    viewAnimator.displayedChild = 0
                    itemView.findViewById<TextView>(R.id.search_no_more_hint).setText(R.string.search_need_refresh_hint)
                }
                else -> {
                }
            }
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        return null
    }
}
