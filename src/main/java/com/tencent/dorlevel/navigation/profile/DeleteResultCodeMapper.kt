/*
 * Reduces a delete response to its ret code, so later steps only see the integer result.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.wns.protocols.community.SDelRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

object DeleteResultCodeMapper : Function<FromServiceMsg<SDelRsp>, Int> {
    override fun apply(t: FromServiceMsg<SDelRsp>): Int {
        return t.data.ret
    }
}
