/*
 * Adapter plugin that, after each row is bound, sets a click handler and reports exposure to the
 * listener, passing the position and data captured at bind time.
 */
package com.tencent.dorlevel.list.plugins

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.adapter.plugin.AdapterViewHolderPlugin
import com.tencent.dorlevel.view.data.BaseData

class OnItemClickPlugin<T : BaseData>(private val listener: OnItemClickListener<T>) : AdapterViewHolderPlugin<T> {
    override fun onPostBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bindStart: Long, data: T) {
        holder.itemView.setOnClickListener {
            listener.onItemClick(position, data)
        }
        // Exposure is reported on every bind, so rebinding the same row reports it again.
        listener.onItemExposure(position, data)
    }

    interface OnItemClickListener<T> {
        fun onItemExposure(position: Int, data: T)
        fun onItemClick(position: Int, data: T)
    }
}
