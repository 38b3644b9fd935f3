/*
 * Sends two animation queries over WNS and hands back each reply's payload as an RxJava
 * Observable. Each method builds a request from a service command and a packet, logs a debug line,
 * sends it through the shared WnsClient instance, then maps the reply to its data field. No state
 * is kept between calls.
 */
package com.tencent.dorlevel.av.business.anim

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoContentListReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoContentListRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoSummaryInfoReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoSummaryInfoRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable

object BoodoAnimeHandler {
    const val TAG = "BoodoAnimeHandler"

    /**
     * The start and end values go into the packet unchanged and both default to 0.
     */
    internal fun fetchAnimationSectionList(animationId: String, start: Int = 0, end: Int = 0): Observable<GetVideoContentListRsp> {
        val request = ToServiceMsg.build<GetVideoContentListReq> {
            cmd = "comic_basic_operate_mt_svr/GetVideoContentList"
            requestPacket = GetVideoContentListReq(animationId, start, end)
        }
        LogUtil.debug(TAG, "[animation] send wns request to get animation section list.")
        // Mapping to it.data means subscribers get only the typed response, not the reply wrapper.
        return WnsClient.INSTANCE.sendWnsRequest(request, GetVideoContentListRsp::class.java).map {
            it.data
        }
    }

    internal fun fetchAnimationSummaryInfo(animationId: String): Observable<GetVideoSummaryInfoRsp> {
        val request = ToServiceMsg.build<GetVideoSummaryInfoReq> {
            cmd = "comic_basic_operate_mt_svr/GetVideoSummaryInfo"
            // The second packet field is always sent as 0, so callers cannot set it.
            requestPacket = GetVideoSummaryInfoReq(animationId, 0)
        }
        LogUtil.debug(TAG, "[animation] send wns request to get animation summary info.")
        return WnsClient.INSTANCE.sendWnsRequest(request, GetVideoSummaryInfoRsp::class.java).map {
            it.data
        }
    }
}
