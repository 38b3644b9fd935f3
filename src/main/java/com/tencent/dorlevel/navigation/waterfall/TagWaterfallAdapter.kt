package com.tencent.dorlevel.navigation.waterfall

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.ItemViewManager
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.visible.VisibleContainer

/**
 * The paged posts of a tag page (TagWaterfallFragment) under an optional header (the tag's ranking), which spans
 * the columns; rows are built and bound by ItemViewManager, a tap goes to [mOnViewClickListener].
 */
class TagWaterfallAdapter(private val context: Context) : RecyclerView.Adapter<LaputaViewHolder>() {
    var mOnViewClickListener: OnViewClickListener? = null
    var mVisibilityAwareComponent: VisibleContainer? = null
    private var headerView: View? = null
    private val headerCount get() = if (headerView != null) 1 else 0

    private val differ = AsyncPagedListDiffer(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + headerCount, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + headerCount, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + headerCount, toPosition + headerCount)
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + headerCount, count, payload)
    }, AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<BaseData>() {
        override fun areItemsTheSame(oldItem: BaseData, newItem: BaseData) = oldItem === newItem
        override fun areContentsTheSame(oldItem: BaseData, newItem: BaseData) = oldItem == newItem
    }).build())

    fun submitList(list: PagedList<BaseData>?) = differ.submitList(list)

    fun setHeaderView(view: View?) {
        headerView = view
        notifyDataSetChanged()
    }

    /** The post at adapter [position]; null for the header. */
    fun getItemData(position: Int): BaseData? = if (position < headerCount) null else differ.getItem(position - headerCount)

    override fun getItemCount() = differ.itemCount + headerCount

    override fun getItemViewType(position: Int) = getItemData(position)?.realItemViewType ?: TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        val header = headerView
        if (viewType == TYPE_HEADER && header != null) {
            (header.parent as? ViewGroup)?.removeView(header)
            return LaputaViewHolder(header)
        }
        return LaputaViewHolder(ItemViewManager.getItemView(context, parent, viewType)).apply {
            visibilityAwareComponent = mVisibilityAwareComponent
        }
    }

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int) {
        val data = getItemData(position) ?: return
        holder.itemView.setOnClickListener { mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition) }
        ItemViewManager.boundDataToItem(context, holder, data, mOnViewClickListener, itemStyle = ItemStyle.MODERN)
    }

    override fun onViewAttachedToWindow(holder: LaputaViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemView === headerView) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
    }

    companion object {
        private const val TYPE_HEADER = -1000
    }
}
