package com.tencent.dorlevel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.account.core.AccountDBStore;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.router.Router;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signed in with QQ, the user follows a link naming another account: the app asks to switch, logs the old
 * account out (its stored ticket is cleared), signs the new one in and keeps it, then opens the link's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SwitchAccountFromStartTest {
    @After
    public void forgetTheQqUser() {
        System.clearProperty(Tencent.OPENID_PROPERTY);
    }

    @Test
    public void linkForAnotherAccountSwitchesTheSignedInAccount() throws Exception {
        NavigationActivity home = AppStart.home();

        LoginManager.login(home);
        System.setProperty(Tencent.OPENID_PROPERTY, "qq-open-a");
        ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
        AppStart.waitFor(() -> AccountUtil.LoginState.isLogin());
        long first = AccountUtil.LoginState.getUid();
        String firstToken = AccountUtil.LoginState.getAccessToken();
        assertTrue(first > 0);

        // A link for another QQ user opens the switch dialog; the user confirms, QQ answers as that user.
        Router.INSTANCE.buildRelative("search?bd_uid=" + (first + 1000) + "&bd_utype=0", null).go(home);
        AppStart.idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof SwitchAccountDialog);
        assertTrue(((TextView) ask.findViewById(R.id.switch_account_message)).getText().length() > 0);
        System.setProperty(Tencent.OPENID_PROPERTY, "qq-open-b");
        ask.findViewById(R.id.switch_account_right_btn).performClick();
        AppStart.waitFor(() -> AccountUtil.LoginState.isLogin() && AccountUtil.LoginState.getUid() != first);

        Account now = AccountUtil.LoginState.getAccount();
        assertTrue(now instanceof QQAccount);
        assertNotEquals(first, now.getUin());
        assertNotEquals(firstToken, now.getToken());
        Account stored = AccountDBStore.Companion.getInstance(home).getAccount();
        assertEquals(now.getUin(), stored.getUin());
        assertEquals(now.getToken(), stored.getToken());
        assertTrue(!ask.isShowing());

        // The held link goes on to its page.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertTrue(String.valueOf(open), open != null && open.getComponent().getClassName().contains("Search"));
    }
}
