/*
 * Turns the list framework's nullable click and long-click callbacks into typed hooks that receive
 * the row's view, data, position and hosting activity. Each framework override passes its matching
 * hook to one shared dispatcher, which drops the event when the row data or activity cannot be
 * found. Subclasses override only the hooks they need, since the defaults do nothing.
 */
package com.tencent.dorlevel.feeds

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.list.framework.behavior.DefaultListLifecycleBehavior
import com.tencent.dorlevel.utils.view.toActivity

open class BaseFeedBehavior<T> : DefaultListLifecycleBehavior() {
    /** The report page a list gives its rows' behaviours; empty: each row's own list page. */
    class ReportConfig(var pageId: String = "")

    /**
     * Each behaviour instance has its own config, and pageId is mutable, so the owning list can
     * set it after construction.
     */
    val reportConfig = ReportConfig()

    /**
     * Feed holders look up the id through their own findView; any other holder searches its item
     * view, and a null holder gives null.
     */
    protected fun <R : View> findView(id: Int, holder: RecyclerView.ViewHolder?): R? {
        return if (holder is BaseFeedViewHolder<*>) {
            holder.findView(id)
        } else {
            holder?.itemView?.findViewById(id)
        }
    }

    protected fun findData(holder: RecyclerView.ViewHolder?): T? {
        return (holder as? BaseViewHolder<*>)?.getData2() as? T?
    }

    /**
     * A null holder gives 0, the same value as the first row.
     */
    protected fun getPosition(holder: RecyclerView.ViewHolder?): Int {
        return (if (holder is BaseViewHolder<*>) {
            holder.getItemPosition()
        } else {
            holder?.adapterPosition
        }) ?: 0
    }

    /**
     * The method reference picks the four-argument hook of the same name, not this override, so
     * the event does not loop back.
     */
    override fun onItemViewClick(view: View?, holder: RecyclerView.ViewHolder?) {
        dispatch(view, holder, this::onItemViewClick)
    }

    override fun onItemViewLongClick(view: View?, holder: RecyclerView.ViewHolder?) {
        dispatch(view, holder, this::onItemViewLongClick)
    }

    override fun onViewClick(view: View?, holder: RecyclerView.ViewHolder?) {
        dispatch(view, holder, this::onViewClick)
    }

    override fun onViewLongClick(view: View?, holder: RecyclerView.ViewHolder?) {
        dispatch(view, holder, this::onViewLongClick)
    }

    // Calls the handler only when the holder carries data and the view's context resolves to an activity.
    private fun dispatch(view: View?, holder: RecyclerView.ViewHolder?, function: (view: View, data: T, position: Int, Activity) -> Unit) {
        val data = findData(holder)
        if (data != null && view != null) {
            view.context?.toActivity()?.let {
                function(view, data, getPosition(holder), it)
            }
        }
    }

    open fun onItemViewClick(view: View, data: T, position: Int, activity: Activity) {
    }

    open fun onItemViewLongClick(view: View, data: T, position: Int, activity: Activity) {
    }

    open fun onViewClick(view: View, data: T, position: Int, activity: Activity) {
    }

    open fun onViewLongClick(view: View, data: T, position: Int, activity: Activity) {
    }

}
