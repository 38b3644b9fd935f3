/*
 * Extracts the UpdateComicDisplayRsp payload from a WNS reply, producing the type that
 * UpdateComicDisplayNoOpConsumer accepts.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.comic_center.UpdateComicDisplayRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

object UpdateComicDisplayResponseMapper : Function<FromServiceMsg<UpdateComicDisplayRsp>, UpdateComicDisplayRsp> {
    override fun apply(t: FromServiceMsg<UpdateComicDisplayRsp>): UpdateComicDisplayRsp = t.data
}
