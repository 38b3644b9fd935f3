package com.tencent.dorlevel.navigation.waterfall

import com.tencent.dorlevel.navigation.algorithm.AlgoInfoItem
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.algorithm.AlgorithmItem
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.wns.protocols.community.RecommendFeedsAlgorithm
import com.tencent.dorlevel.wns.protocols.community.SFeeds
import com.tencent.dorlevel.wns.protocols.community.STagAlgoInfo

/**
 * A tag-recommend feed as a post item: the common feed conversion plus the recommend flag and the
 * algorithm info of the page. The info is attached only when algorithmList has entries and
 * algoInfoList is non-null; rule and source fall back to 0 when no info item has this post's id.
 */
fun SFeeds.convertToData(fromRecommend: Boolean = false, from: Int = 0, algorithmList: ArrayList<AlgorithmItem>? = null,
                         algoInfoList: ArrayList<AlgoInfoItem>? = null): PostData {
    return FeedDataConverter.convert(this, from).apply {
        setFromRecommend(fromRecommend)
        if (algorithmList != null && algorithmList.isNotEmpty() && algoInfoList != null) {
            val foundInfoItem = algoInfoList.firstOrNull { it.getId() == getPostId() }
            setAlgorithmInfo(AlgorithmInfo(foundInfoItem?.getRule() ?: 0, foundInfoItem?.getSource() ?: 0, algorithmList))
        }
    }
}

/** A null list gives an empty list. */
fun convertAlgorithmList(list: List<RecommendFeedsAlgorithm>?): ArrayList<AlgorithmItem> = FeedDataConverter.convertAlgorithms(list)

/** A null list gives an empty list. */
fun convertAlgoInfoList(list: List<STagAlgoInfo>?): ArrayList<AlgoInfoItem> {
    val algoInfoItemList = ArrayList<AlgoInfoItem>()
    list?.forEach {
        algoInfoItemList.add(AlgoInfoItem(it.id, it.rule_id, it.algorithmSource))
    }
    return algoInfoItemList
}
