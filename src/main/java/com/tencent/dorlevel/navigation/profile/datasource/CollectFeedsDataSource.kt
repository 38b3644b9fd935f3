/*
 * Pages through a user's collected feeds by numeric offset. Each request asks for the range from
 * the current key to one page beyond it, and the response's feeds are converted into list items.
 * The server's end flag decides when paging stops.
 */
package com.tencent.dorlevel.navigation.profile.datasource

import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.navigation.profile.data.CollectFeedReq
import com.tencent.dorlevel.view.toBaseData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.SGetCollectFeedsReq
import com.tencent.dorlevel.wns.protocols.community.SGetCollectFeedsRsp

class CollectFeedsDataSource :
    FeedsWnsDataSource<CollectFeedReq, List<BaseData>, SGetCollectFeedsReq, SGetCollectFeedsRsp, Int>() {

    override fun getCmdString(): String {
        return "community.CollectFeedsServer.CollectFeedsObj/GetCollectFeeds"
    }

    override fun getRequest(param: CollectFeedReq, isLoadInitial: Boolean): SGetCollectFeedsReq {
        val request = SGetCollectFeedsReq()
        request.uin = param.uin
        request.listSize = param.pageSize

        if (isLoadInitial) {
            // Resetting the key before nextIndex is read below makes a refresh restart at offset
            // zero instead of continuing from the last loaded page.
            nextKey = 0
        }

        request.start = nextIndex
        request.end = nextIndex + param.pageSize

        return request
    }

    override fun getRspClass(): Class<SGetCollectFeedsRsp> {
        return SGetCollectFeedsRsp::class.java
    }

    override fun getDataListFromRsp(
        param: CollectFeedReq,
        rsp: SGetCollectFeedsRsp,
        isLoadInitial: Boolean
    ): List<BaseData> = rsp.feeds.map {
        it.toBaseData()
    }

    override fun getNextKeyFromRsp(param: CollectFeedReq, rsp: SGetCollectFeedsRsp): Int =
        nextIndex + param.pageSize

    override fun isLastPage(rsp: SGetCollectFeedsRsp): Boolean = rsp.isEnd

    private val nextIndex: Int
        get() = nextKey ?: 0
}
