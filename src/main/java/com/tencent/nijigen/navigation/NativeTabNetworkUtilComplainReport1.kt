/*
 * Unwraps a complain-report reply envelope, passing the SCountComplainRsp payload on so later
 * stream stages read ret directly.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.wns.protocols.community.SCountComplainRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object NativeTabNetworkUtilComplainReport1 : Function<FromServiceMsg<SCountComplainRsp>, SCountComplainRsp> {
    override fun apply(t: FromServiceMsg<SCountComplainRsp>): SCountComplainRsp {
        return t.data
    }
}
