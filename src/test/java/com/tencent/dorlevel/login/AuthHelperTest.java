package com.tencent.dorlevel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.account.core.AccountDBStore;
import com.tencent.dorlevel.account.login.VisitorAccount;
import com.tencent.interfaces.ILog;
import com.tencent.wns.WnsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.observers.TestObserver;

/** Visitor sign-in through AuthHelper against the stand-in backend, then kept in the account store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthHelperTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("wns.standin.address", backend.getAddress());
        WnsManager.INSTANCE.setLog(new ILog() {
            @Override
            public void d(String tag, String msg) {
            }

            @Override
            public void e(String tag, String msg) {
            }

            @Override
            public void e(String tag, String msg, Throwable tr) {
            }

            @Override
            public void error(String tag, String msg, Throwable tr) {
            }
        });
    }

    @After
    public void stopBackend() {
        backend.close();
        System.clearProperty("wns.standin.address");
    }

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
}
