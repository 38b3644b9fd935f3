/*
 * Binds a refresh card whose button passes clicks to the OnViewClickListener and sends a report. A
 * report with the same fields is also sent each time the card is bound. Both reports put
 * data.itemState's string form into dtFromTabId.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.FeedsRefreshData
import com.tencent.dorlevel.widget.LaputaViewHolder

class FeedsRefreshItemBuilder : BaseItemBuilder<FeedsRefreshData>() {
    val TAG = ""
    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.item_feeds_refresh, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: FeedsRefreshData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {

        val reFreshBtn = holder.findView<View>(R.id.re_refresh_btn)
        //默认监听
        reFreshBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // adapterPosition is read at click time, not at bind time, so it reflects moves
                // since the bind; when the listener is null, only the report is sent.
                mOnViewClickListener?.onViewClick(reFreshBtn, data, holder.adapterPosition)
                ReportHelper.ReportSender.send(
                    reportKey = ReportManager2.reportKey,
                    trace = "",
                    pageId = "",
                    moduleId = "",
                    dtFromTabId = data.itemState.toString()
                )
            }
        })


        ReportHelper.ReportSender.send(
            reportKey = ReportManager2.reportKey,
            trace = "",
            pageId = "",
            moduleId = "",
            dtFromTabId = data.itemState.toString()
        )
    }
}
