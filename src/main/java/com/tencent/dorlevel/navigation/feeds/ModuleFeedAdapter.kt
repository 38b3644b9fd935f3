/*
 * Places single items in the adapter's list by matching them against existing items: the first
 * item that matches is replaced in place, otherwise the new item is inserted at a given index or
 * appended to the bottom. The by-type and by-equality helpers both pass their own match rule to
 * addSingleData, while resetFeedListData swaps in a new feed page but first carries over items of
 * certain types to the front.
 */
package com.tencent.dorlevel.navigation.feeds

import android.content.Context
import com.tencent.dorlevel.list.plugins.FeedPositionMarkPlugin
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.data.BaseData

class ModuleFeedAdapter<T : BaseData>(context: Context) : BaseVisibleAdapter<T>(context) {

    init {
        currentItemStyle = ItemStyle.MODERN
        addAdapterPlugin(FeedPositionMarkPlugin(19))
    }

    fun addSingleDataByTypeAfter(
        itemType: Int,
        item: T,
        isRefresh: Boolean
    ) {
        // With no item of that type, indexOfFirst gives -1 and the new item goes to index 0; with
        // a match at 3 it goes to 4, unless an item of the new item's own type already exists,
        // which is then replaced instead.
        val tIndex = getDataList().indexOfFirst { it.itemType == itemType }
        this.addSingleDataByType(item, tIndex + 1, isRefresh)
    }

    fun replaceOrAddByPosition(
        item: T,
        defaultPosition: Int,
        isRefresh: Boolean
    ) {
        val tIndex = getDataList().indexOfFirst { it.itemType == item.itemType }
        if (tIndex != -1) {
            replaceItem(position = tIndex, data = item)
        } else {
            // A defaultPosition of -1 means no position was given, so the item is appended.
            if (defaultPosition != -1) {
                insertAdapterData(defaultPosition, item, false)
            } else {
                addItemToBottom(item, false)
            }
            // isRefresh is checked only when nothing was replaced.
            if (isRefresh) {
                notifyDataSetChanged()
            }
        }
    }

    fun addSingleDataById(
        item: T,
        index: Int,
        isRefresh: Boolean
    ) {
        // Matches by ==, so an item equal to an existing one replaces it rather than being added
        // twice.
        addSingleData(item, index, isRefresh) { item1, item2 -> item1 == item2 }
    }

    fun addSingleDataByType(
        item: T,
        index: Int,
        isRefresh: Boolean
    ) {
        addSingleData(item, index, isRefresh) { item1, item2 -> item1.itemType == item2.itemType }
    }

    private fun addSingleData(
        item: T,
        index: Int,
        isRefresh: Boolean,
        discriminator: (T, T) -> Boolean
    ) {
        // The discriminator gets the list element first and the new item second; only the first
        // match is used.
        val tIndex = getDataList().indexOfFirst { discriminator(it, item) }
        if (tIndex != -1) {
            replaceItem(position = tIndex, data = item)
        } else {
            if (index != -1) {
                insertAdapterData(index, item, false)
            } else {
                addItemToBottom(item, false)
            }
            if (isRefresh) {
                notifyDataSetChanged()
            }
        }
    }

    fun removeSingleDataByType(
        itemType: Int
    ) {
        val tIndex = getDataList().indexOfFirst { it.itemType == itemType }
        if (tIndex != -1) {
            removeAdapterDataItem(tIndex)
        }
    }

    fun resetFeedListData(list: ArrayList<T>) {
        // An empty list leaves the current data as it is rather than clearing it.
        if (list.size > 0) {
            val feedsList = ArrayList<T>()

            if (itemCount > 0) {
                // items of these types stay at the top, ahead of the new feeds
                val topElements = ArrayList<T>()
                // Kept items hold their existing order, e.g. types [39, a, 45] with new [x, y]
                // become [39, 45, x, y].
                getDataList().forEach {
                    if (it.itemType == 39 || it.itemType == 86
                        || it.itemType == 45
                    ) {
                        topElements.add(it)
                    }
                }
                feedsList.addAll(topElements)
            }
            feedsList.addAll(list)
            this.setData(feedsList)
        }
    }
}
