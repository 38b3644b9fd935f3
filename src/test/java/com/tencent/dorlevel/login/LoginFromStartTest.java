package com.tencent.dorlevel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.account.core.AccountDBStore;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.mine.MineTabCache;
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * From home, the Me tab's sign-in: QQ hands back the user's choice, the backend signs the account in, it is kept;
 * the Me tab then shows the user in its header and opens its entries' pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class LoginFromStartTest {
    @Test
    public void qqSignInFromTheMeTabIsKept() throws Exception {
        NavigationActivity home = AppStart.home();
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(4).getCustomView().performClick();
        AppStart.idle();
        assertEquals(4, tabs.getSelectedTabPosition());
        assertFalse(AccountUtil.LoginState.isLogin());

        // The Me tab shows its QQ sign-in button with its word, and the terms' box the user ticks first;
        // QQ answers for its signed-in user (the stand-in's default user).
        View root = home.getWindow().getDecorView();
        layOut(root);
        View qq = root.findViewById(R.id.login_qq);
        assertTrue(qq.isShown() && qq.getWidth() > 0 && qq.getHeight() > 0);
        assertFalse(((TextView) ((ViewGroup) qq).getChildAt(0)).getText().toString().isEmpty());
        root.findViewById(R.id.userProtocolSwitch).performClick();
        qq.performClick();
        AppStart.waitFor(() -> MineTabCache.INSTANCE.getProfileInfoData() != null);

        Account account = AccountUtil.LoginState.getAccount();
        assertTrue(account instanceof QQAccount);
        assertTrue(AccountUtil.LoginState.isLogin());
        assertTrue(AccountUtil.LoginState.getUid() > 0);
        assertFalse(AccountUtil.LoginState.getAccessToken().isEmpty());
        Account stored = AccountDBStore.Companion.getInstance(home).getAccount();
        assertEquals(AccountUtil.LoginState.getUid(), stored.getUin());
        assertEquals(AccountUtil.LoginState.getAccessToken(), stored.getToken());

        // The Me tab reloads on the login and holds the signed-in user's profile from the backend.
        ProfileInfoData profile = MineTabCache.INSTANCE.getProfileInfoData();
        assertEquals(AccountUtil.LoginState.getUid(), profile.getUin());
        assertEquals("User" + profile.getUin(), profile.getName());
        assertEquals(1, profile.getUserStatus());

        // Its header shows the user's name and counts in place of the sign-in button, and its "help" entry opens
        // that page (the hybrid feedback page).
        TextView name = null;
        TextView help = null;
        for (int i = 0; i < 40 && (name == null || help == null || !name.isShown()); i++) {
            AppStart.idle();
            layOut(root);
            name = root.findViewById(R.id.mine_tab_user_name);
            help = find(root, home.getString(R.string.mine_tab_item_help));
        }
        assertEquals(profile.getName(), name.getText().toString());
        assertTrue(name.isShown() && name.getWidth() > 0);
        assertTrue(root.findViewById(R.id.mine_tab_fans_container).getHeight() > 0);
        assertFalse(root.findViewById(R.id.login_qq).isShown());
        ((View) help.getParent()).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(HybridActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.toUri(0), open.toUri(0).contains("feedback"));
    }

    @Test
    public void qqSignInLeftByTheUserKeepsTheVisitor() {
        NavigationActivity home = AppStart.home();
        boolean[] cancelled = {false};
        LoginManager.login(home, null, LoginSource.FROM_UNKNOWN, new LoginDialog.LoginCallback() {
            @Override
            public void onLoginCancel() {
                cancelled[0] = true;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The user leaves QQ's sign-in page.
        System.setProperty(Tencent.CANCEL_PROPERTY, "true");
        try {
            dialog.findViewById(R.id.login_qq).performClick();
            AppStart.idle();
        } finally {
            System.clearProperty(Tencent.CANCEL_PROPERTY);
        }
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
        assertFalse(AccountUtil.LoginState.isLogin());
    }

    /** Lays the window out at a phone's size. */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The text view under view reading text, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
