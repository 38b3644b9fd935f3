/*
 * Binds a block of rows as a nested vertical list. Each bind installs a new LinearLayoutManager
 * that is not reversed and a fresh MineTabItemAdapter loaded with mineTabItemList. A null block
 * leaves the list as it was. getExposureParam returns default parameters, so the block adds no
 * reporting fields of its own.
 */
package com.tencent.dorlevel.navigation.mine.tabviews

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.mine.adapter.MineTabItemAdapter
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.navigation.mine.data.MineTabItemListData
import com.tencent.dorlevel.report.data.PvExposureParam

class MineTabListViewHolder(itemView: View) : BaseFeedViewHolder<MineTabItemListData>(itemView) {

    override fun onBindData(data: MineTabItemListData?) {
        data?.let {
            val listRv = itemView.findViewById<RecyclerView>(R.id.mine_list_rv)
            listRv.run {
                // Inside run, context resolves to the RecyclerView's own context.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = MineTabItemAdapter<MineTabItemData>().apply {
                    setData(data.mineTabItemList)
                }

            }
        }
    }

    override fun getExposureParam(): PvExposureParam {
        return PvExposureParam()
    }

}
