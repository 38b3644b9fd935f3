/*
 * Turns a reader feeds response into one BaseData list through the shared recommend-feed mapper.
 */
package com.tencent.dorlevel.reader.decoder

import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.view.toAlgorithmItemList
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.comic_reader.SGetReaderFeedsRsp

fun SGetReaderFeedsRsp.toFeeds(): ArrayList<BaseData> {
    // Only algorithmList is converted before the call; the other response lists are passed as they
    // are.
    return NativeTabNetworkUtil.mapForRecommendFeedList(
            4,
            false,
            indexList,
            list,
            comicList,
            algorithmList.toAlgorithmItemList(),
            algoInfoList,
            bannerList,
            conductList
    )
}
