/*
 * Unwraps the unfollow response body from the service message so the consumers downstream get the
 * SUnFollowRsp directly.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SUnFollowRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

internal object UnFollowRspMapper : Function<FromServiceMsg<SUnFollowRsp>, SUnFollowRsp> {

    override fun apply(t: FromServiceMsg<SUnFollowRsp>): SUnFollowRsp {
        return t.data
    }

}
