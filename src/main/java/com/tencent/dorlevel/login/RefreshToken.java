/*
 * Refreshes the token of one fixed account through AuthHelper, then composes the result with
 * applySchedulers. The consumer it registers logs the account and decides whether the refresh may
 * change the current session. If so, it saves the account through AccountUtil and broadcasts a
 * REFRESH_TOKEN account change.
 */
package com.tencent.dorlevel.login;

import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.event.GlobalEventManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.Usecase;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class RefreshToken extends Usecase<Account> {
    private final Account account;
    
    @Override
    public Observable<Account> execute() {
        Observable observable = AuthHelper.Companion.getInstance().refreshToken(account).a(new Consumer<Account>() {
            @Override
            public final void accept(Account account) {
                // Current uid 0 means update. Current 100 with a refreshed 100 means update.
                // Current 100 with a refreshed 200 is skipped, and a negative current uid never
                // matches.
                LogUtil.INSTANCE.d("RefreshToken",
                        RefreshToken.this.getAccount() + ", current account: " + AccountUtil.INSTANCE.getAccount());
                // Only update when no account is set or the refreshed account is the current one
                if (AccountUtil.INSTANCE.getUid() == 0L || AccountUtil.INSTANCE.getUid() > 0L
                        && AccountUtil.INSTANCE.getUid() == RefreshToken.this.getAccount().getUid()) {
                    // The use case's own account is saved, not the consumer's argument.
                    AccountUtil.INSTANCE.setAccount(RefreshToken.this.getAccount(), true);
                    GlobalEventManager.INSTANCE.notifyAccountChanged(new GlobalEventManager.AccountState(GlobalEventManager.AccountChangeType.REFRESH_TOKEN,
                            null, 2, null));
                }
            }
        }).compose(applySchedulers());
        return observable;
    }
    
    public final Account getAccount() {
        return account;
    }
    
    public RefreshToken(Account account) {
        super();
        this.account = account;
    }
}
