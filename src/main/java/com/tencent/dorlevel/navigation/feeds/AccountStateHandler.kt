/*
 * Reacts to a login or logout on a FeedsFragment by calling the fragment's own sign-in and welfare
 * icon methods; any other change type does nothing.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.event.GlobalEventManager.AccountChangeType
import com.tencent.dorlevel.event.GlobalEventManager.AccountState
import com.tencent.dorlevel.utils.LogUtil

object AccountStateHandler : (FeedsFragment, AccountState) -> Unit {

    override fun invoke(fragment: FeedsFragment, state: AccountState) {
        when (state.type) {
            AccountChangeType.LOGIN -> {
                // After login, sign-in state is fetched only if the welfare guide has already been
                // shown.
                if (fragment.mGuideUtils.hasShownWelfareGuide) {
                    LogUtil.d("FeedsFragment", "receive login event. start to fetch sign in state.")
                    fragment.getSignInInfo()
                }
            }
            AccountChangeType.LOGOUT -> {
                if (fragment.needShowSignInGuide) {
                    // Cleared first, so a repeated logout skips the icon rebuild.
                    fragment.needShowSignInGuide = false
                    fragment.initWelfareCenterIcon()
                }
            }
            else -> {
                // ignore.
            }
        }
    }
}
