/*
 * Keeps a history list whose optional first row is a TipsData header and whose next row may be a
 * GuessYouChasingData item, with the other history rows after them. The refresh methods and
 * getGuessYouChasingData all find that slot the same way: index 1 when a TipsData heads the list,
 * else index 0.
 */
package com.tencent.dorlevel.navigation.mine.history.adapter

import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.plugins.ExposureReportPlugin
import com.tencent.dorlevel.list.plugins.FeedPositionMarkPlugin
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.TipsData

class ProfileHistoryAdapter : BaseLifecycleAdapter<BaseData>()
{
    companion object {
    }

    init {
        addAdapterPlugin(FeedPositionMarkPlugin(15, 41))
        addAdapterPlugin(ExposureReportPlugin())
        setItemTypeTransition(ProfileHistoryItemTypeTransition())
    }

    fun refreshHeaderMergeTips(data: BaseData) {
        // A header that is already there is replaced in place, so repeated refreshes never stack
        // tips rows. Otherwise the new row is inserted at index 0 and every existing row shifts
        // down by one.
        if (itemCount > 0 && getItem(0) is TipsData) {
            replaceAdapterData(0, data)
        } else {
            insertAdapterData(0, data)
        }
    }

    fun refreshGuessYouLike(data: BaseData) {
        val isHeaderExist = getDataList().firstOrNull() is TipsData

        val position = if (isHeaderExist) 1 else 0

        if (data is GuessYouChasingData) {
            // The stored position is one-based. With a header the slot is 1, so the item and each
            // of its children get position 2; without a header they get 1.
            data.position = position + 1
            data.items.forEach {
                it.position = position + 1
            }
        }

        // The existing row is replaced only when the slot already holds a GuessYouChasingData;
        // otherwise the data is inserted there and later rows shift down.
        if (getGuessYouChasingData() != null && itemCount > position) {
            replaceAdapterData(position, data, false)
        } else {
            insertAdapterData(position, data, false)
        }
        // The changed slot is refreshed explicitly after the replace or insert.
        notifyItemChanged(position)
    }

    fun clearAllHistoryData() {
        // An empty list is left untouched. Otherwise every row other than the header and the guess
        // item is dropped in one setAdapterData call.
        if (itemCount > 0) {
            // Only the header tips and the guess-you-chasing item survive
            val adapterList = mutableListOf<BaseData>()
            getDataList().forEach { data ->
                if (data is TipsData || data is GuessYouChasingData) {
                    adapterList.add(data)
                }
            }
            setAdapterData(adapterList)
        }
    }

    fun getGuessYouChasingData(): GuessYouChasingData? {
        val isHeaderExist = getDataList().firstOrNull() is TipsData

        val position = if (isHeaderExist) 1 else 0
        return getDataList().getOrNull(position) as? GuessYouChasingData
    }

}
