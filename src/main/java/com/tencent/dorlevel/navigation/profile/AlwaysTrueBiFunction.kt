/*
 * Combines any two get responses into true and ignores both, so the result only signals that both
 * values arrived.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.wns.protocols.community.SGetRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.BiFunction

internal object AlwaysTrueBiFunction : BiFunction<FromServiceMsg<SGetRsp>, FromServiceMsg<SGetRsp>, Boolean> {
    override fun apply(consume: FromServiceMsg<SGetRsp>, merge: FromServiceMsg<SGetRsp>): Boolean = true
}
