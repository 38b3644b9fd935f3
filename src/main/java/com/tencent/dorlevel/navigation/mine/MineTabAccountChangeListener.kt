/*
 * Refreshes a mine tab fragment on login or logout while it is attached, after logging the current
 * uid and event type.
 */
package com.tencent.dorlevel.navigation.mine

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.LogUtil

/**
 * refreshes the mine tab when the user logs in or out
 */
internal object MineTabAccountChangeListener: (MineTabFragment, GlobalEventManager.AccountState) -> Unit {
    override fun invoke(host: MineTabFragment, it: GlobalEventManager.AccountState) {
        // Events that arrive while the fragment is detached or not added are dropped without
        // logging.
        if (!host.isDetached && host.isAdded) {
            LogUtil.d("MineTabFragment",
                    "init subscribeAccountChange uid = ${AccountUtil.getUid()} , it.type = ${it.type}")
            if (it.type == GlobalEventManager.AccountChangeType.LOGIN || it.type == GlobalEventManager.AccountChangeType.LOGOUT) {
                host.onRefresh()
            }
        }
    }

}
