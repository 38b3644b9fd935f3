package com.tencent.dorlevel.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.download.comics.task.MyDownloaderManager;
import com.tencent.dorlevel.download.comics.task.SectionDownloadTask;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginManager;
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
 * From the app's start, a comic's web download page asks the "download" plug-in for the comic's sections, then
 * downloads the one chosen: the plug-in answers the section list with its download states and queues the section
 * in the app's downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class DownloadPageFromStartTest {
    @Test
    public void downloadPageListsSectionsAndDownloadsTheChosenOne() throws Exception {
        NavigationActivity home = AppStart.home();
        LoginManager.login(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
        for (int i = 0; i < 40 && !AccountUtil.LoginState.isLogin(); i++) {
            AppStart.idle();
        }
        Backend backend = Backend.started();
        String url = backend.pageUrl("m." + CookieRefreshHelper.getDomainList().get(0), "download");
        SplashJumpUtil.Companion.toActivePage(home, url);
        AppStart.idle();
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppStart.idle();
        WebView web = (WebView) ((QCWebView) page.getHybridView()).getView();
        String html;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openConnection(backend.webProxy()).getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher call = Pattern.compile("href=\"(jsbridge://[^\"]+)\"").matcher(html);

        assertTrue(call.find());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call.group(1)));
        String sections = awaitAnswer(web, "sections");
        assertTrue(sections, sections.contains("\"sectionID\":\"1\"") && sections.contains("\"downloadStatus\":0"));

        assertTrue(call.find());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call.group(1)));
        String queued = awaitAnswer(web, "queued");
        assertTrue(queued, queued.contains("\"result\":0"));
        // The chosen section waits in the downloads (the downloading screen starts them).
        SectionDownloadTask section = (SectionDownloadTask) MyDownloaderManager.INSTANCE.getAllTask().get(0).getAllTask().get(0);
        assertEquals("100001", section.getSectionData().getComicId());
        assertEquals("1", section.getSectionData().getSectionId());
    }

    /** The page's callback named callback, once the plug-in has called it. */
    private static String awaitAnswer(WebView web, String callback) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            AppStart.idle();
            String js = shadowOf(web).getLastEvaluatedJavascript();
            if (js != null && js.contains("\"" + callback + "\"")) {
                return js;
            }
        }
        return shadowOf(web).getLastEvaluatedJavascript();
    }
}
