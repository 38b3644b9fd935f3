/*
 * Turns a comic-tab response into the feed list handed to task. The designInfo is sorted by
 * NativeTabNetworkUtil using a source mapped from type, and each ComicFeedItemData whose id
 * appears in algoInfoList gets an AlgorithmInfo.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.wns.protocols.ComicTab.GetTabInfoRsp

import io.reactivex.functions.Consumer

class NativeTabNetworkUtilFetchComicTabFeedsData2(
        private val type: Int,
        private val task: (retCode: Int, data: ArrayList<BaseData>?, isEnd: Boolean, newOffset: Long) -> Unit) : Consumer<GetTabInfoRsp> {
    override fun accept(rsp: GetTabInfoRsp) {
        val dataType = NativeTabNetworkUtil.convert2DataFrom(type)
        val result = NativeTabNetworkUtil.sortComicTabFeedsData(rsp.designInfo, dataType)

        val feeds = rsp.designInfo.feeds
        // 服务端下发的算法ID列表
        val algorithmList = FeedDataConverter.convertAlgorithms(feeds.algorithmList)
        val algoInfoList = feeds.algoInfoList
        // associateBy keeps the last entry for a repeated id, and items with no matching id keep
        // their algorithmInfo unchanged.
        val algoInfoListIdMap = algoInfoList.associateBy { it.id }
        result.forEach { baseData ->
            if (baseData is ComicFeedItemData) {
                algoInfoListIdMap[baseData.id]?.let {
                    // Every matched item shares the same converted algorithmList.
                    baseData.algorithmInfo = AlgorithmInfo(it.rule_id, it.algorithmSource, algorithmList)
                }
            }
        }

        val first = result.firstOrNull()
        val id = (first as? ComicFeedItemData)?.id ?: ""
        val isNewUser = feeds.isNewUser
        val isEnd = feeds.isEnd == 1
        NativeTabNetworkUtil.RecommendPostInfo(result, isEnd, id, 0, isNewUser, null, false)

        // The end flag passed to task comes from the top-level rsp.isEnd, where only 1 means the
        // end, and the offset passed is rsp.totalFeed.
        val isEndNew = rsp.isEnd == 1
        LogUtil.d("NativeTabNetworkUtil", "fetch comic tab feeds data success. size = ${result.size}, isEnd = $isEndNew.")
        task.invoke(0, result, isEndNew, rsp.totalFeed)
    }

}
