/*
 * Shows a row of entrance items as a nested grid inside one feed card, building a
 * GridLayoutManager and a BaseVisibleAdapter for at most five of them. The nested RecyclerView's
 * tag keeps the last icon list, so binding the same icons again skips the rebuild.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.EntranceItem
import com.tencent.dorlevel.view.data.EntranceItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class FeedsEntranceBuilder : BaseItemBuilder<EntranceItemData>() {
    /**
     * Caps both the column count and the number of items handed to the adapter; extra items are
     * dropped, not wrapped onto a second row.
     */
    val MAX_ENTRANCE_ITEM_SIZE = 5

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.item_entrance_item_layout, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: EntranceItemData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        // An empty list does nothing, not even the onViewShown call, so the grid keeps what it
        // showed before.
        if (data.itemList.isNotEmpty()) {
            val recyclerView = holder.findView<RecyclerView>(R.id.recycler_view)

            // Only non-null icon URLs enter the key, so a change in names alone is not treated as
            // a change.
            val imageList = data.itemList.mapNotNull { it.iconUrl }

            // Rebuild the grid only when the set of entrance images has changed
            if (recyclerView.tag == null || recyclerView.tag != imageList) {
                recyclerView.tag = imageList

                var column = data.itemList.size
                var v = data.itemList
                // Example: seven items give column 5 and v as a new list of the first five; three
                // items keep column 3 and the original list.
                if (column > MAX_ENTRANCE_ITEM_SIZE) {
                    column = MAX_ENTRANCE_ITEM_SIZE
                    v = ArrayList(data.itemList.take(MAX_ENTRANCE_ITEM_SIZE))
                }
                val layoutManager =
                    GridLayoutManager(context, column)
                recyclerView.layoutManager = layoutManager
                val mAdapter = BaseVisibleAdapter<EntranceItem>(context)
                mAdapter.setOnViewClickListener(mOnViewClickListener)
                // If the holder is not a LaputaVisibleVIewHolder, mContainer is set to null.
                val visibleHolder = holder as? BaseVisibleAdapter.LaputaVisibleVIewHolder

                mAdapter.mContainer = visibleHolder?.container
                recyclerView.adapter = mAdapter

                (recyclerView.adapter as? BaseVisibleAdapter<EntranceItem>)?.resetAdapterData(v)
            }
            // Runs on every bind with items, including binds that skipped the rebuild.
            mOnViewClickListener?.onViewShown("", holder.layoutPosition, data.itemType, data)
        }
    }
}
