/*
 * Adapter for manga history items that keeps an optional TipsData header at index 0 of mData.
 * Header refresh and clear-all preserve that slot, and binding delegates to ItemViewManager while
 * wiring long presses to one listener.
 */
package com.tencent.dorlevel.navigation.profile.adapter

import android.content.Context
import android.view.View

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.ItemViewManager
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.TipsData
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * @description: 漫画浏览历史适配器
 */
class MangaHistoryRecyclerViewAdapter<T : BaseData>(context: Context) : BaseVisibleAdapter<T>(context) {

    /**
     * Gets both long presses and the clicks passed through ItemViewManager; when null, long
     * presses return false.
     */
    var mOnProfileViewClickListener: OnMangaItemViewClickListener? = null

    fun getPositionableItemTypes(): List<Int> {
        return listOf(41)
    }

    companion object {
        const val TAG = "MangaHistoryRecyclerViewAdapter"
        const val TIPS_POSITION = 0
    }

    /**
     * 刷新头部提示
     */
    fun refreshHeaderTips(data: T) {
        // Replaces an existing header rather than adding a second one; with an empty list or a
        // non-tips first item, the new data is inserted ahead of everything.
        if (mData.isNotEmpty() && mData[TIPS_POSITION] is TipsData) {
            mData[TIPS_POSITION] = data
        } else {
            mData.add(TIPS_POSITION, data)
        }
        notifyDataSetChanged()
    }

    /**
     * Removes the item at [position]; [data] is the item the caller found there.
     */
    fun removeAdapterDataItem(position: Int, data: T) {
        // Removes by index only when that slot still holds this exact instance (identity, not
        // equals); otherwise it removes by item, which covers a position that shifted.
        if (position in 0 until mData.size && mData[position] === data) {
            removeAdapterDataItem(position)
        } else {
            removeAdapterDataItem(data)
        }
    }

    fun clearAllMangaHistoryData() {
        if (mData.isNotEmpty()) {
            // Captures the first item before clearing, since removeAllAdapterData empties mData;
            // it is put back only if it was a TipsData.
            val headerTips = ArrayList<T>()
            headerTips.add(mData[TIPS_POSITION])
            val hasHeaderTips = mData[TIPS_POSITION] is TipsData
            removeAllAdapterData()
            if (hasHeaderTips) {
                resetAdapterData(headerTips)
            }
        }
    }


    override fun doOnBindViewHolder(holder: LaputaViewHolder, position: Int, payloads: MutableList<Any>) {
        val data = mData[position]
        // Reads holder.adapterPosition at press time, since the bound position can be stale after
        // inserts or removals.
        holder.itemView.setOnLongClickListener {
            mOnProfileViewClickListener?.onLongViewClick(holder.itemView, data, holder.adapterPosition)
                    ?: false
        }

        ItemViewManager.boundDataToItem(
                context,
                holder,
                data,
                mOnProfileViewClickListener,
                null,
                businessId,
                third_id
        )
    }

    interface OnMangaItemViewClickListener : OnViewClickListener {

        override fun onLabelClick(v: View, jumpUrl: String, tag: PostData.TagItem, data: BaseData, position: Int) {
            LogUtil.e(TAG, "the fun is not achieving")
        }

        fun onLongViewClick(view: View, data: BaseData, position: Int): Boolean

        override fun onViewClick(v: View, data: BaseData, position: Int)

        override fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData?) {
            LogUtil.e(TAG, "the fun is not achieving")
        }

    }

}
