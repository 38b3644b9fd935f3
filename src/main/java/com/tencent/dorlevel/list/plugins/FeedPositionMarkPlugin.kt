/*
 * Keeps a running position count on feed items whose itemType is among the configured types,
 * updating it as the adapter list is set, appended, inserted, removed, moved or replaced. Each
 * adapter hook either numbers only the new items, continuing after the last marked item's
 * position, or renumbers every marked item from zero when the edit can shift their order.
 */
package com.tencent.dorlevel.list.plugins

import com.tencent.dorlevel.adapter.plugin.AdapterDataPlugin
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData

internal class FeedPositionMarkPlugin<T : BaseData>(private vararg val markItemTypes: Int) : AdapterDataPlugin<T> {

    override fun onSetAdapterData(dataList: List<T>) {
        markDataPosition(dataList, -1)
    }

    override fun onAddAdapterData(dataList: List<T>, addedDataList: MutableList<T>) {
        dataList.findLast { canMarkPosition(it) }.apply {
            // Appended marked items continue after the last existing marked item; with none,
            // offset -1 makes them start at 0.
            markDataPosition(addedDataList, this?.position ?: -1)
        }
    }

    override fun onPostInsertAdapterData(dataList: List<T>, addedDataList: List<T>, position: Int) {
        // Only insertions at or past the end are numbered here; insertions inside the list are
        // renumbered in onPreInsertAdapterData.
        if (addedDataList.any { canMarkPosition(it) } && position >= dataList.size) {
            val lastPosition = dataList.findLast { canMarkPosition(it) }?.position ?: -1
            markDataPosition(addedDataList, lastPosition)
        }
    }

    override fun onPreInsertAdapterData(dataList: List<T>, addedDataList: List<T>, position: Int) {
        if (addedDataList.any { canMarkPosition(it) } && position < dataList.size) {
            markDataPosition(dataList, -1)
        }
    }

    override fun onRemoveAdapterData(dataList: List<T>, removedData: T, position: Int) {
        if (canMarkPosition(removedData)) markDataPosition(dataList, -1)
    }

    override fun onMoveAdapterData(dataList: List<T>, movedData: T, fromIndex: Int, toIndex: Int) {
        if (canMarkPosition(movedData)) markDataPosition(dataList, -1)
    }

    override fun onReplaceAdapterData(dataList: List<T>, oldData: T, newData: T, replaceIndex: Int) {
        val oldDataCanMarkPosition = canMarkPosition(oldData)
        val newDataCanMarkPosition = canMarkPosition(newData)
        if (oldDataCanMarkPosition && newDataCanMarkPosition) {
            // The new item takes over the old item's number, so no other marked item shifts.
            newData.position = oldData.position
        } else if (oldDataCanMarkPosition || newDataCanMarkPosition) {
            // The count of marked items changes, so every later number shifts and the whole list
            // is renumbered.
            markDataPosition(dataList, -1)
        } else {
            LogUtil.debug(TAG, "onReplaceAdapterData: need not mark position.")
        }
    }

    // With no item types configured, every item type is marked.
    private fun canMarkPosition(itemType: Int): Boolean {
        return markItemTypes.contains(itemType) || markItemTypes.isEmpty()
    }

    private fun canMarkPosition(item: T): Boolean {
        return canMarkPosition(item.itemType)
    }

    /**
     * Numbers marked items in list order as offset+1, offset+2 and so on, so offset 4 gives 5, 6,
     * 7; unmarked items keep their position.
     */
    private fun markDataPosition(dataList: List<T>, offset: Int) {
        if (dataList.isNotEmpty()) {
            dataList.filter {
                canMarkPosition(it)
            }.forEachIndexed { index, t ->
                t.position = index + offset + 1
            }
        }
    }

    companion object {
        private const val TAG = "FeedPositionMarkPlugin"
    }
}
