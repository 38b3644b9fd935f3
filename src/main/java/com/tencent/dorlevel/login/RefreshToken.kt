/*
 * Refreshes an account's token through AuthHelper. On each emitted item it stores the account and
 * broadcasts a REFRESH_TOKEN event, but only when no uid is set or the refreshed account matches
 * the current one.
 */
package com.tencent.dorlevel.login

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.GlobalEventManager.AccountState
import com.tencent.dorlevel.event.GlobalEventManager.AccountStateType
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.Usecase
import io.reactivex.Observable

class RefreshToken constructor(val account: Account) : Usecase<Account>() {

    override fun execute(): Observable<Account> {
        return AuthHelper.instance.refreshToken(account)
                .doOnNext {
                    val builder = StringOptimizer.obtainStringBuilder().append(account)
                            .append(", current account: ").append(AccountUtil.getAccount())
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug("RefreshToken", builder.toString())
                    // 仅在未登录或刷新的是当前登录账号时才保存
                    if (AccountUtil.getUid() == 0L || AccountUtil.getUid() > 0L && AccountUtil.getUid() == account.uin) {
                        AccountUtil.setAccount(account, true)
                        GlobalEventManager.dispatch(AccountState(AccountStateType.REFRESH_TOKEN))
                    }
                }
                .compose(applySchedulers())
    }
}
