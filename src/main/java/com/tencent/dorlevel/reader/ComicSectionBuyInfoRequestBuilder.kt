/*
 * Fills a service message builder with the QueryComicSectionBuyInfo command and a request packet
 * made from the constructor values. The builder is passed in when this object is invoked as a
 * function.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicSectionBuyInfoReq
import com.tencent.wns.ToServiceMsg

class ComicSectionBuyInfoRequestBuilder(private val comicId: String, private val sectionId: String, private val withPermission: Boolean, private val sectionIds: ArrayList<String>, private val type: Int) : Function1<ToServiceMsg.Builder<SQueryComicSectionBuyInfoReq>, Unit> {
    override fun invoke(builder: ToServiceMsg.Builder<SQueryComicSectionBuyInfoReq>) {
        builder.setCmd("comic_basic_operate_mt_svr/QueryComicSectionBuyInfo")
        // The five constructor values go into the packet in the order they are declared.
        builder.setRequestPacket(SQueryComicSectionBuyInfoReq(comicId, sectionId, withPermission, sectionIds, type))
    }
}
