/*
 * Fetches pages of immersive feeds for a source topic on top of BaseImmersiveDataSource.
 * getRequest builds each request from the inherited nextKey. Each response is converted into
 * PostData and tagged with algorithm info through processPostData. The response also gives the
 * next position and an end flag. The log-string methods summarize every request and response.
 */
package com.tencent.dorlevel.immersivevideo.source

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsReq
import com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsRsp

class NormalImmersiveDataSource(processor: BaseImmersiveDataSource.DataProcessor) :
        BaseImmersiveDataSource<NormalImmersiveReq, SGetImmersiveFeedsReq, SGetImmersiveFeedsRsp>(processor) {

    companion object {
        private const val TAG = "ImmersiveDataSource"
    }

    override fun getCmdString() = "community.MainPageMtServer.MainPageMtObj/getImmersiveFeeds"

    /**
     * Initial and later loads build the same request because isLoadInitial is ignored. Only the
     * inherited nextKey changes between pages, and when it is null the position falls back to 0.
     */
    override fun getRequest(req: NormalImmersiveReq, isLoadInitial: Boolean): SGetImmersiveFeedsReq {
        val request = SGetImmersiveFeedsReq()
        request.immersive_type = 2
        request.position = nextKey ?: 0
        request.srcTopicId = req.srcTopicId
        request.srcTopicPicIndex = 0
        return request
    }

    override fun getRspClass() = SGetImmersiveFeedsRsp::class.java

    /**
     * Converts the feeds in response order, then gives processPostData a map keyed by algoInfo id.
     * Every AlgorithmInfo shares one converted algorithm list, and if two entries have the same
     * id, toMap keeps the last one.
     */
    override fun getDataListFromRsp(param: NormalImmersiveReq, rsp: SGetImmersiveFeedsRsp, isLoadInitial: Boolean): ArrayList<PostData> {
        val postDataList = ArrayList<PostData>()
        rsp.list.forEach { feeds ->
            postDataList.add(FeedDataConverter.convertFeed(feeds))
        }
        val algorithms = FeedDataConverter.convertAlgorithms(rsp.algorithmList)
        processPostData(postDataList, rsp.algoInfoList.map { it.id to AlgorithmInfo(it.rule_id, it.algorithmSource, algorithms) }.toMap())
        LogUtil.i(TAG, "getDataListFromRsp: afterProcess, size=${postDataList.size}")
        return postDataList
    }

    override fun getNextKeyFromRsp(param: NormalImmersiveReq, rsp: SGetImmersiveFeedsRsp): Long? {
        return rsp.position
    }

    /**
     * Paging ends only when isEnd is exactly 1; any other value, including 0, allows another load.
     */
    override fun isLastPage(rsp: SGetImmersiveFeedsRsp): Boolean {
        return rsp.isEnd == 1
    }

    override fun getReqLogString(req: SGetImmersiveFeedsReq): String {
        return "NormalReq(feed=${req.srcTopicId},nextKey=${req.position})"
    }

    override fun getRspLogString(rsp: SGetImmersiveFeedsRsp): String {
        return "NormalRsp(size=${rsp.list?.size})"
    }
}
