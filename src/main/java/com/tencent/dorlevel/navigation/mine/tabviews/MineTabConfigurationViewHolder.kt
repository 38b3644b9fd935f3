/*
 * Binds a configuration module by setting the module title and laying its items out in a nested
 * grid. The column count is the smaller of the item count and getColumnFromType(), and the grid is
 * hidden when there are no items. Each bind creates a fresh GridLayoutManager and
 * MineTabItemAdapter that hold the module's item list.
 */
package com.tencent.dorlevel.navigation.mine.tabviews

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.mine.adapter.MineTabItemAdapter
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.navigation.mine.data.MineTabModuleData
import com.tencent.dorlevel.report.data.PvExposureParam

class MineTabConfigurationViewHolder(itemView: View) : BaseFeedViewHolder<MineTabModuleData>(itemView) {

    override fun onBindData(data: MineTabModuleData?) {
        data?.let { confData ->
            itemView.findViewById<TextView>(R.id.title).text = confData.moduleName
            val contentView = itemView.findViewById<RecyclerView>(R.id.list)
            // With 4 columns from the type, 2 items give 2 columns and 6 items give 4, so a short
            // module never leaves empty columns.
            val column = if (confData.itemList.size < confData.getColumnFromType()) {
                confData.itemList.size
            } else {
                confData.getColumnFromType()
            }
            // GridLayoutManager rejects a span count below 1, so an empty item list hides the grid
            // instead of building a layout for it.
            if (column == 0) {
                contentView.visibility = View.GONE
            } else {
                contentView.visibility = View.VISIBLE
                contentView.layoutManager = GridLayoutManager(context, column)
                contentView.adapter = MineTabItemAdapter<MineTabItemData>().apply { setData(confData.itemList) }
            }
        }
    }

    /**
     * Returns a parameter object built from its defaults, with no module fields filled in.
     */
    override fun getExposureParam(): PvExposureParam {
        return PvExposureParam()
    }

}
