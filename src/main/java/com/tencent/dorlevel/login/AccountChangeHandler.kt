/*
 * Forwards each account state change it is invoked with to the given manager's
 * handleAccountChange, unchanged.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.event.GlobalEventManager

object AccountChangeHandler : Function2<BoodoAccountManager, GlobalEventManager.AccountState, Unit> {
    override fun invoke(manager: BoodoAccountManager,
                        state: GlobalEventManager.AccountState) {
        manager.handleAccountChange(state)
    }
}
