/*
 * Serves BaseData items to a RecyclerView. ItemViewManager builds each row's view by view type. On
 * each bind, the row first gets click and long-click handlers, and then ItemViewManager fills it
 * with the item, the click and scroll listeners, businessId, tabName, third_id and
 * currentItemStyle. The helper methods add or remove footer items through the base list
 * operations, or replace an item of the same itemType.
 */
package com.tencent.dorlevel.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.list.base.BaseTypeTransitionAdapter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder

open class BaseAdapter<T : BaseData>(protected var context: Context, var currentItemStyle: ItemStyle = ItemStyle.TRADITIONAL) : BaseTypeTransitionAdapter<T, LaputaViewHolder>() {
    var mRVScrollListen: RecyclerView.OnScrollListener? = null
    var mOnViewClickListener: OnViewClickListener? = null
    var mOnViewLongClickListener: OnViewLongClickListener? = null

    var tabName = ""
    var businessId = -1
    var third_id = ""
    var autoLoadMore = true

    /** Replaces all the items with [list]. */
    fun resetAdapterData(list: List<T>) = setAdapterData(list)

    /** The name the list builders call (through BaseAdapter2) to set the click listener. */
    fun setOnViewClickListener(listener: OnViewClickListener?) {
        mOnViewClickListener = listener
    }

    override fun doOnCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        val viewItem = ItemViewManager.getItemView(context, parent, viewType)

        return LaputaViewHolder(viewItem)
    }

    override fun doOnBindViewHolder(holder: LaputaViewHolder, position: Int, payloads: MutableList<Any>) {
        val data = getItem(position)
        onBindVHListener(holder, data)
        ItemViewManager.boundDataToItem(context, holder, data, mOnViewClickListener, mRVScrollListen, businessId, tabName, third_id, currentItemStyle)
    }

    fun onBindVHListener(holder: LaputaViewHolder, data: T) {
        val itemView = holder.itemView
        // Set again on every bind, so the captured data always matches the holder's current item.
        // The position is read at click time through adapterPosition.
        itemView.setOnClickListener(object : AvoidRepeatClickListener(true) {
            override fun onViewClick(v: View?) {
                mOnViewClickListener?.onViewClick(itemView, data, holder.adapterPosition)
            }
        })
        itemView.setOnLongClickListener {
            // Filled by getLocationOnScreen with the pressed view's screen x and y, which go to
            // the long-click listener.
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            mOnViewLongClickListener?.onLongClickListener(itemView, data, holder.adapterPosition, location)
            // Returning true consumes the long press even when no long-click listener is set.
            true
        }
    }

    /**
     * 添加加载更多item
     */
    fun addPostLoadingItem(data: T): Boolean {
        return addDataItem(data)
    }

    /**
     * 移除加载更多item
     */
    fun removePostLoadingItem(data: T) {
        removeDataItem(data)
    }

    /**
     * 添加底部提示item
     */
    fun addPostToBottomHintItem(data: T) {
        addDataItem(data)
    }

    /**
     * 移除底部提示item
     */
    fun removePostToBottomHintItem(data: T) {
        removeDataItem(data)
    }

    companion object {

    }

    /**
     * 替换同类型的item；没有时插入到assignType类型item之后，否则插入到defaultPosition，或添加到末尾
     */
    fun replaceOrAddAfterAssignType(item: T, assignType: Int, defaultPosition: Int) {
        val type = item.itemType
        val typeIndex = getDataList().indexOfFirst {
            it.itemType == type
        }

        // Example: with item types [1, 5, 2], a new type-3 item and assignType 5, nothing matches
        // type 3 and type 5 is at index 1, so the item goes in at index 2. With no type 5 and
        // defaultPosition -1, it is appended.
        if (typeIndex == -1) {
            val assignTypeIndex = getDataList().indexOfFirst { it.itemType == assignType }
            if (assignTypeIndex == -1) {
                if (defaultPosition != -1) {
                    insertItem(defaultPosition, item)
                } else {
                    addItem(item)
                }
            } else {
                insertItem(assignTypeIndex + 1, item)
            }
        } else {
            // Only the first item with a matching itemType is replaced.
            replaceItem(typeIndex, item)
        }
    }
}
