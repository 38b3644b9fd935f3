package com.tencent.tads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.adcore.network.AdCorePersistentCookieStore;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.ads.canvasad.AdCanvasActivity;
import com.tencent.ads.legonative.ILNView;
import com.tencent.adwebview.adapter.webkit.AdCorePageWebViewClient;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;

import java.net.HttpCookie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A button of the legacy ad SDK's canvas page (AdCanvasActivity) opens the normal landing page, which the canvas
 * screen finds by class name: the landing page, declared in the manifest, loads the button's address in its web page, with
 * the page's web view client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class AdLandingPageFromCanvasTest {
    @Test
    public void canvasButtonOpensLandingPage() {
        NavigationActivity home = AppStart.home();
        Intent canvas = new Intent(home, AdCanvasActivity.class).putExtra("oid", "7").putExtra("canvasUrl",
                "http://localhost/canvas.json");
        AdCanvasActivity canvasPage = Robolectric.buildActivity(AdCanvasActivity.class, canvas).setup().get();
        Object wrapper = ReflectionHelpers.getField(canvasPage, "canvasViewWrapper");
        ILNView.OnPagerStateChangedListener pager = ReflectionHelpers.getField(wrapper, "pagerStateChangedListener");
        pager.onPagerButtonClick("http://localhost/landing.html");

        Intent next = shadowOf(canvasPage).getNextStartedActivity();
        assertEquals(AdLandingPageActivity.class.getName(), next.getComponent().getClassName());
        AdLandingPageActivity page = Robolectric.buildActivity(AdLandingPageActivity.class, next).setup().get();
        AppStart.idle();
        WebView web = find(page.getWindow().getDecorView());
        assertNotNull(web);
        assertEquals("http://localhost/landing.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient() instanceof AdCorePageWebViewClient);
    }

    @Test
    public void nativeLinkOnLandingPageGetsItsSender() {
        Intent landing = new Intent(AppStart.home(), AdLandingPageActivity.class).putExtra("landing_page_oid", "7")
                .putExtra("landing_page_player", true).putExtra("AD_LANDING_PAGE_URL", "http://localhost/landing.html");
        AdLandingPageActivity page = Robolectric.buildActivity(AdLandingPageActivity.class, landing).setup().get();
        AppStart.idle();
        WebView web = find(page.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "txvideo://v.qq.com/Home");
        assertEquals("txvideo://v.qq.com/Home?sender=self", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void deletedAdCookieStaysDeletedAfterRestart() {
        Robolectric.buildActivity(AdLandingPageActivity.class, new Intent(AppStart.home(), AdLandingPageActivity.class)
                .putExtra("AD_LANDING_PAGE_URL", "http://localhost/landing.html")).setup();
        AdCorePersistentCookieStore store = new AdCorePersistentCookieStore();
        HttpCookie user = new HttpCookie("appuser", "u1");
        user.setDomain(AdCoreConfig.L_QQ_DOMAIN);
        user.setMaxAge(3600);
        store.addCookie(user);
        store.persistentCookies();
        HttpCookie deleted = new HttpCookie("appuser", "");
        deleted.setDomain(AdCoreConfig.L_QQ_DOMAIN);
        deleted.setMaxAge(0);
        store.addCookie(deleted);
        store.persistentCookies();
        assertNull(new AdCorePersistentCookieStore().getAppUserFromLQQDomain());
    }

    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
