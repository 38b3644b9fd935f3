/*
 * Unwraps the section detail payload from its FromServiceMsg envelope; as a stateless object, one
 * instance serves every request.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQuerySectionDetailRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

internal object SectionDetailMapper : Function<FromServiceMsg<SQuerySectionDetailRsp>, SQuerySectionDetailRsp> {
    override fun apply(it: FromServiceMsg<SQuerySectionDetailRsp>): SQuerySectionDetailRsp {
        return it.data
    }
}
