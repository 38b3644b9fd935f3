/*
 * Fetches ad configuration for an StStrategyReq over WNS and returns the parsed
 * GetAdvConfigInfoRsp as it is, so callers read the config fields themselves.
 */
package com.tencent.dorlevel.reader.ad.source

import com.tencent.dorlevel.list.source.WnsDataSource
import com.tencent.dorlevel.wns.protocols.ComicAdv.GetAdvConfigInfoReq
import com.tencent.dorlevel.wns.protocols.ComicAdv.GetAdvConfigInfoRsp

class StStrategySource : WnsDataSource<StStrategyReq, GetAdvConfigInfoRsp, GetAdvConfigInfoReq, GetAdvConfigInfoRsp>() {
    override fun getLogKey() = "StStrategySource"

    override fun getCmdString(): String {
        return "ComicAdv.CommercializationAdvSvr.CommercializationAdvObj/GetAdvConfigInfo"
    }

    override fun getRequest(param: StStrategyReq): GetAdvConfigInfoReq {
        // The first argument is always 5, while id and extra are passed through from the request
        // unchanged.
        return GetAdvConfigInfoReq(5, param.id, param.extra)
    }

    override fun getRspClass(): Class<GetAdvConfigInfoRsp> {
        return GetAdvConfigInfoRsp::class.java
    }

    override fun getDataFromRsp(param: StStrategyReq, rsp: GetAdvConfigInfoRsp): GetAdvConfigInfoRsp {
        // No mapping is done, since the response type is also the result type.
        return rsp
    }

    companion object {}
}
