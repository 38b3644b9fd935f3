/*
 * Fills a service request builder for the section detail query: the command name plus a request
 * packet carrying comicId, sectionId and the fixed values 0 and 1.
 */
package com.tencent.nijigen.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQuerySectionDetailReq
import com.tencent.wns.ToServiceMsg

internal class SectionDetailRequestBuilder(val comicId: String, val sectionId: String)
    : (ToServiceMsg.Builder<SQuerySectionDetailReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SQuerySectionDetailReq>) {
        builder.setCmd("comic_basic_operate_mt_svr/QuerySectionDetail")
        builder.setRequestPacket(SQuerySectionDetailReq(
                        comicId,
                        sectionId,
                        0,
                        1))
    }
}
