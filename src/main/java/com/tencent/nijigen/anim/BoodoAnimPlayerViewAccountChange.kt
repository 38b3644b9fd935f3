package com.tencent.nijigen.anim

import com.tencent.nijigen.event.GlobalEventManager
import com.tencent.nijigen.event.GlobalEventManager.AccountState

internal object BoodoAnimPlayerViewAccountChange : (BoodoAnimPlayerView, AccountState) -> Unit {
    override fun invoke(subscribeAccountChange: BoodoAnimPlayerView, state: AccountState) {
        when (state.type) {
            // Only LOGIN runs the controller's pending work; LOGOUT deliberately does nothing.
            GlobalEventManager.AccountChangeType.LOGIN -> subscribeAccountChange.controller.doPendingWork()
            GlobalEventManager.AccountChangeType.LOGOUT -> {

            }
        }
    }
}
