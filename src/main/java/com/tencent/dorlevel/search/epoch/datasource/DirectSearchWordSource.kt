/*
 * Supplies the WnsDataSource hooks for the direct-search configuration call and turns the
 * response's configuration map into SearchJumpInfo values under the same keys.
 */
package com.tencent.dorlevel.search.epoch.datasource

import com.tencent.dorlevel.list.source.WnsDataSource
import com.tencent.dorlevel.search.epoch.SearchJumpInfo
import com.tencent.dorlevel.wns.protocols.community.SGetDirectSearchConfigReq
import com.tencent.dorlevel.wns.protocols.community.SGetDirectSearchConfigRsp

class DirectSearchWordSource : WnsDataSource<Any?, Map<String, SearchJumpInfo>, SGetDirectSearchConfigReq, SGetDirectSearchConfigRsp>() {

    override fun getCmdString(): String = "community.CommSearchMtServer.CommSearchMtObj/GetDirectSearchConfig"

    /**
     * The parameter is ignored, so every call sends the same empty request.
     */
    override fun getRequest(param: Any?): SGetDirectSearchConfigReq = SGetDirectSearchConfigReq()

    override fun getRspClass(): Class<SGetDirectSearchConfigRsp> = SGetDirectSearchConfigRsp::class.java

    override fun getDataFromRsp(param: Any?,
                                rsp: SGetDirectSearchConfigRsp): Map<String, SearchJumpInfo> {
        val map = rsp.directSearchConfig
        // Each value keeps only its jumpType and jumpUrl; entries are neither filtered nor
        // reordered.
        return map.mapValues { next ->
            SearchJumpInfo(next.value.jumpType, next.value.jumpUrl)
        }
    }
}
