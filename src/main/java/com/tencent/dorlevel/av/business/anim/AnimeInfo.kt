package com.tencent.dorlevel.av.business.anim

import com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoSummaryInfoRsp

/**
 * The summary of an anime, from the server's GetVideoSummaryInfo answer.
 */
class AnimeInfo(val rsp: GetVideoSummaryInfoRsp) {
    val animeId: String = rsp.id ?: ""
    val title: String? = rsp.name
    val type: Int = rsp.type
}
