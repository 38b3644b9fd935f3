/*
 * Loads pages of a tag's tab module list as immersive feeds, using the same base class as the
 * normal source but with a different request and response pair. The request copies tag, tab,
 * category, list size and feed id from the caller's parameters and pages by listIndex. Each list
 * item's feedsData is converted to PostData and tagged with algorithm info through
 * processPostData.
 */
package com.tencent.dorlevel.immersivevideo.source

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.wns.protocols.community.SGetTabModuleListReq
import com.tencent.dorlevel.wns.protocols.community.SGetTabModuleListRsp

class TabImmersiveDataSource(processor: BaseImmersiveDataSource.DataProcessor) :
        BaseImmersiveDataSource<TabImmersiveReq, SGetTabModuleListReq, SGetTabModuleListRsp>(processor) {

    override fun getCmdString() = "community.TagMtServer.TagMtServerObj/getTagCommonModuleList"

    /**
     * isLoadInitial is unused. The inherited Long nextKey is narrowed to Int for listIndex, and
     * when nextKey is null the index defaults to 0.
     */
    override fun getRequest(req: TabImmersiveReq, isLoadInitial: Boolean): SGetTabModuleListReq {
        val request = SGetTabModuleListReq()
        request.tagName = req.tagName
        request.tab = req.tab
        request.category = req.category
        request.listIndex = nextKey?.toInt() ?: 0
        request.listSize = req.listSize
        request.feedsId = req.feedsId
        return request
    }

    override fun getRspClass() = SGetTabModuleListRsp::class.java

    /**
     * Unlike the normal source, each list entry wraps its feed in feedsData, which is unwrapped
     * before conversion. The algorithm map is built the same way: it is keyed by algoInfo id, and
     * all entries share one converted algorithm list.
     */
    override fun getDataListFromRsp(param: TabImmersiveReq, rsp: SGetTabModuleListRsp, isLoadInitial: Boolean): ArrayList<PostData> {
        val postDataList = ArrayList<PostData>()
        rsp.list.forEach {
            val feeds = it.feedsData
            postDataList.add(FeedDataConverter.convertFeed(feeds))
        }
        val algorithms = FeedDataConverter.convertAlgorithms(rsp.algorithmList)
        processPostData(postDataList, rsp.algoInfoList.map { it.id to AlgorithmInfo(it.rule_id, it.algorithmSource, algorithms) }.toMap())
        LogUtil.i("ImmersiveDataSource", "getDataListFromRsp: afterProcess, size=${postDataList.size}")
        return postDataList
    }

    /**
     * Widens the Int listIndex to Long to match the base class's key type, the same type
     * getRequest reads from nextKey.
     */
    override fun getNextKeyFromRsp(param: TabImmersiveReq, rsp: SGetTabModuleListRsp): Long? {
        return rsp.listIndex.toLong()
    }

    override fun isLastPage(rsp: SGetTabModuleListRsp): Boolean {
        return rsp.isEnd == 1
    }

    override fun getReqLogString(req: SGetTabModuleListReq): String {
        return "TabReq(tag=${req.tagName},tab=${req.tab},cate=${req.category},feed=${req.feedsId},nextKey=${req.listIndex})"
    }

    override fun getRspLogString(rsp: SGetTabModuleListRsp): String {
        return "TabRsp(size=${rsp.list?.size})"
    }
}
