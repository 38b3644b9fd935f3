/*
 * Unwraps the follow response body from the service message so the consumers downstream get the
 * SFollowRsp directly.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SFollowRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

internal object FollowRspMapper : Function<FromServiceMsg<SFollowRsp>, SFollowRsp> {

    override fun apply(t: FromServiceMsg<SFollowRsp>): SFollowRsp {
        return t.data
    }

}
