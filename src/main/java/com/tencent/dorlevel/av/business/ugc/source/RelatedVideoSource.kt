/*
 * Fetches related videos for a topic over WNS. The base WnsDataSource gets the command string, the
 * response class, a request built from RelatedVideoReq, and a mapper that turns the response into
 * PostData.
 */
package com.tencent.dorlevel.av.business.ugc.source

import com.tencent.dorlevel.list.source.WnsDataSource
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsReq
import com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsRsp

class RelatedVideoSource : WnsDataSource<RelatedVideoReq, List<PostData>, SGetImmersiveFeedsReq, SGetImmersiveFeedsRsp>() {

    companion object {}

    override fun getCmdString(): String {
        return "community.MainPageMtServer.MainPageMtObj/getImmersiveFeeds"
    }

    override fun getRspClass(): Class<SGetImmersiveFeedsRsp> = SGetImmersiveFeedsRsp::class.java

    /**
     * The topic id and page size come from the param, and immersive_type is the same on every
     * request.
     */
    override fun getRequest(param: RelatedVideoReq): SGetImmersiveFeedsReq {
        return SGetImmersiveFeedsReq().apply {
            immersive_type = 2
            srcTopicId = param.topicId
            size = param.size
        }
    }

    /**
     * Each response entry maps one-to-one through FeedDataConverter, so the result keeps the order
     * and size of rsp.list.
     */
    override fun getDataFromRsp(param: RelatedVideoReq, rsp: SGetImmersiveFeedsRsp): List<PostData> {
        return rsp.list.map {
            FeedDataConverter.convert(it)
        }
    }
}
