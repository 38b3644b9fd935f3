package com.tencent.dorlevel.list.framework

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list holders: remembers the adapter of the list it is attached to. The adapter is
 * set on attach and cleared on detach / recycle, so a holder without one is detached.
 */
abstract class AbstractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var adapter: RecyclerView.Adapter<*>? = null

    open fun clearAdapter() {
        adapter = null
    }

    fun isDetached(): Boolean = adapter == null

    /** The holder goes back to the pool: a row drops what it showed for its last item. */
    open fun onRecycled() {}

    /** The holder's view was attached to this list: remember its adapter. */
    open fun onAttachedToRecyclerView(recyclerView: RecyclerView?) {
        adapter = recyclerView?.adapter
    }

    open fun onDetachedFromRecyclerView(recyclerView: RecyclerView?) {
        adapter = null
    }
}
