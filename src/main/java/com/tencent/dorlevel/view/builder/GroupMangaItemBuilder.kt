package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.view.data.GroupMangaData

/**
 * A row of up to three works (type 9): each filled slot shows its cover and name and opens the work's url
 * (or goes to the listener when it has none); empty slots are hidden.
 */
class GroupMangaItemBuilder : BaseItemBuilder<GroupMangaData>() {

    private val cellIds = intArrayOf(R.id.uikit_group_cell_0, R.id.uikit_group_cell_1, R.id.uikit_group_cell_2)

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.uikit_item_group_manga, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: GroupMangaData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        cellIds.forEachIndexed { index, cellId ->
            val cell = holder.findView<View>(cellId)
            val item = data.items.getOrNull(index)
            if (item == null) {
                cell.visibility = View.INVISIBLE
                cell.setOnClickListener(null)
                return@forEachIndexed
            }
            cell.visibility = View.VISIBLE
            cell.findViewById<SimpleDraweeView>(R.id.uikit_item_cover).setImageURI(item.coverUrl)
            cell.findViewById<TextView>(R.id.uikit_item_title).text = item.name
            cell.setOnClickListener {
                if (item.url.isNotEmpty()) Router.buildRelative(item.url).go(context)
                else mOnViewClickListener?.onViewClick(it, item, holder.adapterPosition)
            }
        }
    }
}
