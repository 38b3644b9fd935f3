/*
 * Loads dub product pages for one material. getRequest combines the DubImmersiveReq with the
 * stored next key. The response's dub list is converted to PostData and filtered by the base
 * class. The response's lastSeq becomes the key for the next page, and paging stops when isEnd
 * equals 1.
 */
package com.tencent.dorlevel.immersivevideo.source

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.wns.protocols.community.SGetDubProductListReq
import com.tencent.dorlevel.wns.protocols.community.SGetDubProductListRsp

/**
 * 配音沉浸式视频数据源
 **/
class DubImmersiveDataSource(processor: BaseImmersiveDataSource.DataProcessor) : BaseImmersiveDataSource<DubImmersiveReq, SGetDubProductListReq, SGetDubProductListRsp>(processor) {

    override fun getCmdString(): String = "community.BoodoDubMtServer.BoodoDubMtObj/getDubProductList"

    override fun getRspClass(): Class<SGetDubProductListRsp> = SGetDubProductListRsp::class.java

    override fun getRequest(req: DubImmersiveReq, isLoadInitial: Boolean): SGetDubProductListReq {
        return SGetDubProductListReq().apply {
            materialId = req.materialId
            materialType = req.materialType
            // A feedId that is not numeric becomes 0. For example, "abc" is sent as 0L.
            feedstId = req.feedId.toLongOrNull() ?: 0L
            pageSize = req.pageSize
            // While no next key is stored, 0 is sent as lastSeq. isLoadInitial is not consulted
            // here.
            lastSeq = nextKey ?: 0L
        }
    }

    override fun getDataListFromRsp(param: DubImmersiveReq, rsp: SGetDubProductListRsp, isLoadInitial: Boolean): ArrayList<PostData> {
        return rsp.dubProductList
                .mapTo(ArrayList()) { FeedDataConverter.convertFeed(it) }
                .also {
                    // No algorithm map is passed, so this source never sends preload reports. The
                    // logged size is the count after filtering.
                    processPostData(it)
                    LogUtil.i("ImmersiveDataSource", "getDataListFromRsp: afterProcess, size=${it.size}")
                }
    }

    /**
     * The value stored here is sent back as lastSeq in the following request.
     */
    override fun getNextKeyFromRsp(param: DubImmersiveReq, rsp: SGetDubProductListRsp): Long = rsp.lastSeq

    /**
     * Only the exact value 1 ends paging. Any other value requests another page.
     */
    override fun isLastPage(rsp: SGetDubProductListRsp): Boolean = rsp.isEnd == 1

    /**
     * The safe call prints "null" as the size when the list is null.
     */
    override fun getRspLogString(rsp: SGetDubProductListRsp): String = "DubRsp(size=${rsp.dubProductList?.size})"

    override fun getReqLogString(req: SGetDubProductListReq): String =
            "DubReq(id=${req.materialId},type=${req.materialType},feed=${req.feedstId},nextKey=${req.lastSeq}})"
}
