/*
 * Holds a RecyclerView adapter's items in one list and pairs each structural change with the
 * matching notify call, so the views stay in step with the data. Most mutators also pass the
 * change to hooks on the plugins composite. Some hooks run before the list changes and can edit
 * the incoming copy, and others run after. Adapter and item-view attach and detach events go to
 * the composite as well. Every mutator first runs the thread check, which throws only in debug
 * builds when called off the main looper.
 */
package com.tencent.dorlevel.list.adapter

import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.AppSettingProxy
import com.tencent.dorlevel.adapter.plugin.BaseAdapterPlugin
import com.tencent.dorlevel.adapter.plugin.CompositeAdapterPlugin
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData

abstract class AbstractAdapter<T : BaseData, VH : RecyclerView.ViewHolder> : MetaAdapter<T, VH>() {

    /**
     * Backing list for every read and write; getDataList and getAdapterDataList hand out this same
     * instance rather than a copy.
     */
    val mData = ArrayList<T>()

    companion object {
        private const val TAG = "AbstractAdapter"
    }

    protected val plugins = CompositeAdapterPlugin<T>()

    override fun getItem(position: Int): T = mData[position]

    override fun getAdapterDataList(): List<T> = mData

    /**
     * The view type comes from each item's realItemViewType, so the data objects decide which
     * layout is used.
     */
    override fun getItemViewType(position: Int) = getItem(position).realItemViewType

    override fun getItemCount(): Int = mData.size

    final override fun addAdapterPlugin(plugin: BaseAdapterPlugin<T>) {
        plugins.addPlugin(plugin)
    }

