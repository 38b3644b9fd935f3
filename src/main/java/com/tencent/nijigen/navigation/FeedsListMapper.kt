/*
 * Maps a WNS comic-feeds response into RecommendPostInfo. It picks comic or video feeds by type,
 * converts them to adapter items, then attaches algorithm details to the feed items whose id
 * matches an entry in the response's algorithm info list. The end flag, new-user flag and the
 * first item's id are passed along.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.nijigen.view.toAdapterData
import com.tencent.nijigen.view.toAlgorithmItemList
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.wns.protocols.community.SGetAppComicFeedsRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

internal class FeedsListMapper(private val type: Int) : Function<FromServiceMsg<SGetAppComicFeedsRsp>, NativeTabNetworkUtil.RecommendPostInfo> {
    override fun apply(it: FromServiceMsg<SGetAppComicFeedsRsp>): NativeTabNetworkUtil.RecommendPostInfo {
        val data = it.data
        val infoList = arrayListOf<BaseData>()
        // Type 1 reads comic feeds and type 2 reads video feeds; any other type yields an empty
        // list.
        when (type) {
            1 -> {
                data.comicList?.comicFeeds?.forEach { it ->
                    infoList.add(it.toAdapterData(5))
                }
            }
            2 -> {
                data.comicList?.videoFeeds?.forEach { it ->
                    infoList.add(it.toAdapterData(6))
                }
            }
        }
        // The index id is empty when the list is empty or its first item is not a
        // ComicFeedItemData.
        val indexId = ((infoList.firstOrNull() as? ComicFeedItemData)?.id) ?: ""
        val algorithmList = toAlgorithmItemList(data.algorithmList)
        // If two entries share an id, toMap keeps the last one.
        val algorithmMap = data.algoInfoList.map { it.id to it }.toMap()
        infoList.forEach {
            if (it is ComicFeedItemData) {
                // Items with no matching id keep whatever algorithmInfo they already had.
                algorithmMap[it.id]?.apply {
                    it.algorithmInfo = AlgorithmInfo(rule_id, algorithmSource, algorithmList)
                }
            }
        }
        // Only an isEnd value of exactly 1 marks the end; 0 or any other value means more pages.
        return NativeTabNetworkUtil.RecommendPostInfo(infoList, data.isEnd == 1, indexId, isNewUser = data.isNewUser)
    }
}
