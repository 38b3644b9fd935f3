/*
 * Installs an account that was already read, then announces a LOGIN change through
 * GlobalEventManager; it is built to be posted as a Runnable.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.event.GlobalEventManager

/**
 * 后台线程从数据库中读取账户信息，读取完成后，调用UI线程登录账号
 */
class AccountLoginTask : Runnable {
    private val accountFromDB: Account
    constructor(account: Account) {
        this.accountFromDB = account
    }

    override fun run() {
        AccountUtil.setAccount(accountFromDB, false)
        // The account is set first, so anything reacting to this LOGIN event can already read it.
        GlobalEventManager.notifyAccountChanged(GlobalEventManager.AccountState(GlobalEventManager.AccountChangeType.LOGIN))
    }
}
