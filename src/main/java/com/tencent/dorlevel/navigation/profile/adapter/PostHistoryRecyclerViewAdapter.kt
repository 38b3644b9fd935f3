package com.tencent.dorlevel.navigation.profile.adapter

import android.content.Context
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.TipsData

/**
 * @description: 帖子浏览历史适配器
 */
class PostHistoryRecyclerViewAdapter<T : BaseData>(context: Context) : BaseVisibleAdapter<T>(context) {

    companion object {
        const val TAG = "PostHistoryRecyclerViewAdapter"
        const val TIPS_POSITION = 0
    }

    /**
     * 刷新头部提示
     */
    fun refreshHeaderTips(data: T) {
        // Slot 0 is overwritten only when it already holds a TipsData; otherwise the tip is
        // inserted at the top.
        val list = getDataList()
        if (list.isNotEmpty() && list[TIPS_POSITION] is TipsData) {
            replaceAdapterData(TIPS_POSITION, data)
        } else {
            insertAdapterData(TIPS_POSITION, data)
        }
    }

    /**
     * Removes the item at [position]; [data] is the item the caller found there.
     */
    fun removeAdapterDataItem(position: Int, data: T) {
        if (position in 0 until getDataList().size && getDataList()[position] === data) {
            removeAdapterDataItem(position)
        } else {
            removeAdapterDataItem(data)
        }
    }

    /**
     * 清空帖子足迹，保留头部提示
     */
    fun clearAllPostHistoryData() {
        val list = getDataList()
        if (list.isNotEmpty()) {
            val headerTips = list[TIPS_POSITION]
            val hasHeaderTips = headerTips is TipsData
            removeAllAdapterData()
            if (hasHeaderTips) {
                resetAdapterData(listOf(headerTips))
            }
        }
    }
}
