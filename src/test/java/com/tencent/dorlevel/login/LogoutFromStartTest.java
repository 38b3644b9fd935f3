package com.tencent.dorlevel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.account.core.AccountDBStore;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.account.login.VisitorAccount;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.mine.MineTabCache;
import com.tencent.dorlevel.splash.SplashJumpUtil;
import com.tencent.tauth.Tencent;
import com.tencent.vas.component.webview.ui.QCWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signed in with QQ (the account and its ticket kept), the user logs out on the account page (the app's web page,
 * whose "log out" goes to the app's bridge): the QQ account and its ticket are cleared, the app is a visitor again
 * and the Me tab shows the signed-out state; the user then signs in with another QQ account, which is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class LogoutFromStartTest {
    @After
    public void forgetTheQqUser() {
        System.clearProperty(Tencent.OPENID_PROPERTY);
    }

    @Test
    public void logOutOnTheAccountPageThenSignInWithAnotherAccount() throws Exception {
        NavigationActivity home = AppStart.home();
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(4).getCustomView().performClick();
        AppStart.idle();

        LoginManager.login(home);
        System.setProperty(Tencent.OPENID_PROPERTY, "qq-open-out");
        ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
        AppStart.waitFor(() -> MineTabCache.INSTANCE.getProfileInfoData() != null);
        Account stored = AccountDBStore.Companion.getInstance(home).getAccount();
        assertTrue(stored instanceof QQAccount);
        assertEquals(AccountUtil.LoginState.getAccessToken(), stored.getToken());
        assertEquals(1, MineTabCache.INSTANCE.getProfileInfoData().getUserStatus());

        // The account page, on the app's domain, and its "log out" as the user taps it.
        Backend backend = Backend.started();
        String url = backend.pageUrl("m." + CookieRefreshHelper.getDomainList().get(0), "account");
        SplashJumpUtil.Companion.toActivePage(home, url);
        AppStart.idle();
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppStart.idle();
        WebView web = (WebView) ((QCWebView) page.getHybridView()).getView();
        String html;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openConnection(backend.webProxy()).getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher logOut = Pattern.compile("href=\"(jsbridge://comicApp/logout[^\"]+)\"").matcher(html);
        assertTrue(logOut.find());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, logOut.group(1)));
        AppStart.waitFor(() -> !AccountUtil.LoginState.isLogin());

        // Signed out: the QQ account and its ticket are gone from the store, the app is the visitor again, the page
        // was answered and the Me tab shows the signed-out state.
        assertFalse(AccountUtil.LoginState.isLogin());
        assertTrue(AccountUtil.LoginState.getAccount() instanceof VisitorAccount);
        Account left = AccountDBStore.Companion.getInstance(home).getAccount();
        assertTrue(String.valueOf(left), left == null || left instanceof VisitorAccount);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("loggedOut"));
        View root = home.getWindow().getDecorView();
        View signIn = null;
        for (int i = 0; i < 40 && (signIn == null || signIn.getVisibility() != View.VISIBLE); i++) {
            AppStart.idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            signIn = root.findViewById(R.id.login_container);
        }
        assertEquals(View.VISIBLE, signIn.getVisibility());

        // The user signs in again with another QQ account: the app (a visitor again) reaches the backend, and the new
        // account and its ticket are kept.
        long first = stored.getUin();
        LoginManager.login(home);
        System.setProperty(Tencent.OPENID_PROPERTY, "qq-open-other");
        ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
        AppStart.waitFor(() -> AccountUtil.LoginState.isLogin());
        Account other = AccountDBStore.Companion.getInstance(home).getAccount();
        assertTrue(other instanceof QQAccount);
        assertTrue(other.getUin() > 0 && other.getUin() != first);
        assertEquals(AccountUtil.LoginState.getUid(), other.getUin());
        assertEquals(AccountUtil.LoginState.getAccessToken(), other.getToken());
    }
}
