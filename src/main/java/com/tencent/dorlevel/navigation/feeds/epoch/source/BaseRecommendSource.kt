/*
 * Builds and reads the WNS call that fetches recommended feed ids for a paged feeds data source.
 * It names the command and response class, fills the request from the RecommendFeedReq parameters,
 * and reads the end-of-list flag from the response. Subclasses call getRequest and then add their
 * own fields to the request it returns.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.source

import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil.RecommendPostInfo
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFeedsIdReq
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFeedsIdRsp

abstract class BaseRecommendSource : FeedsWnsDataSource<RecommendFeedReq, RecommendPostInfo, SGetCommunityRecommendFeedsIdReq
        , SGetCommunityRecommendFeedsIdRsp, Int>() {

    override fun getCmdString(): String = "community.MainPageMtServer.MainPageMtObj/getCommunityRecommendFeedsId"

    override fun getRspClass(): Class<SGetCommunityRecommendFeedsIdRsp> = SGetCommunityRecommendFeedsIdRsp::class.java

    override fun getRequest(param: RecommendFeedReq, isLoadInitial: Boolean): SGetCommunityRecommendFeedsIdReq {
        return SGetCommunityRecommendFeedsIdReq().also {
            it.dataType = NativeTabNetworkUtil.getDataType()
            it.feedsLength = param.feedsLength
            it.isSimpleMode = 0
            // The request carries the Boolean flag as an Int: true becomes 1 and false becomes 0.
            it.withComicFeed = if (param.withComicFeed) 1 else 0
            it.network_type = NetworkUtil.netWorkTypeString
            it.lastCnt = param.lastCnt
        }
    }

    // The next key is always 0, so the paging key never advances from the response.
    override fun getNextKeyFromRsp(param: RecommendFeedReq, rsp: SGetCommunityRecommendFeedsIdRsp) = 0

    override fun isLastPage(rsp: SGetCommunityRecommendFeedsIdRsp): Boolean {
        // Any nonzero isEnd counts as the last page, not just 1.
        return rsp.isEnd != 0
    }
}
