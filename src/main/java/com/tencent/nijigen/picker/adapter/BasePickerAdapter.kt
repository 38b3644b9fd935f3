/*
 * Keeps its own copy of the picker items in dataSet and a list of selected items. It turns
 * selection changes into per-row change notifications that carry a payload.
 */
package com.tencent.nijigen.picker.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * @desc Base class of the pickers' adapter
 */
abstract class BasePickerAdapter<T, VH : RecyclerView.ViewHolder>(protected val context: Context, list: List<T>) : RecyclerView.Adapter<VH>() {

    val dataSet: MutableList<T> = mutableListOf()
    var onSelectStateChangedListener: OnSelectStateChangedListener<T>? = null
    protected val selections: MutableList<T> = mutableListOf()

    interface OnSelectStateChangedListener<in T> {
        fun onSelectStateChanged(item: T, state: Boolean)
    }

    init {
        dataSet.addAll(list)
    }

    fun add(list: List<T>) {
        dataSet.addAll(list)
        notifyDataSetChanged()
    }

    fun set(list: List<T>) {
        dataSet.clear()
        dataSet.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 获取数据项在列表/网格中的位置
     */
    open fun posData2List(position: Int) : Int {
        // By default the data index is the adapter position. updateSelections passes every data
        // index through this before notifying.
        return position
    }

    fun getSelectionList() = selections

    fun getDataIndex(item: T?) = dataSet.indexOf(item)

    /**
     * Removing the new selections from the old list leaves only the items that were deselected.
     * Rows in the new list get a payload equal to their 1-based place in it, and deselected rows
     * get 0. For example, old [A,B] and new [B,C] notify A with 0, B with 1 and C with 2.
     */
    fun updateSelections(selections: List<T>) {
        this.selections.removeAll(selections)
        this.dataSet.forEachIndexed { posData, data ->
            val index = selections.indexOf(data)
            if (index >= 0 || this.selections.contains(data)) {
                notifyItemChanged(posData2List(posData), index + 1)
            }
        }
        this.selections.clear()
        this.selections.addAll(selections)
    }
}
