/*
 * Reduces a clear response message to the ret field of its response body and drops everything
 * else.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.wns.protocols.community.SClearRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

internal object ClearResultMapper : Function<FromServiceMsg<SClearRsp>, Int> {
    override fun apply(it: FromServiceMsg<SClearRsp>): Int = it.response.ret
}
