package com.tencent.dorlevel.list.plugins

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.adapter.plugin.AdapterLifecyclePlugin
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.view.data.BaseData

/**
 * Turns items scrolling into and out of the list into exposure / dismissal events of their feed
 * holders, which report them (see ExposureReportBehavior).
 */
class ExposureReportPlugin<T : BaseData> : AdapterLifecyclePlugin<T> {

    override fun onDataScrolledIn(data: T, holder: RecyclerView.ViewHolder) {
        val feedHolder = holder as? BaseFeedViewHolder<*> ?: return
        (feedHolder.itemView.parent as? RecyclerView)?.let { feedHolder.dispatchExposure(it) }
    }

    override fun onDataScrolledOut(data: T, holder: RecyclerView.ViewHolder) {
        (holder as? BaseFeedViewHolder<*>)?.dispatchDismiss(true)
    }
}
