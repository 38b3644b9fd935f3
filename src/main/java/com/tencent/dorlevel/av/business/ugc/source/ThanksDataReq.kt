package com.tencent.dorlevel.av.business.ugc.source

/**
 * What ThanksDataSource loads: the power (thanks) given to the content id of the given type.
 */
class ThanksDataReq {
    var id: String = ""
    var type: Int = 0

    override fun toString(): String = "ThanksDataReq(id=$id, type=$type)"
}
