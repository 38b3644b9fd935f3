package com.tencent.dorlevel.login;

import com.tencent.dorlevel.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.account.core.AccountDBStore;
import com.tencent.dorlevel.account.login.VisitorAccount;
import com.tencent.dorlevel.account.login.WXAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import backend.BackendRule;
import io.reactivex.observers.TestObserver;

/** Visitor sign-in through AuthHelper against the stand-in backend, then kept in the account store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.AttachedApplication.class)
public class AuthHelperTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void visitorLoginIsKeptInTheAccountStore() {
        TestObserver<VisitorAccount> observer = AuthHelper.Companion.getInstance()
                .loginByVisitor(new VisitorAccount()).test();
        observer.awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertValueCount(1).assertComplete();
        VisitorAccount signedIn = observer.values().get(0);
        assertTrue(signedIn.getUin() > 0);
        assertFalse(signedIn.getToken().isEmpty());

        AccountDBStore store = AccountDBStore.Companion.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(store.saveAccount(signedIn));
        Account stored = store.getAccount();
        assertTrue(stored instanceof VisitorAccount);
        assertEquals(signedIn.getUin(), stored.getUin());
        assertEquals(signedIn.getToken(), stored.getToken());
        assertEquals(signedIn.getExpire(), stored.getExpire());
    }

    @Test
    public void aReturningWeChatUserIsSignedInToTheSameAccount() {
        long first = signInByWeChat("wx-returning").getUin();
        assertTrue(first > 0);
        assertEquals(first, signInByWeChat("wx-returning").getUin());
    }

    /** A WeChat user the app already knows by openId, as a stored account signs in again. */
    private static WXAccount signInByWeChat(String openId) {
        WXAccount account = new WXAccount();
        account.setOpenId(openId);
        account.setSessionKey("wx-access-token");
        return AuthHelper.Companion.getInstance().loginByWX(account, 0).timeout(10, TimeUnit.SECONDS).blockingFirst();
    }
}
