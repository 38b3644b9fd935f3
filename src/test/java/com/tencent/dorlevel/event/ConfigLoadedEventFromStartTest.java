package com.tencent.dorlevel.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginDialog;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.widget.DriverDialog;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * A visitor taps home's publish tab and signs in with QQ: the sign-in refreshes the configs, and the common config's
 * "loaded" event, posted on the app's RxBus, reaches home's subscriber, which opens the publish dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ConfigLoadedEventFromStartTest {
    @After
    public void forgetTheQqUser() {
        System.clearProperty(Tencent.OPENID_PROPERTY);
    }

    @Test
    public void configLoadedEventOpensThePublishDialogAfterSignIn() throws Exception {
        // The device is on Wi-Fi (sign-in asks for a connected network first).
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        ReflectionHelpers.setField(wifi, "mNetworkType", ConnectivityManager.TYPE_WIFI);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ReflectionHelpers.setField(wifi, "mState", NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mDetailedState", NetworkInfo.DetailedState.CONNECTED);
        ReflectionHelpers.setField(wifi, "mIsAvailable", true);
        NavigationActivity home = AppStart.home();
        assertFalse(AccountUtil.LoginState.isLogin());
        // The storage permission the app asks for after the privacy terms.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();

        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(2).getCustomView().performClick();
        AppStart.idle();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(login), login instanceof LoginDialog);
        System.setProperty(Tencent.OPENID_PROPERTY, "qq-open-bus");
        login.findViewById(R.id.login_qq).performClick();
        for (int i = 0; i < 60 && !(ShadowDialog.getLatestDialog() instanceof DriverDialog); i++) {
            AppStart.idle();
        }

        assertTrue(AccountUtil.LoginState.isLogin());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(shown), shown instanceof DriverDialog);
        assertTrue(shown.isShowing());
    }
}
