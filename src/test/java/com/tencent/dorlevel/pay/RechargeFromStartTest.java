package com.tencent.dorlevel.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.mine.MineTabCache;
import com.tencent.dorlevel.navigation.profile.ProfileActivity;
import com.tencent.tauth.Tencent;
import com.tencent.vas.component.webview.ui.QCWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/**
 * From the Me tab, the signed-in user's page shows the balance the backend holds; its wallet page's recharge goes
 * through the app's pay (ReChargeManager) to the billing stand-in, which answers unpaid: the page hears so and the
 * balance stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class RechargeFromStartTest {
    @After
    public void forgetTheQqUser() {
        System.clearProperty(Tencent.OPENID_PROPERTY);
    }

    @Test
    public void walletRechargeIsAnsweredUnpaidAndTheBalanceStays() throws Exception {
        NavigationActivity home = AppStart.home();
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(4).getCustomView().performClick();
        AppStart.idle();
        LoginManager.login(home);
        System.setProperty(Tencent.OPENID_PROPERTY, "qq-open-pay");
        ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
        AppStart.waitFor(() -> MineTabCache.INSTANCE.getProfileInfoData() != null);
        assertTrue(AccountUtil.LoginState.isLogin());

        // The Me tab's card opens the user's own page, whose header shows the balance.
        View root = home.getWindow().getDecorView();
        View card = null;
        for (int i = 0; i < 40 && (card == null || card.getVisibility() != View.VISIBLE); i++) {
            AppStart.idle();
            layout(root);
            card = root.findViewById(R.id.mine_tab_card_top_container);
        }
        card.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), open.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        TextView balance = profile.findViewById(R.id.tv_boo_coin);
        AppStart.waitFor(() -> "30".contentEquals(balance.getText()));
        assertEquals("30", balance.getText().toString());

        // The balance opens the wallet page; its recharge is the user's tap on the page.
        profile.findViewById(R.id.boo_coin_container).performClick();
        open = shadowOf(profile).getNextStartedActivity();
        assertEquals(HybridActivity.class.getName(), open.getComponent().getClassName());
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, open).setup().get();
        AppStart.idle();
        WebView web = (WebView) ((QCWebView) page.getHybridView()).getView();
        Backend backend = Backend.started();
        String html;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openConnection(backend.webProxy()).getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher recharge = Pattern.compile("href=\"(jsbridge://comicApp/payLaunch[^\"]+)\"").matcher(html);
        assertTrue(recharge.find());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, recharge.group(1)));
        AppStart.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"paid\""));

        // Billing answers unpaid: the page hears the failure, nothing is being charged, the balance is the backend's.
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"paid\"") && answer.contains("\"result\":-1"));
        assertFalse(ReChargeManager.INSTANCE.isCharge().get());
        for (int i = 0; i < 5; i++) {
            AppStart.idle();
        }
        assertEquals("30", balance.getText().toString());
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
