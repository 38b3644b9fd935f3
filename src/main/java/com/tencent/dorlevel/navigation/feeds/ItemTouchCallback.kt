package com.tencent.dorlevel.navigation.feeds

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.view.data.BaseData

/**
 * Lets the "my channels" grid be reordered by a long press and drag: a cell moves in any direction
 * and swaps with the cell it is dragged over; the fixed tabs neither move nor take a dragged cell.
 * No swipe.
 */
class ItemTouchCallback(private val adapter: MyChannelListAdapter<BaseData>) : ItemTouchHelper.Callback() {

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (!adapter.isMovable(viewHolder.adapterPosition)) {
            return makeMovementFlags(0, 0)
        }
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
            adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
