/*
 * Keeps an unfiltered copy of every item given to the adapter while trimming the list the adapter
 * actually receives by show type. onPreSetAdapterData clears the copy before refilling it, while
 * onAddAdapterData appends, so mAllData holds all data in arrival order. Both callbacks record
 * items before filtering, and the filter then edits the caller's mutable list in place.
 */
package com.tencent.dorlevel.search.epoch.plugin

import com.tencent.dorlevel.adapter.plugin.AdapterDataPlugin
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.builder.MangaUiStatus
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.MangaData

/**
 * 记录全部适配器数据，并按展示类型筛选漫画
 */
class SearchAdapterRecordAllDataPlugin(private var currentShowType: Int) : AdapterDataPlugin<BaseData> {

    companion object {

    }

    val mAllData = arrayListOf<BaseData>()

    /**
     * Only affects later data callbacks; items already passed to the adapter are not refiltered
     * here.
     */
    fun chnageShowType(showType: Int) {
        currentShowType = showType
    }

    override fun onPreSetAdapterData(addedDataList: MutableList<BaseData>) {
        mAllData.clear()
        LogUtil.debug("SearchAdapterDataPlugin", "onPreSetAdapterData, addedDataList size = ${addedDataList.size}")
        mAllData.addAll(addedDataList)
        filterAddedDataList(addedDataList)
    }

    override fun onAddAdapterData(dataList: List<BaseData>, addedDataList: MutableList<BaseData>) {
        LogUtil.debug("SearchAdapterDataPlugin", "onAddAdapterData, addedDataList size = ${addedDataList.size}")
        mAllData.addAll(addedDataList)
        filterAddedDataList(addedDataList)
    }

    private fun filterAddedDataList(addedDataList: MutableList<BaseData>) {
        // Show type 0 leaves the list untouched, and items that are not MangaData pass under every
        // type.
        if (currentShowType != 0) {
            val newAddedDataList = addedDataList.filter {
                when (it) {
                    is MangaData -> {
                        when (currentShowType) {
                            1 -> {
                                // Type 1 keeps a manga only when its uiStatus is neither
                                // unreadStatus nor readStatus, because takeIf yields null when the
                                // check fails.
                                it.takeIf { it ->
                                    (it as? MangaData)?.uiStatus == MangaUiStatus.unreadStatus ||
                                        (it as? MangaData)?.uiStatus == MangaUiStatus.readStatus
                                } == null
                            }
                            2 -> {
                                // Type 2 keeps only manga whose uiStatus is unreadStatus.
                                it.takeIf { it ->
                                    (it as? MangaData)?.uiStatus == MangaUiStatus.unreadStatus
                                } != null
                            }
                            else -> {
                                true
                            }
                        }
                    }
                    else -> true
                }
            }
            // The filtered copy is built before clearing, and the same list object is refilled so
            // the caller sees the result.
            addedDataList.clear()
            addedDataList.addAll(newAddedDataList)
        }
    }
}
