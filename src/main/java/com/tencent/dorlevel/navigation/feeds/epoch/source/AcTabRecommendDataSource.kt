/*
 * Fetches recommended feeds for a comic tab over a WNS command and turns each response into a
 * display list. The guess-chasing data is requested only on an initial load when
 * StartTabDataHelper.isAcFanatic() is true, and that request sends the seq saved by
 * ChasingDataManager. Each response's nonzero seq is saved back for the next such request. After
 * unsupported item types are filtered out, a background post caches the result as JSON and saves
 * any GuessYouChasingData item together with its position.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.source

import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.navigation.ChasingDataManager
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.feeds.epoch.StartTabDataHelper
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.wns.protocols.PostProtocols
import com.tencent.dorlevel.wns.protocols.community.SGetComicTabFeedsIdReq
import com.tencent.dorlevel.wns.protocols.community.SGetComicTabFeedsIdRsp

class AcTabRecommendDataSource constructor() : FeedsWnsDataSource<RecommendFeedReq, NativeTabNetworkUtil.RecommendPostInfo, SGetComicTabFeedsIdReq, SGetComicTabFeedsIdRsp, Int>() {

    companion object {
        /**
         * Item types kept by onResponsePostProcess; items with any other itemType are dropped
         * before caching.
         */
        private val validTypes = hashSetOf(19, 64)
    }

    override fun getCmdString(): String {
        return "community.AppComicTabMtServer.AppComicTabMtObj/GetComicTabFeedsId"
    }

    override fun getRequest(param: RecommendFeedReq, isLoadInitial: Boolean): SGetComicTabFeedsIdReq {
        return SGetComicTabFeedsIdReq().apply {
            cachedComicIds = param.cachedComicIds
            // Paged (non-initial) loads never ask for chasing data, so they never send a seq.
            needGuessChasing = isLoadInitial && StartTabDataHelper.isAcFanatic()
            if (needGuessChasing) {
                seq = ChasingDataManager.getDataReq()
            }
        }
    }

    override fun getRspClass(): Class<SGetComicTabFeedsIdRsp> {
        return SGetComicTabFeedsIdRsp::class.java
    }

    override fun isLastPage(rsp: SGetComicTabFeedsIdRsp): Boolean {
        // Any nonzero isEnd counts as the last page, not only 1.
        return rsp.isEnd != 0
    }

    override fun getDataListFromRsp(param: RecommendFeedReq, rsp: SGetComicTabFeedsIdRsp, isLoadInitial: Boolean): NativeTabNetworkUtil.RecommendPostInfo {
        val dataList = NativeTabNetworkUtil.buildRecommendList(16, false, rsp)
        return NativeTabNetworkUtil.RecommendPostInfo(dataList, isLastPage(rsp), isNewUser = rsp.isNewUser, tabId = param.tabId)
    }

    override fun getNextKeyFromRsp(param: RecommendFeedReq, rsp: SGetComicTabFeedsIdRsp): Int {
        // Always 0, so this source passes no page cursor of its own between requests.
        return 0
    }

    override fun onResponsePostProcess(param: RecommendFeedReq, rsp: SGetComicTabFeedsIdRsp, data: NativeTabNetworkUtil.RecommendPostInfo, isLoadInitial: Boolean, isLoadAfter: Boolean) {
        //过滤不支持的样式类型
        data.dataList.removeAll { !validTypes.contains(it.itemType) }
        //存储seq
        rsp.chasingItemList?.also {
            // A zero seq is not stored, which leaves the previously saved seq in place for the
            // next initial request.
            if (it.seq != 0L) {
                ChasingDataManager.saveDataReq(it.seq)
            }
        }
        // This runs after the filtering above, so both the cache and the chasing index reflect the
        // filtered list; for example, an index of 2 is the position after removals.
        ThreadManager2.doPost {
            //本地存储feeds数据
            saveCacheFeeds(data)
            //居然在这里存储追番
            val chasingIndex = data.dataList.indexOfFirst { it is GuessYouChasingData }
            // indexOfFirst returns -1 when no chasing item exists, and in that case nothing is
            // saved.
            if (chasingIndex >= 0) {
                val data = data.dataList.getOrNull(chasingIndex)
                ChasingDataManager.saveChasingData(data as? GuessYouChasingData, chasingIndex)
            }
        }
    }

    private fun saveCacheFeeds(data: NativeTabNetworkUtil.RecommendPostInfo) {
        val post = PostProtocols.toJson(data).apply {
            put("timestamp", System.currentTimeMillis())
        }
        // Writes to one fixed key, so each response replaces the previously cached one.
        SpConfigManager.setValue(
            "boodo_feeds_history",
            "boodo_feeds_ac_tab_recommend_data",
            post.toString(),
            false
        )
    }
}
