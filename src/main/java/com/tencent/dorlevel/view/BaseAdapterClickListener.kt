/*
 * Forwards a click to the adapter's mOnViewClickListener with runView, its data item and holder
 * position; avoidRepeat goes to the AvoidRepeatClickListener base.
 */
package com.tencent.dorlevel.view

import android.view.View
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder

class BaseAdapterClickListener (private val runView: View, avoidRepeat: Boolean, private val adapter: BaseAdapter<*>, private val data: BaseData, private val holder: LaputaViewHolder): AvoidRepeatClickListener(avoidRepeat) {

    override fun onViewClick(v: View?) {
        // Position is read when the click happens, not when this listener is built.
        adapter.mOnViewClickListener?.onViewClick(runView, data, holder.adapterPosition)
    }
}
