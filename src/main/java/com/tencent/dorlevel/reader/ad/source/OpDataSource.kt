/*
 * Fetches the detail of one self-operated ad entry over WNS and turns it into an OpData. The
 * overrides give the WnsDataSource base class what it needs: a log key, the command string, a
 * request built from an OpDataReq, the response class to parse, and a mapping from the parsed
 * response back to OpData.
 */
package com.tencent.dorlevel.reader.ad.source

import com.tencent.dorlevel.list.source.WnsDataSource
import com.tencent.dorlevel.reader.ad.data.OpData
import com.tencent.dorlevel.reader.ad.data.invalidOpData
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.wns.protocols.ComicAdv.GetSelfOperaAdvDetailReq
import com.tencent.dorlevel.wns.protocols.ComicAdv.GetSelfOperaAdvDetailRsp

class OpDataSource : WnsDataSource<OpDataReq, OpData, GetSelfOperaAdvDetailReq, GetSelfOperaAdvDetailRsp>() {
    override fun getLogKey() = "OpDataSource"

    override fun getCmdString(): String {
        return "ComicAdv.CommercializationAdvSvr.CommercializationAdvObj/GetSelfOperaAdvDetail"
    }

    override fun getRequest(param: OpDataReq): GetSelfOperaAdvDetailReq {
        // The request map holds a single entry, keyed by the requested id and carrying its extra
        // value.
        return GetSelfOperaAdvDetailReq(mapOf(param.id to param.extra))
    }

    override fun getRspClass() = GetSelfOperaAdvDetailRsp::class.java

    override fun getDataFromRsp(param: OpDataReq, rsp: GetSelfOperaAdvDetailRsp): OpData {
        // The reply is looked up by the same id used as the request key, so a detail stored under
        // any other key is ignored.
        rsp.advDetailList[param.id]?.let { data ->
            return OpData(
                id = param.id,
                iconUrl = data.iconUrl.toStringExt(),
                actName = data.actName.toStringExt(),
                actDesc = data.actDesc.toStringExt(),
                jumpUrl = data.jumpUrl.toStringExt(),
                imageUrl = data.imageUrl.toStringExt(),
                actBtnName = data.actBtnName.toStringExt()
            )
        }
        // No detail for the requested id
        return invalidOpData
    }

    companion object {}
}
