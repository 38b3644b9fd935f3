package com.tencent.dorlevel.navigation.feeds

import android.content.Context
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.data.BaseData

/**
 * The edit-channel screen's "my channels" grid: the first [fixedCount] cells are the fixed tabs, which
 * stay in place; the others can be dragged to a new place or removed, and each change is told to the
 * [OnItemChangeListener].
 */
class MyChannelListAdapter<T : BaseData>(context: Context, private val fixedCount: Int) : BaseAdapter<T>(context) {

    interface OnItemChangeListener {
        fun onItemMoved(fromPosition: Int, toPosition: Int)
        fun onItemRemoved(position: Int)
    }

    private var itemChangeListener: OnItemChangeListener? = null

    fun setOnItemChangeListener(listener: OnItemChangeListener?) {
        itemChangeListener = listener
    }

    /** Whether the cell at [position] may be dragged or dropped on (not a fixed tab). */
    fun isMovable(position: Int): Boolean = position >= fixedCount && position < itemCount

    /** Moves a cell dragged from [fromPosition] to [toPosition]; false when either is a fixed tab. */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (!isMovable(fromPosition) || !isMovable(toPosition)) {
            return false
        }
        moveAdapterData(fromPosition, toPosition)
        itemChangeListener?.onItemMoved(fromPosition, toPosition)
        return true
    }

    override fun removeAdapterDataItem(position: Int) {
        super.removeAdapterDataItem(position)
        itemChangeListener?.onItemRemoved(position)
    }
}
