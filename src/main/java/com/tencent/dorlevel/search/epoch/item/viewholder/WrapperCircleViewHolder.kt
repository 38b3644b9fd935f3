/*
 * Binds a wrapper row of related-circle search results that holds an inner RecyclerView. On bind
 * it sets a fixed summary string and stamps a shared position on every inner item. It then hands
 * the items to the inner EpochSearchAdapter.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.EpochSearchAdapter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.WrapperCircleData

class WrapperCircleViewHolder(itemView: View) : BaseFeedViewHolder<WrapperCircleData>(itemView) {
    public override fun onBindData(wrapperCircleData: WrapperCircleData?) {
        wrapperCircleData?.let {
            itemView.findViewById<TextView>(R.id.summary).text =
                    context.resources.getString(R.string.search_result_all_related_circle)
            // Adding 1 makes the position 1-based, so a holder at layout position 0 gives each
            // inner item position 1.
            initLayoutPosition(it, layoutPosition + 1)
            val adapter = itemView.findViewById<RecyclerView>(R.id.mangaList).adapter
            (adapter as? EpochSearchAdapter)?.let {
                it.setData(wrapperCircleData.data)
                // Page status is bound only when listContext is non-null.
                listContext?.let { page -> it.bindPageStatus(page) }
            }
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        // Null means this wrapper row supplies no exposure parameters of its own.
        return null
    }

    // Every inner item gets the holder's 1-based position.
    private fun initLayoutPosition(wrapperCircleData: WrapperCircleData, position: Int) {
        wrapperCircleData.data.forEach {
            it.position = position
        }
    }
    override fun getInnerListViewIds(): List<Int> {
        return listOf(R.id.mangaList)
    }
}
