package com.tencent.dorlevel.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.download.comics.task.ComicDownloadTask;
import com.tencent.dorlevel.download.comics.task.MyDownloaderManager;
import com.tencent.dorlevel.download.comics.task.SectionDownloadTask;
import com.tencent.dorlevel.download.ui.PayDownloadDialog;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;
import com.tencent.vas.component.webview.ui.QCWebView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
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
 * in the app's downloads; a paid section is offered for sale instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class DownloadPageFromStartTest {
    @Test
    public void downloadPageListsSectionsAndDownloadsTheChosenOne() throws Exception {
        WebView web = openDownloadPage();
        String sections = call(web, 0, "sections");
        assertTrue(sections, sections.contains("\"sectionID\":\"1\"") && sections.contains("\"downloadStatus\":0"));

        String queued = call(web, 1, "queued");
        assertTrue(queued, queued.contains("\"result\":0"));
        // The chosen section waits in the downloads (the downloading screen starts them).
        SectionDownloadTask section = (SectionDownloadTask) MyDownloaderManager.INSTANCE.getAllTask().get(0).getAllTask().get(0);
        assertEquals("100001", section.getSectionData().getComicId());
        assertEquals("1", section.getSectionData().getSectionId());
    }

    @Test
    public void paidSectionIsOfferedForSaleInsteadOfDownloaded() throws Exception {
        WebView web = openDownloadPage();
        String sections = call(web, 0, "sections");
        assertTrue(sections, sections.contains("\"payList\":[\"3\"]"));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, links.get(2)));
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDownloadDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDownloadDialog);
        for (ComicDownloadTask comic : MyDownloaderManager.INSTANCE.getAllTask()) {
            for (SectionDownloadTask section : comic.getAllTask()) {
                assertNotEquals("3", section.getSectionData().getSectionId());
            }
        }
    }

    private final List<String> links = new ArrayList<>();
    /** The open page, held as the app holds it: the plug-in answers through a weak reference to its web view. */
    private HybridActivity page;

    /** From home, signed in: the comic's download page, its bridge calls in links. */
    private WebView openDownloadPage() throws Exception {
        NavigationActivity home = AppStart.home();
        if (!AccountUtil.LoginState.isLogin()) {
            LoginManager.login(home);
            ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
            AppStart.waitFor(() -> AccountUtil.LoginState.isLogin());
        }
        Backend backend = Backend.started();
        String url = backend.pageUrl("m." + CookieRefreshHelper.getDomainList().get(0), "download");
        SplashJumpUtil.Companion.toActivePage(home, url);
        AppStart.idle();
        page = Robolectric.buildActivity(HybridActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppStart.idle();
        WebView web = (WebView) ((QCWebView) page.getHybridView()).getView();
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openConnection(backend.webProxy()).getInputStream()) {
            Matcher call = Pattern.compile("href=\"(jsbridge://[^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (call.find()) {
                links.add(call.group(1));
            }
        }
        return web;
    }

    /** The page's bridge call number index, and its answer to callback. */
    private String call(WebView web, int index, String callback) throws InterruptedException {
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, links.get(index)));
        return awaitAnswer(web, callback);
    }

    /** The page's callback named callback, once the plug-in has called it. */
    private static String awaitAnswer(WebView web, String callback) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 90_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            AppStart.idle();
            String js = shadowOf(web).getLastEvaluatedJavascript();
            if (js != null && js.contains("\"" + callback + "\"")) {
                return js;
            }
        }
        return shadowOf(web).getLastEvaluatedJavascript();
    }
}
