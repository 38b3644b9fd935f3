/*
 * Unwraps a read-status response message to its SGetGuestReadStatusRsp body, which is all that
 * later stream steps receive from this mapper.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.wns.protocols.community.SGetGuestReadStatusRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

internal object ReadStatusResultMapper : Function<FromServiceMsg<SGetGuestReadStatusRsp>, SGetGuestReadStatusRsp> {
    override fun apply(it: FromServiceMsg<SGetGuestReadStatusRsp>): SGetGuestReadStatusRsp = it.response
}
