/*
 * Turns a paged list of BaseData items into RecyclerView rows whose views ItemViewManager builds
 * by view type. On bind, each row gets click and long-click handlers that report the item and its
 * adapter position, then ItemViewManager fills the holder in the modern style. If a
 * VisibleContainer is set before the adapter is attached, scroll movement and scroll stop are
 * relayed to that container's children. The container must also be set before holders are created
 * for them to receive it.
 */
package com.tencent.dorlevel.common.paging

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.ItemViewManager
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.OnViewLongClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.BaseItemHolder
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.visible.VisibleContainer

open class BasePagingAdapter<T : BaseData>(val context: Context, diffCallback: DiffUtil.ItemCallback<T>)
    : PagedListAdapter<T, LaputaViewHolder>(diffCallback) {
    var mVisibilityAwareComponent: VisibleContainer? = null
    var mOnViewClickListener: OnViewClickListener? = null
    var mOnViewLongClickListener: OnViewLongClickListener? = null

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int) {
        // A PagedList yields null for placeholder slots that are not loaded yet, so such rows bind
        // nothing and keep whatever the recycled holder last showed.
        getItem(position)?.let {
            onBindVHListener(holder, it)
            ItemViewManager.boundDataToItem(context,
                holder as BaseItemHolder, it,
                mOnViewClickListener,
                itemStyle = ItemStyle.MODERN)
        }
    }

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int, payloads: MutableList<Any>) {
        // The base implementation forwards to the two-argument overload, so payload updates rebind
        // the whole row.
        super.onBindViewHolder(holder, position, payloads)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        val holder = LaputaViewHolder(ItemViewManager.getItemView(context, parent, viewType))
        // Only holders created after the container is set get it.
        holder.visibilityAwareComponent = mVisibilityAwareComponent
        return holder
    }

    /**
     * One shared instance lets the detach step remove exactly the listener that attach added.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    mVisibilityAwareComponent?.getChildes()?.forEach { it.onScrollInContainer() }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Stop callbacks fire only once scrolling is fully idle, not while it is still
                    // settling after a fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mVisibilityAwareComponent?.getChildes()?.forEach { it.onScrollStop() }
                    }
                }

            }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (mVisibilityAwareComponent != null) {
            // Forward scroll events to the visible-aware items of the container
            recyclerView.addOnScrollListener(scrollListener)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // This runs even when attach skipped adding the listener, and removing an absent listener
        // does nothing.
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onCurrentListChanged(previousList: PagedList<T>?, currentList: PagedList<T>?) {
    }

    fun onBindVHListener(holder: LaputaViewHolder, data: T) {
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The position is read at click time, so it follows later moves, and it can be
                // RecyclerView.NO_POSITION (-1) while a layout update is pending.
                mOnViewClickListener?.onViewClick(view, data, holder.adapterPosition)
            }

        })

        holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                // getLocationOnScreen writes the view's left edge to index 0 and its top edge to
                // index 1.
                val xy = IntArray(2)
                view.getLocationOnScreen(xy)
                mOnViewLongClickListener?.onLongClickListener(view, data, holder.adapterPosition, xy)
                // Returning true consumes the long press even with no listener set, so no click
                // follows it.
                return true
            }
        })
    }
}
