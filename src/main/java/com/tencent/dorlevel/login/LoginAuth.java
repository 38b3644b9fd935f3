/*
 * Logs in one account and broadcasts the login. execute picks the AuthHelper call from the runtime
 * type of the stored account: QQ, WX or visitor. To each call's result it passes a consumer that
 * calls notifyLogin, then composes with applySchedulers. Any other account type, including null,
 * yields an empty observable, so nothing is stored or broadcast. notifyLogin saves the account
 * through AccountUtil and raises the login count for LOGIN only, then notifies GlobalEventManager.
 */
package com.tencent.dorlevel.login;

import com.tencent.dorlevel.account.Login.QQAccount;
import com.tencent.dorlevel.account.Login.VisitorAccount;
import com.tencent.dorlevel.account.Login.WXAccount;
import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.event.GlobalEventManager;
import com.tencent.dorlevel.wns.Usecase;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class LoginAuth extends Usecase<Account> {
    private Account account;
    
    @Override
    public Observable<Account> execute() {
        // The local copy makes the type checks and the chosen cast use the same reference even if
        // setAccount is called meanwhile.
        Account account = this.account;
        Observable observable;
        if (account instanceof QQAccount) {
            observable = AuthHelper.Companion.getInstance().loginByQQ((QQAccount) account).a(new Consumer<QQAccount>() {
                @Override
                public final void accept(QQAccount account) {
                    LoginAuth.this.notifyLogin(GlobalEventManager.AccountChangeType.LOGIN);
                }
            }).compose(applySchedulers());
        } else if (account instanceof WXAccount) {
            observable = AuthHelper.Companion.getInstance().loginByWX((WXAccount) account).a(new Consumer<WXAccount>() {
                @Override
                public final void accept(WXAccount account) {
                    LoginAuth.this.notifyLogin(GlobalEventManager.AccountChangeType.LOGIN);
                }
            }).compose(applySchedulers());
        } else if (account instanceof VisitorAccount) {
            observable = AuthHelper.Companion.getInstance().loginByVisitor((VisitorAccount) account).a(new Consumer<VisitorAccount>() {
                @Override
                public final void accept(VisitorAccount account) {
                    // Visitor logins report VISITOR_LOGIN, which notifyLogin does not count as a
                    // login.
                    LoginAuth.this.notifyLogin(GlobalEventManager.AccountChangeType.VISITOR_LOGIN);
                }
            }).compose(applySchedulers());
        } else {
            observable = Observable.empty();
        }
        return observable;
    }
    
    private final void notifyLogin(GlobalEventManager.AccountChangeType type) {
        // The stored account is the field, not the consumer's argument, so a setAccount call made
        // after execute changes what gets saved and broadcast.
        AccountUtil.INSTANCE.setAccount(account, true);
        if (type == GlobalEventManager.AccountChangeType.LOGIN) {
            AccountUtil.INSTANCE.addLoginCount();
        }
        GlobalEventManager.INSTANCE.notifyAccountChanged(new GlobalEventManager.AccountState(type, account));
    }
    
    public final Account getAccount() {
        return account;
    }
    
    /**
     * The new value only affects later execute calls and any notifyLogin that has not run yet.
     */
    public final void setAccount(Account account) {
        this.account = account;
    }
    
    public LoginAuth(Account account) {
        super();
        this.account = account;
    }
}
