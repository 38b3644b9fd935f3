/*
 * Defines the WNS request for the ChkPgcFanatic command and maps its response's isPgcFanatic and
 * phgExpId fields into StartTabData; the base WnsDataSource drives the request and response
 * handling.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.source

import com.tencent.dorlevel.list.source.WnsDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.data.StartTabData
import com.tencent.dorlevel.wns.protocols.community.SChkPgcFanaticReq
import com.tencent.dorlevel.wns.protocols.community.SChkPgcFanaticRsp

class StartTabDataSource : WnsDataSource<Any?, StartTabData, SChkPgcFanaticReq, SChkPgcFanaticRsp>() {
    override fun getCmdString(): String = "community.AppComicTabMtServer.AppComicTabMtObj/ChkPgcFanatic"

    /**
     * The parameter is ignored, so every call sends a freshly built, default request.
     */
    override fun getRequest(param: Any?): SChkPgcFanaticReq {
        return SChkPgcFanaticReq()
    }

    override fun getRspClass(): Class<SChkPgcFanaticRsp> {
        return SChkPgcFanaticRsp::class.java
    }

    override fun getDataFromRsp(param: Any?, rsp: SChkPgcFanaticRsp): StartTabData {
        return  StartTabData(rsp.isPgcFanatic, rsp.phgExpId)
    }
}
