/*
 * Requests animation data over WNS and exposes each reply as an RxJava Observable. Each fetch
 * method builds a ToServiceMsg with a command path and request packet, logs, sends it through
 * WnsClient.INSTANCE, and maps the reply wrapper down to its data payload. The methods share no
 * state and need no call order.
 */
package com.tencent.dorlevel.anim

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.player.GetVideoContentListReq
import com.tencent.dorlevel.wns.protocols.player.GetVideoContentListRsp
import com.tencent.dorlevel.wns.protocols.player.GetVideoSummaryInfoReq
import com.tencent.dorlevel.wns.protocols.player.GetVideoSummaryInfoRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable

object BoodoAnimationHandler {
    const val TAG = "BoodoAnimationHandler"

    /**
     * Both start and end default to 0 and go into the request packet unchanged.
     */
    internal fun fetchAnimationSectionList(animationId: String, start: Int = 0, end: Int = 0): Observable<GetVideoContentListRsp> {
        val toServiceMsg = ToServiceMsg.build {
            cmd = "comic_basic_operate_mt_svr/GetVideoContentList"
            requestPacket = GetVideoContentListReq(animationId, start, end)
        }
        LogUtil.d(TAG, "[animation] send wns request to get animation section list.")
        // The map unwraps the wrapper so subscribers receive only the typed response in data.
        return WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, GetVideoContentListRsp::class.java).map {
            return@map it.data
        }
    }

    internal fun fetchAnimationSummaryInfo(animationId: String): Observable<GetVideoSummaryInfoRsp> {
        val toServiceMsg = ToServiceMsg.build {
            cmd = "comic_basic_operate_mt_svr/GetVideoSummaryInfo"
            // The second request argument is always the fixed value 0.
            requestPacket = GetVideoSummaryInfoReq(animationId, 0)
        }
        LogUtil.d(TAG, "[animation] send wns request to get animation summary info.")
        return WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, GetVideoSummaryInfoRsp::class.java).map {
            return@map it.data
        }
    }
}
