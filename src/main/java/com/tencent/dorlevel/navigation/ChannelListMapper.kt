/*
 * Unwraps a WNS response message to its subscribe-tab payload, so later stages of the stream
 * receive only the response body.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object ChannelListMapper : Function<FromServiceMsg<SGetSubscribeTabRsp>, SGetSubscribeTabRsp> {

    override fun apply(t: FromServiceMsg<SGetSubscribeTabRsp>): SGetSubscribeTabRsp {
        return t.data
    }
}
