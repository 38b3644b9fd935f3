/*
 * Binds a ClassifyData item into a RecyclerView row whose inflated layout holds a ClassifyView.
 * When the list needs a row, getItemView inflates it; each bind then passes the data and click
 * listener to that view, sends a report and notifies the listener that the row was shown.
 */
package com.tencent.dorlevel.navigation.feeds.classfy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.reportItem
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.widget.LaputaViewHolder

class ClassifyItemBuilder : BaseItemBuilder<ClassifyData>() {

    /**
     * Each bind reuses the holder's ClassifyView and reports again, so a row scrolled back into
     * view is reported and announced once more.
     */
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: ClassifyData,
                                 clickListener: OnViewClickListener?, listener: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        val classifyView = holder.findView<ClassifyView>(R.id.classifyView)
        classifyView.setClassifyData(data, clickListener)
        // Module and sub-module are sent empty; the page, ret and object ids come from the data.
        ReportManager2.reportItem(reportId = data.page_Id, module = "", subModule = "", ret = data.retId, objId = data.objId, reportInfo = data.reportInfo)
        // Passes an empty first argument and 0 as the third, along with the holder's current
        // layout position and the data.
        clickListener?.onViewShown("", holder.layoutPosition, 0, data)
    }

    /**
     * Passing false inflates against the parent's layout params without attaching, leaving the
     * attaching to the RecyclerView.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View = LayoutInflater.from(context).inflate(R.layout.tab_classify_item_layout, parent, false)

}
