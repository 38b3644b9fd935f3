/*
 * Handles account-state events for a BoodoAnimPlayerView passed in on each call; as a singleton
 * object it keeps no state of its own.
 */
package com.tencent.dorlevel.anim

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.GlobalEventManager.AccountState

internal object BoodoAnimPlayerViewAccountChange : (BoodoAnimPlayerView, AccountState) -> Unit {
    /**
     * The view comes in as the first argument, so this single object can serve every player view.
     */
    override fun invoke(subscribeAccountChange: BoodoAnimPlayerView, state: AccountState) {
        when (state.type) {
            // Only LOGIN runs the controller's pending work; LOGOUT deliberately does nothing.
            GlobalEventManager.AccountChangeType.LOGIN -> subscribeAccountChange.controller.doPendingWork()
            GlobalEventManager.AccountChangeType.LOGOUT -> {

            }
        }
    }
}
