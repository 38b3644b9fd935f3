/*
 * Fetches the hot-word list: the integer parameter becomes the request's type, and the response's
 * word list is returned.
 */
package com.tencent.dorlevel.search.epoch.datasource

import com.tencent.dorlevel.list.source.WnsDataSource
import com.tencent.dorlevel.wns.protocols.community.SGetHotWordListReq
import com.tencent.dorlevel.wns.protocols.community.SGetHotWordListRsp

class HotWordSource : WnsDataSource<Int, List<String>, SGetHotWordListReq, SGetHotWordListRsp>() {

    override fun getCmdString(): String = "community.CommSearchMtServer.CommSearchMtObj/GetHotWordList"

    override fun getRequest(param: Int): SGetHotWordListReq {
        return SGetHotWordListReq().also {
            // The caller's integer is copied into the type field without any range check.
            it.type = param
        }
    }

    override fun getRspClass(): Class<SGetHotWordListRsp> = SGetHotWordListRsp::class.java

    override fun getDataFromRsp(param: Int, rsp: SGetHotWordListRsp): List<String> {
        // The list is returned without filtering or mapping.
        return rsp.hotWordList
    }
}
