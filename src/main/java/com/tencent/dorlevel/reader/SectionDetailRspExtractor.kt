/*
 * Pulls the typed response out of a section detail service message, for use as a map step in a
 * reactive chain.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQuerySectionDetailRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

object SectionDetailRspExtractor : Function<FromServiceMsg<SQuerySectionDetailRsp>, SQuerySectionDetailRsp> {

    override fun apply(it: FromServiceMsg<SQuerySectionDetailRsp>): SQuerySectionDetailRsp =
        it.response
}
