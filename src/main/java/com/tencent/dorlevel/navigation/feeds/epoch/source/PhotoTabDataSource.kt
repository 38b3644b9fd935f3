/*
 * Pages through picture-tab recommendation modules over WNS. getRequest builds each request from
 * the page's load size and the inherited nextKey, and only the first request built by this
 * instance is marked as a first entry. The reply's bottomFlag is returned as the next key, and
 * isEnd == 1 marks the last page. Feeds and topics from the reply are merged into one list,
 * ordered by the reply's index list.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.source

import com.tencent.dorlevel.list.source.BaseFeedReq
import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.nijigen.navigation.feeds.epoch.source.data.PicTopData
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.SGetPicTabRecommModuleListReq
import com.tencent.dorlevel.wns.protocols.community.SGetPicTabRecommModuleListRsp

class PhotoTabDataSource : FeedsWnsDataSource<BaseFeedReq, MutableList<BaseData>, SGetPicTabRecommModuleListReq,
        SGetPicTabRecommModuleListRsp, Int>() {

    override fun getCmdString(): String {
        return "community.TagMtServer.TagMtServerObj/getPicTabRecommModuleList"
    }

    /**
     * Starts at 1 and is set to 0 by the first getRequest call. Every later request from the same
     * instance sends 0, even another initial load, because isLoadInitial is not consulted.
     */
    private var firstEnter = 1

    override fun getRequest(param: BaseFeedReq, isLoadInitial: Boolean): SGetPicTabRecommModuleListReq {
        return SGetPicTabRecommModuleListReq().apply {
            val offset = 0

            isFirstEnter = firstEnter

            firstEnter = 0

            feedsLength = param.loadSize

            val nextKey = nextKey

            // When nextKey is null, bottomFlag is 0. Otherwise the key is sent back unchanged.
            if (nextKey == null) {
                bottomFlag = offset
            } else {
                bottomFlag = nextKey
            }
        }
    }

    override fun getRspClass(): Class<SGetPicTabRecommModuleListRsp> {
        return SGetPicTabRecommModuleListRsp::class.java
    }

    override fun getDataListFromRsp(
        param: BaseFeedReq,
        rsp: SGetPicTabRecommModuleListRsp,
        isLoadInitial: Boolean
    ): MutableList<BaseData> {

        return rsp.getSortList()
    }

    override fun getNextKeyFromRsp(param: BaseFeedReq, rsp: SGetPicTabRecommModuleListRsp): Int {
        return rsp.bottomFlag
    }

    override fun isLastPage(rsp: SGetPicTabRecommModuleListRsp): Boolean {
        return rsp.isEnd == 1
    }

    /** Collects feeds and topics by id, then returns them in the order given by list_index. */
    private fun SGetPicTabRecommModuleListRsp.getSortList(): ArrayList<BaseData> {
        val sortList = ArrayList<BaseData>()
        val map = HashMap<String, BaseData>()
        list_feeds.forEach {
            val baseData = FeedDataConverter.convert(it.feedsData, 15)
            // Feeds and topics share one map keyed by id. A topic whose id equals a feed id
            // replaces that feed.
            map[baseData.feedId] = baseData
        }
        list_topics.forEach {
            val baseData = PicTopData().also { topic ->
                topic.id = it.id
                topic.name = it.name
                topic.jumpUrl = it.jumpUrl
                topic.imgUrl = it.imgUrl
            }
            map[baseData.id] = baseData
        }
        // An index id with no matching feed or topic is skipped. An id listed twice adds the same
        // object twice.
        list_index.forEach {
            val data = map[it.id]
            if (data != null) {
                sortList.add(data)
            }
        }
        return sortList
    }
}
