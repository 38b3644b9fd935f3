package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.RecommendModuleData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.common.GridSpacingItemDecoration

/**
 * A recommend module shown as a grid: its title, a "more" link when it has a jumpUrl, and its works in
 * getSpanCount() columns (3 unless overridden) spaced by getItemDecoration() (7dp gaps unless overridden). Clicks on "more" pass the module, clicks in the
 * grid the work and its position in the grid.
 */
abstract class RecommendModuleBuilder : BaseItemBuilder<RecommendModuleData>() {

    open fun getItemDecoration(): RecyclerView.ItemDecoration = GridSpacingItemDecoration(getSpanCount(),
            ConvertUtil.dp2px(7f, BaseApplicationLike.gApplicationLike.application.applicationContext), false)

    /** Three columns, as the hot-recommend module. */
    open fun getSpanCount(): Int = 3

    override fun getItemView(context: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recommend_module_layout, parent, false)
        // Added once per inflated view, so rebinding does not stack the spacing.
        view.findViewById<RecyclerView>(R.id.recycleHotRecommend).addItemDecoration(getItemDecoration())
        return view
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: RecommendModuleData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        holder.findView<TextView>(R.id.titleDesc).text = data.titleDesc
        val moreDesc = holder.findView<TextView>(R.id.moreDesc)
        val more = holder.findView<View>(R.id.moreLayout)
        if (data.jumpUrl.isNotBlank()) {
            moreDesc.text = data.moreDesc
            moreDesc.visibility = View.VISIBLE
            holder.findView<View>(R.id.arrow).visibility = View.VISIBLE
            more.setOnClickListener { mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition) }
        } else {
            moreDesc.visibility = View.GONE
            holder.findView<View>(R.id.arrow).visibility = View.GONE
            more.setOnClickListener(null)
        }
        holder.findView<RecyclerView>(R.id.recycleHotRecommend).apply {
            layoutManager = GridLayoutManager(context, getSpanCount())
            adapter = BaseAdapter<BaseData>(context).apply {
                resetAdapterData(data.itemList)
                this.mOnViewClickListener = mOnViewClickListener
            }
        }
        mOnViewClickListener?.onViewShown(data.id, holder.adapterPosition, data.itemType, data)
    }
}
