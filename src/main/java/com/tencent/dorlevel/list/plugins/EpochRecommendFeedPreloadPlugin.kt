/*
 * Warms a shared item-view pool from adapter data: when the adapter list is set or items are
 * appended, each entry's realItemViewType is mapped through SinglerowRecommendTypeTransition and
 * the resulting types are passed with the parent ViewGroup to FeedsItemViewPreloadPool.
 */
package com.tencent.dorlevel.list.plugins

import android.view.ViewGroup
import com.tencent.dorlevel.common.preload.FeedsItemViewPreloadPool
import com.tencent.dorlevel.adapter.plugin.AdapterPlugin
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.SinglerowRecommendTypeTransition
import com.tencent.dorlevel.view.data.BaseData

class EpochRecommendFeedPreloadPlugin(val parent: ViewGroup) : AdapterPlugin<BaseData> {

    companion object {
        private const val MAX_PRELOAD_COUNT = 2
    }

    private var preloadCount = 0

    private val typeTransition = SinglerowRecommendTypeTransition()

    override fun onAddAdapterData(dataList: List<BaseData>, addedDataList: MutableList<BaseData>) {
        super.onAddAdapterData(dataList, addedDataList)
        preload(addedDataList)
    }

    override fun onSetAdapterData(dataList: List<BaseData>) {
        super.onSetAdapterData(dataList)
        preload(dataList)
    }

    private fun preload(list: List<BaseData>) {
        // The counter only grows after a preload, so only the first two set or add calls preload;
        // for appends only the new items are passed.
        if (preloadCount < MAX_PRELOAD_COUNT) {
            FeedsItemViewPreloadPool.preloadItemViews(parent, list.map { typeTransition.transitionItemType(it.realItemViewType) })
            preloadCount++
        }
    }
}
