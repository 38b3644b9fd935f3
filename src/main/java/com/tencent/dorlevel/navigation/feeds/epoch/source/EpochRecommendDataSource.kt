/*
 * Adds chasing, cold-start, cached-id and display-mode fields to the base recommend request, and
 * turns each response into a RecommendPostInfo. After each response, items of types outside
 * validTypes are dropped. In double-row mode the items are then paired, and an odd item is held in
 * pendingItem for the next response. The result is then saved as cache feeds. On the initial load
 * it also stores the chasing seq, and on a posted task it records history and saves the first
 * GuessYouChasingData with its index. Because pendingItem carries over between calls, the output
 * for one page depends on the page processed before it.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.source

import com.tencent.dorlevel.navigation.ChasingDataManager
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil.RecommendPostInfo
import com.tencent.dorlevel.navigation.feeds.epoch.EpochRecommendFragment
import com.tencent.dorlevel.navigation.feeds.epoch.FeedsConfigHelper
import com.tencent.dorlevel.navigation.RecommendCacheHelper
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.wns.protocols.PostProtocols
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFeedsIdReq
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFeedsIdRsp

/**
 * When singleRow is false, double-row pairing is turned on and grayModeFeedsStyle is sent as 1
 * instead of 0.
 */
class EpochRecommendDataSource(private val singleRow: Boolean = true)
    : BaseRecommendSource() {

    /**
     * This holds the half-width item taken off the previous page in double-row mode. It is null
     * when nothing is being carried over.
     */
    private var pendingItem: BaseData? = null

    override fun getRequest(param: RecommendFeedReq, isLoadInitial: Boolean): SGetCommunityRecommendFeedsIdReq {
        val req = super.getRequest(param, isLoadInitial)
        req.seq = ChasingDataManager.getDataReq()
        req.isFirstColdStart = NativeTabNetworkUtil.getIsFirstColdStart()
        // The cold-start items lookup is told whether this is the first cold start, which comes
        // from the flag just set on the request.
        req.coldStartItems = NativeTabNetworkUtil.getColdStartItems(req.isFirstColdStart == 1)

        req.cachedComicIds = param.cachedComicIds
        req.cachedTopicIds = param.cachedTopicIds
        req.grayModeFeedsStyle = if (singleRow) 0 else 1
        req.grayMode = FeedsConfigHelper.currentShowMode
        return req
    }

    override fun getDataListFromRsp(param: RecommendFeedReq
                                    , rsp: SGetCommunityRecommendFeedsIdRsp
                                    , isLoadInitial: Boolean): RecommendPostInfo {
        return RecommendPostInfo(NativeTabNetworkUtil.buildRecommendList(1, false, rsp)
                , isLastPage(rsp)
                , FeedDataConverter.convert(rsp.list.firstOrNull()?.id)
                , rsp.listId
                , rsp.isNewUser
                , isFirstPage = param.isFirstPage)
    }

    override fun onResponsePostProcess(param: RecommendFeedReq, rsp: SGetCommunityRecommendFeedsIdRsp, data: RecommendPostInfo,
                                       isLoadInitial: Boolean, isLastPage: Boolean) {
        LogUtil.info(TAG, "onResponsePostProcess: isLoadInitial=$isLoadInitial, data list=$data")
        // Filtering runs before dealWithDoubleRow so the pair count and the held-back item only
        // ever involve kept types.
        data.dataList.removeAll { !EpochRecommendDataSource.validTypes.contains(it.itemType) }
        dealWithDoubleRow(data)
        // The cache is saved after pairing, so an item held back in pendingItem is not in the
        // saved page.
        EpochRecommendFragment.saveCacheFeeds(data)
        if (isLoadInitial) {
            LogUtil.info(TAG, "save cache feeds.")
            // A seq of 0 leaves the previously saved chasing seq unchanged.
            if (rsp.chasingItemList.seq != 0L) {
                ChasingDataManager.saveDataReq(rsp.chasingItemList.seq)
            }
            // The posted task reads data.dataList when it runs, which is after the filtering and
            // pairing above. The saved index is therefore the item's position in the list as it is
            // shown.
            ThreadManager2.post2 {
                recordHistory(data)
                val index = data.dataList.indexOfFirst { (it as? GuessYouChasingData) != null }
                if (index >= 0) {
                    ChasingDataManager.saveChasingData(data.dataList[index] as? GuessYouChasingData, index)
                }
            }
        }
    }

    private fun recordHistory(data: RecommendPostInfo) {
        val currentTime = System.currentTimeMillis()
        RecommendCacheHelper.addCachePostInfo(RecommendCachePostInfo(data, currentTime))
        val json = PostProtocols.buildJson(data)
        json.put("timestamp", currentTime)
        // The page is stored as JSON together with the time it was recorded, under a fixed key
        // that each initial load overwrites.
        SpConfigManager.setValue("boodo_feeds_history", "boodo_feeds_epoch_recommend_data", json.toString(), false)
    }

    // In double-row mode an odd trailing item is held back and added to the next page.
    private fun dealWithDoubleRow(data: RecommendPostInfo) {
        if (!singleRow) {
            pendingItem?.let {
                data.dataList.add(0, it)
                pendingItem = null
            }
            // Full-span types fill a whole row and never need a partner, so only the other items
            // are counted. Example: 1 pending plus 4 half-width items and 1 full-span item gives
            // 5, so the last half-width item is held back.
            val newSize = data.dataList.count { !EpochRecommendDataSource.fullSpanItemTypes.contains(it.itemType) }
            LogUtil.debug(TAG, "dealWithDoubleRow: double row size = $newSize")
            if (newSize % 2 == 1) {
                // An odd count means at least one item is not full-span, so indexOfLast never
                // returns -1 here.
                pendingItem = data.dataList.removeAt(data.dataList.indexOfLast { !EpochRecommendDataSource.fullSpanItemTypes.contains(it.itemType) })
                LogUtil.debug(TAG, "dealWithDoubleRow: remove last data, old size = $newSize, current size = ${data.dataList.size}")
            }
        }
    }

    companion object {
        private const val TAG = "EpochRecommendDataSource"

        /**
         * These types take a whole row in double-row mode. Each of them is also listed in
         * validTypes.
         */
        val fullSpanItemTypes: HashSet<Int> = hashSetOf(64, 70, 76, 102, 103)

        private val validTypes: HashSet<Int> = hashSetOf(4, 19, 42, 64, 70, 76, 102, 103)
    }
}
