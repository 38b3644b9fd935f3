package com.tencent.dorlevel.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.splash.SplashJumpUtil;
import com.tencent.vas.component.webview.ui.QCWebView;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * With the server's offline switches on, the start's HybridStep fetches the app's offline packages into the offline
 * cache, and a web page whose url a package holds is answered from the package by the page's web view decorator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class WebPageOfflinePackageFromStartTest {

    private static JsonObject commonConfig() {
        return Backend.started().store().data.configs.get("common_config");
    }

    @After
    public void switchOff() {
        commonConfig().remove("webview_config");
    }

    @Test
    public void pageThatAPackageHoldsIsAnsweredFromThePackage() throws Exception {
        Backend.started().serveUploadSite();
        JsonObject webview = new JsonObject();
        webview.addProperty("enable_offline_36", true);
        webview.addProperty("enable_offline_preload_config", true);
        commonConfig().add("webview_config", webview);
        String url = "https://" + Backend.RESOURCES_HOST + "/offline/bodoo/shelf.html";

        SplashJumpUtil.Companion.toActivePage(AppStart.home(), url);
        AppStart.idle();
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class,
                shadowOf(AppStart.home()).getNextStartedActivity()).setup().get();
        AppStart.idle();
        WebView web = (WebView) ((QCWebView) page.getHybridView()).getView();
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };

        // the package comes down on the app's download thread; until then the page goes to the network
        WebResourceResponse answer = null;
        for (int i = 0; i < 40 && answer == null; i++) {
            AppStart.idle();
            answer = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request);
        }
        assertNotNull(answer);
        assertEquals("text/html", answer.getMimeType());
        assertEquals(200, answer.getStatusCode());
        assertEquals(Backend.started().store().data.offlinePackages.get(0).files.get("/offline/bodoo/shelf.html"),
                new String(answer.getData().readAllBytes(), StandardCharsets.UTF_8));
    }
}
