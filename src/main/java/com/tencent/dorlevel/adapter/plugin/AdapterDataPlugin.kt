package com.tencent.dorlevel.adapter.plugin

import com.tencent.dorlevel.view.data.BaseData

/**
 * Interface of adapter plugin which is told of every change to the adapter's data list. The
 * "pre" callbacks get the list about to be added and may edit it.
 */
interface AdapterDataPlugin<T : BaseData> : BaseAdapterPlugin<T> {

    fun onPreSetAdapterData(addedDataList: MutableList<T>) {}

    fun onSetAdapterData(dataList: List<T>) {}

    fun onAddAdapterData(dataList: List<T>, addedDataList: MutableList<T>) {}

    fun onPreInsertAdapterData(dataList: List<T>, addedDataList: List<T>, position: Int) {}

    fun onPostInsertAdapterData(dataList: List<T>, addedDataList: List<T>, position: Int) {}

    fun onRemoveAdapterData(dataList: List<T>, removedData: T, position: Int) {}

    fun onMoveAdapterData(dataList: List<T>, movedData: T, fromIndex: Int, toIndex: Int) {}

    fun onReplaceAdapterData(dataList: List<T>, oldData: T, newData: T, replaceIndex: Int) {}
}
