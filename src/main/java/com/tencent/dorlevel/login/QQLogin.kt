/*
 * Wraps AuthHelper.loginByQQ as a Usecase: execute() returns an Observable that stores each
 * emitted account via AccountUtil.setAccount(..., true) before passing it downstream.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.account.login.QQAccount
import com.tencent.dorlevel.wns.Usecase

import io.reactivex.Observable

class QQLogin(qqAccount: QQAccount) : Usecase<QQAccount>(){
    var count: QQAccount = qqAccount

    override fun execute(): Observable<QQAccount> {
        return AuthHelper.instance.loginByQQ(count)
                .compose(applySchedulers())
                .doOnNext { monitor ->
                    AccountUtil.setAccount(monitor, true)
                }
                .compose(applySchedulers())
    }
}
