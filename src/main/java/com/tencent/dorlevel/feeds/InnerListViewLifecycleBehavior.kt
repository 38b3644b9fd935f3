/*
 * Forwards one feed item's exposure and dismiss callbacks to the attached children of nested
 * RecyclerViews supplied by a lambda. Each callback invokes the lambda again, walks every attached
 * child, and dispatches only to BaseFeedViewHolder holders.
 */
package com.tencent.dorlevel.feeds

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.view.data.BaseData

class InnerListViewLifecycleBehavior<T : BaseData> : BaseFeedBehavior<T> {
    private val listViews: () -> List<RecyclerView>?

    constructor(listViews: () -> List<RecyclerView>?) : super() {
        this.listViews = listViews
    }

    /**
     * The index is a position among currently attached child views, not an adapter position; a
     * null list or a non-feed holder yields null.
     */
    private fun getViewHolder(view: RecyclerView?, position: Int): BaseFeedViewHolder<*>? {
        val childAt = view?.getChildAt(position) ?: return null
        val vh = view.getChildViewHolder(childAt)
        return if (vh is BaseFeedViewHolder<*>) vh else null
    }

    override fun onExposure(list: RecyclerView?, viewHolder: RecyclerView.ViewHolder?) {
        listViews.invoke()?.forEach { rv ->
            (0 until rv.childCount).forEach {
                getViewHolder(rv, it)?.dispatchExposure(rv)
            }
        }
    }

    override fun onDismiss(viewHolder: RecyclerView.ViewHolder, isScrolled: Boolean) {
        listViews.invoke()?.forEach { rv ->
            (0 until rv.childCount).forEach {
                getViewHolder(rv, it)?.dispatchDismiss(isScrolled)
            }
        }
    }
}
