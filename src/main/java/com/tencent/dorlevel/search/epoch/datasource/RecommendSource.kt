package com.tencent.dorlevel.search.epoch.datasource

import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil.RecommendPostInfo
import com.tencent.dorlevel.navigation.feeds.epoch.source.BaseRecommendSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendFeedReq
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFeedsIdRsp

class RecommendSource : BaseRecommendSource() {

    override fun getDataListFromRsp(param: RecommendFeedReq,
                                    rsp: SGetCommunityRecommendFeedsIdRsp,
                                    isLoadInitial: Boolean): RecommendPostInfo {
        val dataList = mutableListOf<Any>()
        // A null list leaves dataList empty rather than failing.
        rsp.list?.apply {
            forEach { feed -> dataList.add(FeedDataConverter.convertFeed(feed, true)) }
        }
        val isLastPage = isLastPage(rsp)
        // lastId is read from the first feed of the page, not the last one. An empty list passes
        // null to convertId.
        val lastId = FeedDataConverter.convertId(rsp.list.firstOrNull()?.id)
        return RecommendPostInfo(
                dataList,
                isLastPage,
                lastId,
                rsp.listId,
                rsp.isNewUser,
                NativeTabNetworkUtil.convertIdList(rsp.idList)
        )
    }
}
