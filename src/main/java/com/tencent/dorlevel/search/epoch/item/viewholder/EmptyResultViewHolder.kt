/*
 * Shows the empty-search-result row by writing a fixed hint string into the hint text view on
 * every bind, whatever data is passed.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.BaseData

class EmptyResultViewHolder(itemView: View) : BaseFeedViewHolder<BaseData>(itemView) {
    companion object {
        private const val HINT_TEXT = "调戏无效（*д*），虫洞里什么也没有。"
    }

    override fun onBindData(data: BaseData?) {
        itemView.findViewById<TextView>(R.id.txt_empty_hint).text = HINT_TEXT
    }

    /**
     * This row supplies no exposure parameters.
     */
    override fun getExposureParam(): PvExposureParam? {
        return null
    }
}
