/*
 * Forwards a long click to the adapter's mOnViewLongClickListener, adding the clicked view's
 * screen coordinates.
 */
package com.tencent.dorlevel.view

import android.view.View
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.LaputaViewHolder

class BaseAdapterLongClickListener(private val runView: View, private val adapter: BaseAdapter<*>, private val data: BaseData, private val holder: LaputaViewHolder):View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        // getLocationOnScreen fills this as x, y of the view's top-left corner.
        val pos = IntArray(2)
        v!!.getLocationOnScreen(pos)
        adapter.mOnViewLongClickListener?.onLongClickListener(runView, data, holder.adapterPosition, pos)
        // Returning true consumes the long press even when no listener is set.
        return true
    }
}
