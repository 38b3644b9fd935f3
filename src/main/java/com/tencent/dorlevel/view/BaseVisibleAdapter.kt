/*
 * Relays scrolling of the RecyclerView this adapter is attached to into the children of an
 * optional VisibleContainer: each scroll step triggers onScrollInContainer and reaching idle
 * triggers onScrollStop. Holders receive the container reference only when they are created, so
 * mContainer should be set before views are built.
 */
package com.tencent.dorlevel.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.visible.VisibleContainer

open class BaseVisibleAdapter<T : BaseData> constructor(context: Context) : BaseAdapter<T>(context) {

    /**
     * Null makes both scroll callbacks no-ops, and reassigning it does not update holders that
     * already exist.
     */
    var mContainer: VisibleContainer? = null

    /**
     * Kept as a single field so the same instance added on attach can be removed on detach.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mContainer?.getChildes()?.forEach { it.onScrollInContainer() }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging and settling are ignored, so onScrollStop fires once per fling or drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mContainer?.getChildes()?.forEach { it.onScrollStop() }
                }
            }
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Forward scroll events to every item registered in the visibility container
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops a RecyclerView that no longer uses this adapter from still driving the container's
        // children.
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun doOnCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        val view = ItemViewManager.getItemView(context, parent, viewType)
        val holder = LaputaVisibleVIewHolder(view)
        // Copies the container current at creation time.
        holder.container = mContainer
        return holder
    }

    class LaputaVisibleVIewHolder constructor(itemView: View) : LaputaViewHolder(itemView) {

        var container: VisibleContainer? = null
    }
}
