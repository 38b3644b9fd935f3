package com.tencent.dorlevel.list.base

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.navigation.feeds.epoch.list.ItemTypeTransition
import com.tencent.dorlevel.view.data.BaseData

/**
 * A plugin adapter whose view types can be rewritten by item type transitions (e.g. a video item
 * shown in its auto-play form when a switch is on). Transitions apply in the order added, each to
 * the result of the previous one, every time a view type is asked for.
 */
abstract class BaseTypeTransitionAdapter<T : BaseData, U : RecyclerView.ViewHolder> : BasePluginAdapter<T, U>() {

    private val itemTypeTransitions = ArrayList<ItemTypeTransition>()

    /** Replaces the transitions by this one. */
    fun setItemTypeTransition(transition: ItemTypeTransition) {
        itemTypeTransitions.clear()
        itemTypeTransitions.add(transition)
    }

    fun addItemTypeTransition(transition: ItemTypeTransition) {
        itemTypeTransitions.add(transition)
    }

    override fun getItemViewType(position: Int): Int {
        var type = super.getItemViewType(position)
        itemTypeTransitions.forEach { type = it.transitionItemType(type) }
        return type
    }

    // The names the list screens use for the data operations of the adapter.

    fun setData(list: List<T>) = setAdapterData(list)

    /** Adds the item at the end unless the list already holds it. */
    fun addDataItem(data: T): Boolean = addUniqueItemToLast(data)

    fun removeDataItem(data: T): Boolean = removeAdapterDataItem(data)

    fun addItem(data: T) = addItemToBottom(data)

    fun insertItem(position: Int, data: T) = insertAdapterData(position, data)

    fun replaceItem(position: Int, data: T) = replaceAdapterData(position, data)
}
