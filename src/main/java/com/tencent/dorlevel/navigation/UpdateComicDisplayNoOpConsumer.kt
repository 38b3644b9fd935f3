package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.comic_center.UpdateComicDisplayRsp
import io.reactivex.functions.Consumer

/**
 * Ignores the response of a comic display update.
 */
object UpdateComicDisplayNoOpConsumer : Consumer<UpdateComicDisplayRsp> {
    /**
     * Never reads the response, so its contents have no effect.
     */
    override fun accept(t: UpdateComicDisplayRsp) = Unit
}
