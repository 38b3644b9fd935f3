/*
 * Unwraps a merge response message to its response body, so later steps work with the SMergeRsp
 * alone.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.wns.protocols.community.SMergeRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

internal object MergeResultMapper : Function<FromServiceMsg<SMergeRsp>, SMergeRsp> {
    override fun apply(it: FromServiceMsg<SMergeRsp>): SMergeRsp = it.response
}
