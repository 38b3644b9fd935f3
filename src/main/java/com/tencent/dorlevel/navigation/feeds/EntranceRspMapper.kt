/*
 * Pulls the entrance response out of a service message, for use as an RxJava mapping step.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

/**
 * Extracts the entrance response from the service message.
 */
object EntranceRspMapper : Function<FromServiceMsg<SGetEntranceRsp>, SGetEntranceRsp> {

    override fun apply(fromServiceMsg: FromServiceMsg<SGetEntranceRsp>): SGetEntranceRsp {
        // Passes the message's data through as it is.
        return fromServiceMsg.data
    }
}
