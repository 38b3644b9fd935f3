package com.tencent.dorlevel.navigation.subarea.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.navigation.subarea.channel.SubscribedChannelGroup
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.BaseData

/** The zone page's row of the user's subscribed channels (2051): one cell (2047) a channel, side by side. */
class MyChannelViewHolder(itemView: View) : BaseFeedViewHolder<SubscribedChannelGroup>(itemView) {

    override fun getExposureParam(): PvExposureParam? = null

    override fun onBindData(data: SubscribedChannelGroup?) {
        val rv = findView<RecyclerView>(R.id.recycler_view)
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = BaseLifecycleAdapter<BaseData>().apply { setData(this@MyChannelViewHolder.data.channelList) }
    }
}
