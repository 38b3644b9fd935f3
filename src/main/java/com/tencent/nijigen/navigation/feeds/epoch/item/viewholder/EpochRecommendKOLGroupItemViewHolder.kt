/*
 * Binds a row of recommended KOL accounts by passing the data to a
 * KOLRecommendHorizontalItemBuilder that works on a LaputaViewHolder wrapped around the same item
 * view. Data that is not RecommendKOLData is ignored. Clicks raised by the builder go to the
 * follow helper of the owning EpochRecomendKOLGroupAdapter.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.viewholder

import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior.EpochRecomendKOLGroupAdapter
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.KOLRecommendHorizontalItemBuilder
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.widget.LaputaViewHolder

class EpochRecommendKOLGroupItemViewHolder(itemView: View) : BaseFeedViewHolder<BaseData>(itemView) {

    private val oldItemBuilder = KOLRecommendHorizontalItemBuilder()
    private val oldViewHolder = LaputaViewHolder(itemView)

    override fun onBindData(data: BaseData?) {
        (data as? RecommendKOLData)?.let {
            oldItemBuilder.boundDataToItem(context, oldViewHolder, it, viewClickListener, null, -1, "", "", null)
        }
    }

    private val viewClickListener: OnViewClickListener = object : OnViewClickListener {
        // The click's own position is replaced by this holder's adapterPosition. If adapter4 is
        // not an EpochRecomendKOLGroupAdapter, the click is dropped.
        override fun onViewClick(v: View, data: BaseData, position: Int) {
            ((this@EpochRecommendKOLGroupItemViewHolder.adapter4 as? EpochRecomendKOLGroupAdapter)?.followDataHelper)?.onViewClick(v, data, adapterPosition)
        }
    }

    override fun getExposureParam(): PvExposureParam? = null

}
