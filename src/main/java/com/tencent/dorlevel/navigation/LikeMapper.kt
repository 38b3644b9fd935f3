/*
 * Unwraps the like response body from the WNS message so the consumers receive an SCountPriseRsp
 * directly.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SCountPriseRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object LikeMapper : Function<FromServiceMsg<SCountPriseRsp>, SCountPriseRsp> {
    override fun apply(t: FromServiceMsg<SCountPriseRsp>): SCountPriseRsp = t.data
}
