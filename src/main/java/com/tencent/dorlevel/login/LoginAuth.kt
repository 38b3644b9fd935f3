/*
 * Logs an account in according to its concrete type and records the outcome locally. execute picks
 * the QQ, WeChat or visitor flow from AuthHelper and calls dispatchLogin on each emitted item.
 * dispatchLogin then either saves the account and broadcasts an AccountState event, or deletes the
 * account from the store.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.account.AccountManager
import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.account.login.QQAccount
import com.tencent.dorlevel.account.login.VisitorAccount
import com.tencent.dorlevel.account.login.WXAccount
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.GlobalEventManager.AccountState
import com.tencent.dorlevel.event.GlobalEventManager.AccountStateType
import com.tencent.dorlevel.wns.Usecase
import io.reactivex.Observable

class LoginAuth(var account: Account?, var revertAccountDelete: Int = 0) : Usecase<Account>() {
    override fun execute(): Observable<Account> {
        return when (account) {
            is QQAccount -> {
                AuthHelper.instance.loginByQQ(account as QQAccount, revertAccountDelete)
                        .doOnNext {
                            dispatchLogin(AccountStateType.LOGIN)
                        }
                        .compose(applySchedulers())
            }
            is WXAccount -> {
                AuthHelper.instance.loginByWX(account as WXAccount, revertAccountDelete)
                        .doOnNext {
                            dispatchLogin(AccountStateType.LOGIN)
                        }
                        .compose(applySchedulers())
            }
            is VisitorAccount -> {
                AuthHelper.instance.loginByVisitor(account as VisitorAccount)
                        .doOnNext {
                            dispatchLogin(AccountStateType.VISITOR_LOGIN)
                        }
                        .compose(applySchedulers())
            }
            else -> {
                // A null account or any other account type yields an Observable that completes
                // without emitting, so dispatchLogin never runs and nothing is stored or
                // broadcast.
                Observable.empty()
            }
        }
    }

    private fun dispatchLogin(type: GlobalEventManager.AccountChangeType) {
        val current = account
        // This reads the account property rather than the emitted item. With state 0 the account
        // is saved as current, and only LOGIN, not VISITOR_LOGIN, increments the login count. Any
        // other state, for example 1, deletes the account from storage and sends no event.
        if (current != null && current.state == 0) {
            AccountUtil.setAccount(current, true)
            if (type == AccountStateType.LOGIN) {
                AccountUtil.addLoginCount()
            }
            GlobalEventManager.dispatch(AccountState(type, current))
        } else {
            this.account?.let { AccountManager.storeProvider.invoke().delAccount(it) }
        }
    }
}