    final override fun removeAdapterPlugin(plugin: BaseAdapterPlugin<T>) {
        plugins.removePlugin(plugin)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        plugins.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        plugins.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be -1 or past the end for a holder that is not bound to a current
        // item, and getOrNull turns either case into a skipped hook instead of an exception.
        mData.getOrNull(holder.adapterPosition)?.apply {
            plugins.onDataScrolledIn(this, holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        mData.getOrNull(holder.adapterPosition)?.apply {
            plugins.onDataScrolledOut(this, holder)
        }
    }

    override fun setAdapterData(data: List<T>) {
        checkIfNotInMainThread()
        // The list is copied first so the pre-hook can edit it without touching the caller's list.
        // Old items are cleared before that hook runs, and the post-hook sees the final contents.
        val tempData = data.toMutableList()
        if (mData.isNotEmpty()) mData.clear()
        plugins.onPreSetAdapterData(tempData)
        mData.addAll(tempData)
        plugins.onSetAdapterData(mData)
        notifyDataSetChanged()
    }

    override fun addAdapterData(data: List<T>, notifyUI: Boolean) {
        checkIfNotInMainThread()
        val tempData = data.toMutableList()
        // The plugin sees the current list and the editable copy before anything is appended, so
        // the notified range counts whatever the plugin left in the copy. For example, 3 existing
        // items plus 2 new ones notify a range that starts at 3 with length 2.
        plugins.onAddAdapterData(mData, tempData)
        val insertPos = mData.size
        mData.addAll(tempData)
        if (notifyUI) notifyItemRangeInserted(insertPos, tempData.size)
    }

    override fun addAdapterData(data: List<T>) = addAdapterData(data, true)

    override fun addItemToBottom(data: T, notifyUI: Boolean) {
        checkIfNotInMainThread()
        val insertPos = mData.size
        val tempData = listOf(data)
        plugins.onPreInsertAdapterData(mData, tempData, insertPos)
        mData.add(data)
        plugins.onPostInsertAdapterData(mData, tempData, insertPos)
        if (notifyUI) notifyItemInserted(insertPos)
    }

    override fun addItemToBottom(data: T) = addItemToBottom(data, true)

    override fun replaceAdapterData(position: Int, data: T, notifyUI: Boolean) {
        checkIfNotInMainThread()
        // Positions at or past the end are ignored. After the swap, the plugin receives both the
        // replaced item and the new one.
        if (mData.isNotEmpty() && mData.size > position) {
            val removed = mData[position]
            mData[position] = data
            plugins.onReplaceAdapterData(mData, removed, data, position)
            if (notifyUI) {
                notifyItemChanged(position)
            }
        }
    }

    override fun replaceAdapterData(position: Int, data: T) = replaceAdapterData(position, data, true)

    override fun insertAdapterData(position: Int, data: T, notifyUI: Boolean) {
        checkIfNotInMainThread()
        // On an empty list the requested position is dropped, so inserting at 5 into no items
        // places the item at 0.
        if (mData.isEmpty()) {
            addAdapterData(0, data, notifyUI)
        } else {
            addAdapterData(position, data, notifyUI)
        }
    }

    override fun insertAdapterData(position: Int, data: T) = insertAdapterData(position, data, true)

    private fun addAdapterData(position: Int, data: T, notifyUI: Boolean) {
        checkIfNotInMainThread()
        // The inclusive range lets position == size act as an append; any other position outside
        // it is ignored.
        if (position in 0..mData.size) {
            val tempData = listOf(data)
            plugins.onPreInsertAdapterData(mData, tempData, position)
            mData.add(position, data)
            plugins.onPostInsertAdapterData(mData, tempData, position)
            if (notifyUI) {
                // Inserting at the head refreshes the whole list instead of notifying a single
                // insert.
                if (position == 0) {
                    notifyDataSetChanged()
                } else {
                    notifyItemInserted(position)
                }
            }
        }
    }

    override fun removeAdapterDataItem(position: Int, notifyUI: Boolean) {
        checkIfNotInMainThread()
        if (mData.isNotEmpty()) {
            val dataSize = mData.size
            // Out-of-range positions, including -1 from a failed indexOf, do nothing. Errors from
            // the removal or the plugin hook are logged, not thrown.
            if (position in 0 until dataSize) {
                try {
                    val removed = mData.removeAt(position)
                    plugins.onRemoveAdapterData(mData, removed, position)
                    if (notifyUI) notifyItemRemoved(position)
                } catch (error: Throwable) {
                    LogUtil.instance.error(TAG, Log.getStackTraceString(error))
                }
            }
        }
    }

    override fun removeAdapterDataItem(position: Int) = removeAdapterDataItem(position, true)

    override fun removeAdapterDataItem(data: T, notifyUI: Boolean): Boolean {
        checkIfNotInMainThread()
        // Returns whether the item was found. A missing item gives index -1, which the positional
        // overload ignores.
        val tempIndex = mData.indexOf(data)
        removeAdapterDataItem(tempIndex, notifyUI)
        return tempIndex > -1
    }

    override fun removeAdapterDataItem(data: T) = removeAdapterDataItem(data, true)

    override fun moveAdapterData(fromIndex: Int, toIndex: Int) {
        checkIfNotInMainThread()
        if (fromIndex in 0 until mData.size && toIndex in 0 until mData.size) {
            // Remove-then-add shifts the items in between, so [A, B, C] moved from 0 to 2 becomes
            // [B, C, A].
            val data = mData.removeAt(fromIndex)
            mData.add(toIndex, data)
            plugins.onMoveAdapterData(mData, data, fromIndex, toIndex)
            notifyItemMoved(fromIndex, toIndex)
        }
    }

    override fun getDataList(): List<T> = mData

    override fun removeAllAdapterData() {
        checkIfNotInMainThread()
        // No plugin hook runs for this clear.
        mData.clear()
        notifyDataSetChanged()
    }

    override fun addUniqueItemToLast(data: T): Boolean {
        checkIfNotInMainThread()
        val index = mData.indexOf(data)
        val isSuccess = when {
            // The non-empty check is needed because on an empty list indexOf gives -1, which would
            // otherwise equal size - 1 and report the item as already last.
            mData.isNotEmpty() && index == mData.size - 1 -> {
                LogUtil.instance.info(TAG, "add unique item to last, data has been exist, need not add again.")
                false
            }
            else -> {
                // An earlier copy is moved to the end. For [A, B, C] and A, A is removed at 0 and
                // re-added at 2, and a removal then an insertion are notified. No plugin hooks run
                // here.
                if (index > -1) {
                    mData.remove(data)
                    notifyItemRemoved(index)
                }
                mData.add(data)
                notifyItemInserted(mData.size - 1)
                true
            }
        }
        return isSuccess
    }

    override fun insertUniqueItem(position: Int, data: T) {
        checkIfNotInMainThread()
        // A position at or past the end appends instead of inserting.
        if (itemCount <= position) {
            mData.add(data)
            notifyItemInserted(mData.size - 1)
        } else {
            val replaceData = getItem(position)
            // An equal item, or one with the same itemType, at the slot is replaced in place with
            // a change notification. Otherwise the new item is inserted and pushes the rest down.
            if (replaceData == data || replaceData.itemType == data.itemType) {
                mData.removeAt(position)
                mData.add(position, data)
                notifyItemChanged(position)
            } else {
                mData.add(position, data)
                notifyItemInserted(position)
            }
        }
    }

    private fun checkIfNotInMainThread() {
        // Only debug builds enforce main-thread use; other builds skip the check entirely.
        if (AppSettingProxy.isDebugVersion() && Looper.getMainLooper() != Looper.myLooper()) {
            throw RuntimeException("Adapter's fun should be call in main-thread!")
        }
    }
}
