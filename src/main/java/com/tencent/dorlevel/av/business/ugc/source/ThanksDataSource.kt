/*
 * Loads a power dynamic list over WNS for an id and type. Each returned entry becomes a ThanksData
 * tagged with this source's item type.
 */
package com.tencent.dorlevel.av.business.ugc.source

import com.tencent.dorlevel.list.source.WnsDataSource
import com.tencent.dorlevel.view.data.ThanksData
import com.tencent.dorlevel.wns.protocols.community.CGetPowerDynamicListReq
import com.tencent.dorlevel.wns.protocols.community.CGetPowerDynamicListRsp

/**
 * mItemType is set on every item this source produces, so one class can feed lists that use
 * different item types.
 */
class ThanksDataSource(val mItemType: Int = 2055) : WnsDataSource<ThanksDataReq, List<ThanksData>, CGetPowerDynamicListReq, CGetPowerDynamicListRsp>() {

    override fun getCmdString() = "community.BoodoPowerMtServer.BoodoPowerMtObj/GetPowerDynamicList"

    override fun getRspClass() = CGetPowerDynamicListRsp::class.java

    override fun getRequest(param: ThanksDataReq) = CGetPowerDynamicListReq().apply {
        id = param.id
        type = param.type
    }

    /**
     * A null userPowerDynamic gives an empty list instead of failing. For each entry, itemType is
     * set first, then bindPower copies in the entry's data.
     */
    override fun getDataFromRsp(param: ThanksDataReq, rsp: CGetPowerDynamicListRsp): List<ThanksData> = mutableListOf<ThanksData>().apply {
        rsp.userPowerDynamic?.forEach { power ->
            add(ThanksData().apply {
                itemType = mItemType
                bindPower(power)
            })
        }
    }
}
