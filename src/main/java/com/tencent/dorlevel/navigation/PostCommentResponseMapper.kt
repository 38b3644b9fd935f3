/*
 * Unwraps the SPostCommentRsp payload from a WNS reply for consumers typed on the bare response.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.comic_center.SPostCommentRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

object PostCommentResponseMapper : Function<FromServiceMsg<SPostCommentRsp>, SPostCommentRsp> {
    override fun apply(it: FromServiceMsg<SPostCommentRsp>): SPostCommentRsp = it.data
}
