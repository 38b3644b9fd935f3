/*
 * When attached to a RecyclerView with a GridLayoutManager, swaps in a span lookup that gives
 * items flagged fullSpan the whole row. Every other position keeps the size from the previous
 * lookup, or 1 if there was none.
 */
package com.tencent.dorlevel.list.plugins

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.adapter.plugin.AdapterLifecyclePlugin
import com.tencent.dorlevel.list.adapter.IAdapter
import com.tencent.dorlevel.view.data.BaseData

//修改RecyclerView的SpanSizeLookup
class FeedFullSpanPlugin<T : BaseData>(private val adapter: IAdapter<T>) : AdapterLifecyclePlugin<T> {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager

        if (layoutManager is GridLayoutManager) {
            // The old lookup is captured before replacement, so the new lookup delegates to it
            // rather than to itself.
            val lookup = layoutManager.spanSizeLookup

            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(p: Int): Int {
                    return if (adapter.getItem(p).fullSpan) layoutManager.spanCount else lookup?.getSpanSize(p) ?: 1
                }
            }
        }
    }
}
