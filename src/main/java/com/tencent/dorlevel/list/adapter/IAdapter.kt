/*
 * Declares the list adapter contract by joining the plugin, lifecycle and item access interfaces,
 * and adds add, insert, replace, move and remove operations on items. Most of these have empty
 * default bodies, and the Boolean ones return false, so an implementation that overrides nothing
 * changes no data. Only insertUniqueItem, getItemCount and getItem have no default.
 * getAdapterDataList builds its list by calling getItem for every index below getItemCount.
 */
package com.tencent.dorlevel.list.adapter

import com.tencent.dorlevel.view.data.BaseData

interface IAdapter<T : BaseData> : IPluggableAdapter<T>, ILifecycleAdapter, IRecycleViewAdapter<T> {

    /**
     * 添加数据
     */
    fun addAdapterData(data: List<T>) {
    }

    fun addUniqueItemToLast(data: T): Boolean {
        return false
    }

    /**
     * 添加数据
     */
    fun addAdapterData(data: List<T>, notifyUI: Boolean) {
    }

    /**
     * A call such as addItemToBottom(item) resolves to the one-argument overload below, because
     * Kotlin prefers the candidate that needs no default values, so this default applies only to
     * named-argument calls.
     */
    fun addItemToBottom(data: T, notifyUI: Boolean = true) {
    }

    /**
     * 添加一个元素到底部
     */
    fun addItemToBottom(data: T) {
    }

    fun setAdapterData(data: List<T>) {
    }

    fun replaceAdapterData(position: Int, data: T) {
    }

    fun replaceAdapterData(position: Int, data: T, notifyUI: Boolean) {
    }

    /**
     * 在指定下标插入数据
     *
     * @param notifyUI 是否刷UI
     */
    fun insertAdapterData(position: Int, data: T, notifyUI: Boolean) {
    }

    /**
     * 在指定下标插入数据
     */
    fun insertAdapterData(position: Int, data: T) {
    }

    /**
     * 在指定下标插入一组数据
     */
    fun insertAdapterData(position: Int, dataList: List<T>) {
    }

    /**
     * 在指定下标插入一个唯一数据（去重）
     */
    fun insertUniqueItem(position: Int, data: T)

    /**
     * 移除指定下标数据
     */
    fun removeAdapterDataItem(position: Int) {
    }

    /**
     * 移除指定下标数据
     */
    fun removeAdapterDataItem(position: Int, notifyUI: Boolean) {
    }

    /**
     * 移除指定元素
     */
    fun removeAdapterDataItem(data: T): Boolean {
        return false
    }

    /**
     * 移除指定元素
     */
    fun removeAdapterDataItem(data: T, notifyUI: Boolean): Boolean {
        return false
    }

    /**
     * 将指定下标移动到指定下标
     */
    fun moveAdapterData(fromIndex: Int, toIndex: Int) {
    }

    /**
     * 移除所有数据
     */
    fun removeAllAdapterData() {
    }

    /** The items of the list, in order. */
    fun getAdapterDataList(): List<T> = (0 until getItemCount()).map { getItem(it) }

    /**
     * Forwards to the Int overload of removeAdapterDataItem, so it removes whatever an
     * implementation of that overload removes, which by default is nothing.
     */
    fun removeAdapterDataAt(position: Int) {
        removeAdapterDataItem(position)
    }
}
