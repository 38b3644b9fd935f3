package com.tencent.dorlevel.hybrid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginDialog;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;
import com.tencent.vas.component.webview.ui.QCWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * From the app's start, a web page of the app's domain asks the app to sign the user in (comicApp.launchLogin): the
 * app's login dialog opens, the user signs in with QQ, and the page's callback hears the login (result 0).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class WebPageLoginFromStartTest {
    @Test
    public void pageSignInOpensTheLoginAndAnswersThePage() throws Exception {
        NavigationActivity home = AppStart.home();
        assertFalse(AccountUtil.LoginState.isLogin());
        Backend backend = Backend.started();
        SplashJumpUtil.Companion.toActivePage(home, backend.pageUrl("m." + CookieRefreshHelper.getDomainList().get(0), "account"));
        AppStart.idle();
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppStart.idle();
        WebView web = (WebView) ((QCWebView) page.getHybridView()).getView();
        String html;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openConnection(backend.webProxy()).getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher signIn = Pattern.compile("href=\"(jsbridge://comicApp/launchLogin[^\"]+)\"").matcher(html);
        assertTrue(signIn.find());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, signIn.group(1)));
        AppStart.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof LoginDialog);
        dialog.findViewById(R.id.login_qq).performClick();
        AppStart.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("loggedIn"));
        assertTrue(AccountUtil.LoginState.isLogin());
        String answer = String.valueOf(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(answer, answer.contains("[\"loggedIn\", {result: 0, loginType: "));
    }
}
