/*
 * Follow-tab adapter that keeps a caller-supplied cache list next to its displayed data. It also
 * remembers the holder bound to item type 29 so that item can be rebound on demand. Task-item
 * additions change the cache and then push it with setDataList, while removals touch both the
 * cache and the adapter. The holder is stored during binding and cleared on recycling, so
 * refreshTaskItem does nothing while that item is off screen. The cache methods do nothing until
 * setCacheDataList is called.
 */
package com.tencent.dorlevel.navigation.attention

import android.content.Context
import com.tencent.dorlevel.list.plugins.FeedPositionMarkPlugin
import com.tencent.dorlevel.view.AutoPlayItemTypeTransition
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.FollowTabHorizontalKOLRecommendData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder
import org.json.JSONObject

/**
 * 关注adapter
 */
class FollowTabAdapter<T : BaseData>(context: Context) : BaseVisibleAdapter<T>(context) {

    /**
     * Holds the caller's list itself, so changes made here appear in the caller's list too.
     */
    private var mCacheDataList: ArrayList<T>? = null
    private var mTaskItemViewHolder: LaputaViewHolder? = null

    init {
        this.addPlugin(FeedPositionMarkPlugin(4, 19, 42, 28))
        this.setItemTypeTransition(AutoPlayItemTypeTransition("follow_auto_play_switch"))
    }

    fun setCacheDataList(cacheDataList: ArrayList<T>) {
        mCacheDataList = cacheDataList
    }

    /**
     * Puts the item first, or second when index 0 has item type 47, e.g. [47, A] becomes [47,
     * data, A].
     */
    fun addTaskItem2CacheList(data: T) {
        mCacheDataList?.let {
            if (it.isNotEmpty()) {
                if (it[0].itemType == 47) {
                    it.add(1, data)
                } else {
                    it.add(0, data)
                }
            } else {
                it.add(data)
            }
            this.setDataList(it)
        }
    }

    fun removeTaskItem(data: T) {
        mCacheDataList?.remove(data)
        this.removeItem(data, false)
    }

    /**
     * Full rebind with an empty payload list at the holder's current layout position.
     */
    fun refreshTaskItem() {
        mTaskItemViewHolder?.let { holder ->
            super.onBindViewHolder(holder, holder.layoutPosition, ArrayList())
        }
    }

    override fun doOnBindViewHolder(holder: LaputaViewHolder, position: Int, payloads: MutableList<Any>) {
        super.doOnBindViewHolder(holder, position, payloads)
        val baseData = this.getItem(position)
        if (baseData.itemType == 29) {
            mTaskItemViewHolder = holder
        }
    }

    override fun onViewRecycled(holder: LaputaViewHolder) {
        if (mTaskItemViewHolder == holder) {
            mTaskItemViewHolder = null
        }
        super.onViewRecycled(holder)
    }

    /**
     * Short lists append the item, show the separator on the preceding PostData and hide it on the
     * new item; e.g. 2 items gives index 2, and 3 or more gives index 3.
     */
    fun insertHorizontalKOLRecommendItem(data: T): Int {
        val insertIndex = if (itemCount < 3) {
            val lastItem = this.getDataList().last()
            if (lastItem is PostData) {
                lastItem.setShowSeparator(true)
            }
            if (data is FollowTabHorizontalKOLRecommendData) {
                data.setShowSeparator(false)
            }
            itemCount
        } else {
            3
        }
        insertItem(insertIndex, data)
        return insertIndex
    }

    fun addFeedTipData(item: T) {
        this.addItem(0, item, false)
    }

    /**
     * Drops only the first cached PostData whose feedId matches and leaves the adapter's displayed
     * data unchanged.
     */
    fun removeCachedList(extra: JSONObject?) {
        val tempFeedId = extra?.optString("feedId")
        mCacheDataList?.let {
            val itemCount = it.size
            for (i in 0 until itemCount) {
                val feedData = it.getOrNull(i)
                if (feedData is PostData && feedData.getFeedId() == tempFeedId) {
                    it.removeAt(i)
                    return
                }
            }
        }
    }

}
