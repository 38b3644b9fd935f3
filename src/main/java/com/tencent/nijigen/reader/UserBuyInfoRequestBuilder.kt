/*
 * Fills a WNS request builder for the QueryUserBuyInfo command. The request packet holds a single
 * SComicBuyReqInfo that pairs the comic id with the given chapter ids.
 */
package com.tencent.nijigen.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyReqInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoReq
import com.tencent.wns.ToServiceMsg

class UserBuyInfoRequestBuilder(private val mangaId: String, private val chapterIds: ArrayList<String>) : Function1<ToServiceMsg.Builder<SQueryUserBuyInfoReq>, Unit> {

    override fun invoke(builder: ToServiceMsg.Builder<SQueryUserBuyInfoReq>) {
        builder.setCmd("comic_basic_operate_mt_svr/QueryUserBuyInfo")
        arrayListOf<SComicBuyReqInfo>().apply {
            add(SComicBuyReqInfo(mangaId, chapterIds))
        }.let(::SQueryUserBuyInfoReq).let(builder::setRequestPacket)
    }
}
