package com.tencent.dorlevel.list.plugins

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.adapter.plugin.AdapterViewHolderPlugin
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData

/**
 * Logs how long the feed list takes to create and bind each holder, by view type, when a step is
 * slower than one frame.
 */
class FeedStatisticsPlugin<T : BaseData> : AdapterViewHolderPlugin<T> {

    companion object {
        private const val TAG = "FeedStatisticsPlugin"
        private const val SLOW_MS = 16L
    }

    override fun onPostCreateViewHolder(parent: ViewGroup, viewType: Int, holder: RecyclerView.ViewHolder, createStart: Long) {
        val cost = System.currentTimeMillis() - createStart
        if (cost > SLOW_MS) {
            LogUtil.info(TAG, "create holder viewType=$viewType cost=${cost}ms")
        }
    }

    override fun onPostBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bindStart: Long, data: T) {
        val cost = System.currentTimeMillis() - bindStart
        if (cost > SLOW_MS) {
            LogUtil.info(TAG, "bind holder viewType=${holder.itemViewType} position=$position cost=${cost}ms")
        }
    }
}
