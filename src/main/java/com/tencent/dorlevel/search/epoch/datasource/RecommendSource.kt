/*
 * Turns a community recommend-feeds response into a RecommendPostInfo page. Every feed becomes a
 * BaseData item, and the page also carries the last-page flag, a last id, the list id and the
 * new-user flag.
 */
package com.tencent.dorlevel.search.epoch.datasource

import com.tencent.dorlevel.navigation.NativeTabNetworkUtil.RecommendPostInfo
import com.tencent.dorlevel.navigation.feeds.epoch.source.BaseRecommendSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendFeedReq
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFeedsIdRsp

class RecommendSource : BaseRecommendSource() {

    override fun getDataListFromRsp(param: RecommendFeedReq,
                                    rsp: SGetCommunityRecommendFeedsIdRsp,
                                    isLoadInitial: Boolean): RecommendPostInfo {
        val dataList = ArrayList<BaseData>()
        // A null list leaves dataList empty.
        rsp.list?.apply {
            forEach { feed -> dataList.add(FeedDataConverter.convertFeed(feed)) }
        }
        val isLastPage = isLastPage(rsp)
        // The id is taken from the first feed in the list; an empty list passes null to convert.
        val lastId = FeedDataConverter.convert(rsp.list.firstOrNull()?.id)
        return RecommendPostInfo(
                dataList,
                isLastPage,
                lastId,
                rsp.listId,
                rsp.isNewUser
        )
    }
}
