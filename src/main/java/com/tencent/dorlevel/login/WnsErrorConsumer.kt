/*
 * Forwards every WnsEvent it receives to BoodoAccountManager.handleAccountError, unchanged.
 */
package com.tencent.dorlevel.login

import com.tencent.wns.rxbus.WnsEvent
import io.reactivex.functions.Consumer

object WnsErrorConsumer : Consumer<WnsEvent> {
    override fun accept(event: WnsEvent) {
        BoodoAccountManager.handleAccountError(event)
    }
}
