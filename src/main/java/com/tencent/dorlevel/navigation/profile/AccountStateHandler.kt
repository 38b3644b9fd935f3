/*
 * Reacts to account state events for the history fragment: it ignores a fragment that is detached
 * or not added, logs the current uid with the event type, and refreshes the fragment with that
 * uid.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.event.GlobalEventManager.AccountState
import com.tencent.dorlevel.event.GlobalEventManager.AccountStateType
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.LogUtil

internal object AccountStateHandler : (ProfileHistoryFragment, AccountState) -> Unit {
    override fun invoke(fragment: ProfileHistoryFragment, state: AccountState) {
        // Returning here keeps update from reaching a fragment that has no host.
        if (fragment.isDetached || fragment.isAdded.not()) {
            return
        }
        val builder = StringOptimizer.obtainStringBuilder()
            .append("init subscribeAccountChange uid = ")
            .append(AccountUtil.LoginState.uid)
            .append(" , it.type = ")
            .append(state.type)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("ProfileHistoryFragment", builder.toString())
        // Only login and logout trigger a refresh, because they change the uid; every other type
        // is just logged.
        if (state.type == AccountStateType.LOGIN || state.type == AccountStateType.LOGOUT) {
            fragment.update(AccountUtil.LoginState.uid)
        }
    }
}
