/*
 * Sets up a service message builder to query one section's detail by comic id and section id.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQuerySectionDetailReq
import com.tencent.wns.ToServiceMsg

class SectionDetailRequestBuilder(private val comicId: String, private val sectionId: String) : Function1<ToServiceMsg.Builder<SQuerySectionDetailReq>, Unit> {

    override fun invoke(builder: ToServiceMsg.Builder<SQuerySectionDetailReq>) {
        builder.setCmd("comic_basic_operate_mt_svr/QuerySectionDetail")
        // The two trailing numbers are the same for every request; only the two ids change.
        builder.setRequestPacket(SQuerySectionDetailReq(comicId, sectionId, 0, 1))
    }
}
