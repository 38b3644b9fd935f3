/*
 * Binds one category: shows its name as a title and hands its tags to a nested three-column grid
 * of labels. The grid's layout manager, spacing decoration and adapter are set up once when the
 * holder is created, so each later bind only swaps the title text and the adapter's data.
 */
package com.tencent.dorlevel.navigation.label

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.widget.common.GridSpacingItemDecoration

class LabelCategoryViewHolder(itemView: View) : BaseFeedViewHolder<LabelCategoryData>(itemView) {

    companion object {
        /**
         * Shared by the layout manager and the spacing decoration so the spacing is computed for
         * the same number of columns the grid actually lays out.
         */
        const val COLUMN_NUM = 3
    }

    private val labelAdapter = BaseLifecycleAdapter<LabelData>(false)
    private val recycleView: RecyclerView = itemView.findViewById(R.id.labels) as RecyclerView

    /**
     * Done once per holder rather than in onBindData, because adding the decoration on every bind
     * would stack extra spacing each time a recycled holder is rebound.
     */
    init {
        recycleView.layoutManager = GridLayoutManager(itemView.context, COLUMN_NUM)
        recycleView.addItemDecoration(GridSpacingItemDecoration(COLUMN_NUM, Dimen.dip10, false))
        recycleView.adapter = labelAdapter
    }

    override fun onBindData(data: LabelCategoryData?) {
        // A null category leaves the previous title and tags on screen.
        data?.let {
            itemView.findViewById<TextView>(R.id.tv_category).text = it.name
            labelAdapter.setData(it.tags)
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        return null
    }

}
