package com.tencent.dorlevel.reader.decoder

import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.comic_reader.SGetReaderFeedsRsp

/**
 * Converts the reader feeds response into a list of feed items.
 */
fun SGetReaderFeedsRsp.toFeeds(): ArrayList<BaseData> {
    // Only the algorithm list is converted first; every other list is passed through as received.
    return NativeTabNetworkUtil.parseFeeds(4, false, indexList, list, comicList, FeedDataConverter.convertAlgorithmList(algorithmList), algoInfoList, bannerList, guessChaseList)
}
