package com.tencent.dorlevel.navigation.recommend

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.navigation.ChasingDataManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.ItemViewManager
import com.tencent.dorlevel.view.builder.RecommendTabOperatorItemBuilder
import com.tencent.dorlevel.view.data.BannerData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.ConductData
import com.tencent.dorlevel.view.data.FeedsRefreshData
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RankingComicData
import com.tencent.dorlevel.view.data.RankingCommunityData
import com.tencent.dorlevel.view.data.RecommendTabOperateData
import com.tencent.dorlevel.view.data.SmallVideoData
import com.tencent.dorlevel.widget.LaputaViewHolder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * des：Recommend fragment's feed list adapter
 */
class RecommendFeedAdapter<T : BaseData>(context: Context) : BaseVisibleAdapter<T>(context) {

    /**
     * Kept so resetFeedListData can put the operate item back at index 0 after clearing mData.
     */
    private var operateItemData: T? = null
    /**
     * Reset to false by removeOperateItemData; while set, addOperateData calls replace index 0
     * instead of inserting.
     */
    var hasAddOperation: AtomicBoolean

    init {
        currentItemStyle = ItemStyle.MODERN
        tabName = "RecommendFragment"
        hasAddOperation = AtomicBoolean(false)
    }


    override fun doOnCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {

        val startTime = System.currentTimeMillis()
        RecommendUtil.createCostInfo.reportCost()
        val result = super.doOnCreateViewHolder(parent, viewType)
        Log.e(TAG, "create view holder time = " + (System.currentTimeMillis() - startTime) + "  type = " + viewType)
        return result
    }

    fun getPositionableItemTypes(): List<Int> {
        return listOf(4, 19, 42)
    }

    fun handleItemVisibleChanged(vh: RecyclerView.ViewHolder) {
        ItemViewManager.handleItemVisbleChanged(vh)
    }

    fun addOperateData(item: T) {
        if (hasAddOperation.get()) {
            // update operate data
            operateItemData = item
            // Assumes the operate item still sits at index 0.
            replaceAdapterData(0, item)
        } else {
            // add operate data
            hasAddOperation.set(true)
            operateItemData = item
            insertAdapterData(0, item)
        }
    }

    /**
     * reset feed list data, clean old feed list data, and add cached data
     */
    fun resetFeedListData(list: ArrayList<T>, isTimeOut: Boolean) {
        // An empty list is ignored: current items stay and nothing is notified.
        if (list.size > 0) {
            val startTime = System.currentTimeMillis()
            var oldFeeds = ArrayList<T>()
            if (mData.isNotEmpty()) {
                // save old feed data
                oldFeeds.addAll(getOldFeedsData(MAX_OLD_FEEDS_COUNT))
                mData.clear()
            }
            if (hasAddOperation.get()) {
                // add operate data
                if (operateItemData != null) {
                    mData.add(0, operateItemData!!)
                }
            }
            // Must run before the addAll below, because it may insert into list and reorders
            // oldFeeds. Example: operate item, 8 new feeds and 12 existing feeds end as operate at
            // 0, new at 1..8, refresh tip at 9, old at 10..19.
            updateChasingData(list, oldFeeds, isTimeOut)
            // add new feed list data
            mData.addAll(list)

            // add old feed list data
            if (oldFeeds.isNotEmpty()) {
                // the last item before the refresh tip needs no separator
                mData.lastOrNull()?.showSeparator = false
                // add refresh feeds tip data
                (FeedsRefreshData() as? T)?.let { mData.add(it) }
                mData.addAll(oldFeeds)
            }
            LogUtil.d(TAG, "reset feeds data ${System.currentTimeMillis() - startTime}")
            notifyDataSetChanged()
            markAllDataPosition(mData)
        }
    }

    /** Each item keeps its place in the list (reported one-based, see BaseData.getReportPosition). */
    private fun markAllDataPosition(list: List<T>) = list.forEachIndexed { index, data -> data.position = index }

    private fun updateChasingData(newFeeds: ArrayList<T>, oldFeeds: ArrayList<T>, isDataOutTime: Boolean) {
        // Only the first type 64 item in each list counts. At most one survives: the new one wins,
        // otherwise the old one moves to the front of the old feeds.
        val chasingDataPositionInCurrent = findItemByType(newFeeds, 64)
        val chasingDataPositionInOld = findItemByType(oldFeeds, 64)
        if (chasingDataPositionInCurrent != -1) {
            // already has chasing data in new feed data
            if (chasingDataPositionInOld != -1) {
                // already has chasing data in old feed data, must remove the one in old feed data
                oldFeeds.removeAt(chasingDataPositionInOld)
            }
        } else {
            // has no chasing data in new feed data
            if (chasingDataPositionInOld == -1) {
                // has no chasing data in old feed, add a chasing data
                loadChasingData(newFeeds, oldFeeds, isDataOutTime)
            } else {
                // get chasing data from old feeds
                val chasingData = oldFeeds[chasingDataPositionInOld]
                // A type 64 item that is not GuessYouChasingData stays where it was.
                if (chasingData is GuessYouChasingData) {
                    chasingData.isLoad = false
                    // remove it from old feeds
                    oldFeeds.removeAt(chasingDataPositionInOld)
                    // add it to right position
                    oldFeeds.add(0, chasingData)
                    LogUtil.d(TAG, "loadChasingData at right position")
                }
            }
        }
    }

