/*
 * Builds a feed item that holds a horizontally scrolling row of recommendations inside the follow
 * tab. getItemView inflates a layout that contains an inner RecyclerView. boundDataToItem then
 * hands an exposure record to ExposureReportUtils, styles the header and fills the inner list from
 * data.items. It does this through a BaseAdapter2 that is created once per view and reused on
 * later binds.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.view.BaseAdapter2
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.FollowTabHorizontalKOLRecommendData
import com.tencent.dorlevel.widget.LaputaViewHolder

class FollowTabKOLRecommendHorizontalItemBuilder : BaseItemBuilder<FollowTabHorizontalKOLRecommendData>(){
    override fun getItemView(context: Context, parent: ViewGroup): View {
        LayoutInflater.from(context).inflate(R.layout.item_follow_horizontal_rv_layout, parent, false).apply {
            findViewById<RecyclerView>(R.id.inner_rv)
            return this
        }
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder,
                                 data: FollowTabHorizontalKOLRecommendData,
                                 onViewClickListener: OnViewClickListener?,
                                 scrollListener: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String, third_id: String,
                                 itemStyle: ItemStyle?) {
        // Each bind passes a new record with fixed page and object fields, keyed by
        // data.getReportToUin(), so a recycled view reports again every time it is bound.
        val reportData = BizReportData()
        reportData.pageId = "118"
        reportData.ext10 = "关注feeds间推荐模块"
        reportData.operObjType = "3"
        reportData.operObjId = "30151"
        reportData.retId = data.getReportToUin()
        ExposureReportUtils.addReportData(reportData)

        holder.findView<TextView>(R.id.title_name).apply {
            setTextColor(Color.parseColor("#FF333333"))
            text = resources.getString(R.string.kol_horizontal_recommend_title)
            typeface = Typeface.DEFAULT_BOLD
        }
        // INVISIBLE rather than GONE keeps the button's space in the header layout.
        holder.findView<View>(R.id.title_btn).visibility = View.INVISIBLE
        holder.findView<RecyclerView>(R.id.inner_rv).run {
            // An existing adapter is kept and only given the new items. If it is not a
            // BaseAdapter2, the as? cast yields null and no items are set.
            if(adapter != null){
                (adapter as? BaseAdapter2<BaseData>)?.setData(data.items)
            }else{
                BaseAdapter2<BaseData>(context).apply {
                    setData(data.items)
                    // The click listener is set only when the adapter is first created, so a later
                    // bind with a different listener keeps the first one.
                    setOnViewClickListener(onViewClickListener)
                    adapter = this
                }
            }
            // The listener is removed before it is added, so rebinding never stacks copies.
            if (scrollListener != null) {
                removeOnScrollListener(scrollListener)
                addOnScrollListener(scrollListener)
            }
            // A new horizontal LinearLayoutManager replaces the previous one on every bind.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }
}
