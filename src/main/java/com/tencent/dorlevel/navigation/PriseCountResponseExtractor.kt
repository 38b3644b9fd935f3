/*
 * Maps a received WNS message to its like-count response body, serving as an RxJava Function step.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SCountPriseRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

object PriseCountResponseExtractor : Function<FromServiceMsg<SCountPriseRsp>, SCountPriseRsp> {
    override fun apply(t: FromServiceMsg<SCountPriseRsp>): SCountPriseRsp {
        return t.response
    }
}
