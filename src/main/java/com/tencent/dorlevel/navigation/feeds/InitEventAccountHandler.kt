package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.event.GlobalEventManager

/**
 * Refreshes the collected data of the feeds page when the account logs in or out.
 */
internal object InitEventAccountHandler : (ACFeedsFragment, GlobalEventManager.AccountState) -> Unit {

    override fun invoke(receiver: ACFeedsFragment, accountState: GlobalEventManager.AccountState) {
        when (accountState.type) {
            GlobalEventManager.AccountChangeType.LOGIN -> {
                receiver.refreshCollectData()
                // After login the lead-login item is removed. Logout only refreshes collected data
                // and does not add that item back. Other change types are ignored.
                receiver.addOrRemoveLeadLoginItem(false)
            }
            GlobalEventManager.AccountChangeType.LOGOUT -> {
                receiver.refreshCollectData()
            }
            else -> {
            }
        }
    }
}
