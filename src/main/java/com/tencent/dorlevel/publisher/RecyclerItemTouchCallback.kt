package com.tencent.dorlevel.publisher

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PublisherImageData

/**
 * Lets the publisher's picture grid be reordered by dragging (started by the caller, e.g. on a
 * long press): picture items move in any direction and swap with other pictures; the "add" cell
 * stays put. No swipe.
 */
class RecyclerItemTouchCallback(private val adapter: BaseAdapter<BaseData>?) : ItemTouchHelper.Callback() {

    private var dragListener: OnItemDragListener? = null

    fun setOnItemDragListener(listener: OnItemDragListener?) {
        dragListener = listener
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val pos = viewHolder.adapterPosition
        val data = if (pos >= 0 && pos < (adapter?.itemCount ?: 0)) adapter?.getItem(pos) else null
        if (data !is PublisherImageData) {
            return makeMovementFlags(0, 0)
        }
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        val adapter = adapter ?: return false
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        if (from < 0 || to < 0 || adapter.getItem(to) !is PublisherImageData) {
            return false
        }
        adapter.moveAdapterData(from, to)
        dragListener?.onSwap(recyclerView, viewHolder, target)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    interface OnItemDragListener {
        fun onSwap(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)
    }
}
