/*
 * Maps a follow reply envelope to its payload's ret code, so downstream consumers see only that
 * integer.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.wns.protocols.community.SMessFollowRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object NativeTabNetworkUtilBatchFollow1 : Function<FromServiceMsg<SMessFollowRsp>, Int> {
    override fun apply(t: FromServiceMsg<SMessFollowRsp>): Int {
        return t.data.ret
    }

}
