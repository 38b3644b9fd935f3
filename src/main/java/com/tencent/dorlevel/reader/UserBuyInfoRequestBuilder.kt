/*
 * Builds a QueryUserBuyInfo request that asks about the given section ids of one comic.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyReqInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoReq
import com.tencent.wns.ToServiceMsg

class UserBuyInfoRequestBuilder(private val comicId: String, private val sectionIds: ArrayList<String>) : Function1<ToServiceMsg.Builder<SQueryUserBuyInfoReq>, Unit> {

    override fun invoke(builder: ToServiceMsg.Builder<SQueryUserBuyInfoReq>) {
        builder.setCmd("comic_basic_operate_mt_svr/QueryUserBuyInfo")

        val list = ArrayList<SComicBuyReqInfo>()
        // The request takes a list, but here it always holds exactly one entry, which pairs this
        // comicId with all the sectionIds.
        list += SComicBuyReqInfo(comicId, sectionIds)
        builder.setRequestPacket(SQueryUserBuyInfoReq(list))
    }
}
