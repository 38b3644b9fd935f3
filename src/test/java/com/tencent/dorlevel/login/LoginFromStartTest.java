package com.tencent.dorlevel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.account.core.AccountDBStore;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.mine.MineTabCache;
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** From home, the Me tab's sign-in: QQ hands back the user's choice, the backend signs the account in, it is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class LoginFromStartTest {
    @Test
    public void qqSignInFromTheMeTabIsKept() throws Exception {
        // The device is on Wi-Fi (sign-in asks for a connected network first); this host leaves the
        // network info it reports uninitialised, so its fields are set as a device's Wi-Fi reports them.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        ReflectionHelpers.setField(wifi, "mNetworkType", ConnectivityManager.TYPE_WIFI);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ReflectionHelpers.setField(wifi, "mState", NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mDetailedState", NetworkInfo.DetailedState.CONNECTED);
        ReflectionHelpers.setField(wifi, "mIsAvailable", true);
        NavigationActivity home = AppStart.home();
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(4).getCustomView().performClick();
        AppStart.idle();
        assertEquals(4, tabs.getSelectedTabPosition());
        assertFalse(AccountUtil.LoginState.isLogin());

        // The Me tab's sign-in entry (MineTabClickUtil.showLoginDiLogUtil -> AccountUtil.login) opens the login
        // dialog; QQ answers with the user's choice, given here.
        LoginManager.login(home);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog);
        Tencent.loginReply = new JSONObject().put("ret", 0).put("openid", "qq-open-1")
                .put("access_token", "qq-access-1").put("expires_in", 7776000).put("pf", "qq-open-1");
        dialog.findViewById(R.id.login_qq).performClick();
        for (int i = 0; i < 40 && MineTabCache.INSTANCE.getProfileInfoData() == null; i++) {
            AppStart.idle();
        }

        Account account = AccountUtil.LoginState.getAccount();
        assertTrue(account instanceof QQAccount);
        assertTrue(AccountUtil.LoginState.isLogin());
        assertTrue(AccountUtil.LoginState.getUid() > 0);
        assertFalse(AccountUtil.LoginState.getAccessToken().isEmpty());
        assertFalse(dialog.isShowing());
        Account stored = AccountDBStore.Companion.getInstance(home).getAccount();
        assertEquals(AccountUtil.LoginState.getUid(), stored.getUin());
        assertEquals(AccountUtil.LoginState.getAccessToken(), stored.getToken());

        // The Me tab reloads on the login and holds the signed-in user's profile from the backend.
        ProfileInfoData profile = MineTabCache.INSTANCE.getProfileInfoData();
        assertEquals(AccountUtil.LoginState.getUid(), profile.getUin());
        assertEquals("User" + profile.getUin(), profile.getName());
        assertEquals(1, profile.getUserStatus());
    }
}