    private fun loadChasingData(newFeeds: ArrayList<T>, oldFeeds: ArrayList<T>, isDataOutTime: Boolean) {
        // Nothing is added when the manager returns null or a non-T item.
        val chasingData = ChasingDataManager.loadChasingData() as? T ?: return
        if (isDataOutTime) {
            // add chasing data at the stored position
            val outSideIndex = ChasingDataManager.getDataPosition()
            // A stored index must be within 0..newFeeds.size, or ArrayList.add throws
            // IndexOutOfBoundsException.
            if (outSideIndex != null) {
                // insert chasing data into the stored index position
                newFeeds.add(outSideIndex, chasingData)
            }
            LogUtil.d(TAG, "loadChasingData for time out")
        } else {
            // With no old feeds the entry goes to the end of the new feeds; otherwise it goes
            // right after the refresh tip.
            if (oldFeeds.size == 0) {
                // no old feed data
                LogUtil.d(TAG, "loadChasingData at current list data")
                newFeeds.add(chasingData)
            } else {
                // has old feed data
                // add it to top
                LogUtil.d(TAG, "loadChasingData at  old data")
                oldFeeds.add(0, chasingData)
            }
        }
    }

    /**
     * A null list searches mData. Returns the first matching index, or -1.
     */
    private fun findItemByType(dataList: ArrayList<T>?, type: Int): Int {
        if (dataList != null) {
            dataList!!.forEachIndexed { index, baseData ->
                if (baseData.itemType == type) {
                    return index
                }
            }
        } else {
            mData.forEachIndexed { index, baseData ->
                if (baseData.itemType == type) {
                    return index
                }
            }
        }
        return -1
    }

    fun removeListData(item: T) {
        val position = mData.indexOf(item)
        if (position >= 0) {
            // The item before the removed one takes over its separator flag. The item at index 0
            // is never changed.
            if (position > 1) {
                mData[position - 1].showSeparator = item.showSeparator
                notifyItemChanged(position - 1)
            }
            removeAdapterDataItem(position)
        }
    }

    fun addFeedTipData(item: T) {
        // Does nothing on an empty list or when an equal item is already present.
        if (mData.isNotEmpty() && !mData.contains(item)) {
            if (hasAddOperation.get() && operateItemData != null) {
                // add after the operate data
                insertAdapterData(1, item)
            } else {
                // add to top
                insertAdapterData(0, item)
            }
        }
    }

    /**
     * get old feeds data
     */
    fun getOldFeedsData(maxRequiredCount: Int): List<T> {
        val oldFeeds = ArrayList<T>()

        // shallow copy of current data
        val dataCopy = ArrayList<T>()
        // Iterates a snapshot, but the items are shared, so the separator change also shows in
        // mData.
        dataCopy.addAll(mData)
        var count = 0
        for (data in dataCopy) {
            if (isFeedsData(data)) {
                data.showSeparator = true
                oldFeeds.add(data)
                count++
            }
            // Non-feed items are skipped and don't count toward the limit.
            if (count >= maxRequiredCount) {
                break
            }
        }
        return oldFeeds
    }

    /**
     * get ids of top 10 feeds data
     */
    fun getTop10CachedFeedsData(): Map<String, ArrayList<String>> {
        // Banners, videos and ranking items count toward the 10 but add no id, so each list can
        // hold fewer than 10.
        val feeds = getOldFeedsData(MAX_OLD_FEEDS_COUNT)

        val cachedFeedsMap = HashMap<String, ArrayList<String>>()
        val cachedComicFeeds = ArrayList<String>()
        val cachedPostFeeds = ArrayList<String>()
        feeds.forEach {
            if (it is ComicFeedItemData) {
                cachedComicFeeds.add(it.id)
            }
            if (it is PostData) {
                cachedPostFeeds.add(it.postId)
            }
        }
        cachedFeedsMap.put(CACHE_COMIC_ID, cachedComicFeeds)
        cachedFeedsMap.put(CACHE_POST_ID, cachedPostFeeds)

        return cachedFeedsMap
    }

    fun getCurrentFeedsCount(): Int {
        // The operate item, tips and the refresh tip are not counted.
        return mData.filter { isFeedsData(it) }.size
    }

    private fun isFeedsData(data: BaseData): Boolean {
        return (data is PostData
                || data is ComicFeedItemData
                || data is BannerData
                || data is ConductData
                || data is GuessYouChasingData
                || data is RankingComicData
                || data is RankingCommunityData
                || data is SmallVideoData)
    }

    override fun getItemViewType(position: Int): Int {
        // Uses realItemViewType, not itemType, which the chasing lookup compares.
        return mData[position].realItemViewType
    }

    fun removeOperateItemData() {
        // Removal is by equality. Notifying position 0 relies on the operate item being kept
        // first.
        val result = mData.remove(operateItemData)
        if (result) {
            notifyItemRemoved(0)
            (operateItemData as? RecommendTabOperateData)?.operationBannerData?.let { bannerData ->
                RecommendTabOperatorItemBuilder.setLocalBannerId(bannerData.id)
            }
        }
        // Cleared even if it was not found in mData.
        operateItemData = null
        hasAddOperation.set(false)
    }

    companion object {
        val EMPTY_RECOMMEND_CACHED_ID_LIST = ArrayList<String>()
        const val CACHE_COMIC_ID = "cacheComicId"
        const val CACHE_POST_ID = "cachePostId"
        // save top 10 feeds data
        private const val MAX_OLD_FEEDS_COUNT = 10
        private const val TAG = "RecommendFeedAdapter"
    }

}
