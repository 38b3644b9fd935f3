/*
 * RxJava mapping step that unwraps a service reply by returning its data field, so downstream
 * operators see only the payload.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.wns.protocols.community.SQuerySignInRewardStateRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object SignInRewardStateMapper : Function<FromServiceMsg<SQuerySignInRewardStateRsp>, SQuerySignInRewardStateRsp> {

    override fun apply(it: FromServiceMsg<SQuerySignInRewardStateRsp>): SQuerySignInRewardStateRsp {
        return it.data
    }
}
