package com.tencent.dorlevel.adapter.plugin

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.view.data.BaseData

/**
 * Interface of adapter plugin which is able to listen specific adapter lifecycle events
 * and do something for the data set
 */
interface AdapterLifecyclePlugin<T : BaseData> : BaseAdapterPlugin<T> {

    /**
     * Every callback has an empty default body, so an implementation overrides only the events it
     * needs.
     */
    fun onAdapterPageShow() {}

    fun onAdapterPageAllShow() {}

    /**
     * Unlike the other callbacks, this one may receive a null RecyclerView, so implementations
     * must handle its absence.
     */
    fun onAdapterPageHide(recyclerView: RecyclerView?) {}

    fun onAdapterScrolledToTop(recyclerView: RecyclerView) {}

    fun onAdapterScrolledToBottom(recyclerView: RecyclerView) {}

    fun onAdapterScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    fun onAdapterScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    fun onDataScrolledIn(data: T, holder: RecyclerView.ViewHolder) {}

    fun onDataScrolledOut(data: T, holder: RecyclerView.ViewHolder) {}

    fun onAttachedToRecyclerView(recyclerView: RecyclerView) {}

    fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {}

    fun onListDestroy() {}
}
