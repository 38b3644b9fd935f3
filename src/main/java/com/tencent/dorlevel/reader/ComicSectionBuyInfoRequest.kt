/*
 * Configures a WNS message builder for the section buy-info query. Each invocation sets the
 * service command and a new request packet, both taken from values fixed at construction, so one
 * instance always builds the same request.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyReqInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicSectionBuyInfoReq
import com.tencent.wns.ToServiceMsg

/**
 * Fills a WNS request builder for the section buy-info query.
 */
class ComicSectionBuyInfoRequest(
        private val comicId: String,
        private val sectionId: String,
        private val requestAdStrategy: Boolean,
        private val comicInfoList: ArrayList<SComicBuyReqInfo>,
        private val jumpTipStrategy: Int
) : Function1<ToServiceMsg.Builder<SQueryComicSectionBuyInfoReq>, Unit> {
    override fun invoke(reqInfo: ToServiceMsg.Builder<SQueryComicSectionBuyInfoReq>) {
        reqInfo.setCmd("comic_basic_operate_mt_svr/QueryComicSectionBuyInfo")
        // The arguments are positional, so they must stay in the request type's order: comic,
        // section, ad flag, buy list, jump-tip strategy.
        reqInfo.setRequestPacket(
                SQueryComicSectionBuyInfoReq(comicId, sectionId,
                        requestAdStrategy, comicInfoList, jumpTipStrategy)
        )
    }
}
