package com.tencent.dorlevel.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.webkit.WebView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper;
import com.tencent.dorlevel.hybrid.plugin.ComicDataPlugin;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.reader.MangaReaderActionEvent;
import com.tencent.dorlevel.splash.SplashJumpUtil;
import com.tencent.dorlevel.wangka.WangKaUtils;
import com.tencent.vas.component.webview.ui.QCWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URLEncoder;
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

import backend.Backend;

/**
 * From the app's start, an http link opens the hybrid page on the backend's page, whose bridge calls go to the app's
 * bridge: refused on a host outside the app's domains, answered by the app's plug-ins on a page of its domains.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class WebPageFromStartTest {
    @Test
    public void httpLinkOpensTheBackendPageWhoseBridgeCallMeetsThePermissionCheck() throws Exception {
        NavigationActivity home = AppStart.home();
        String url = Backend.started().pageUrl("bridge");
        SplashJumpUtil.Companion.toActivePage(home, url);
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(HybridActivity.class.getName(), open.getComponent().getClassName());

        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, open).setup().get();
        AppStart.idle();
        QCWebView view = (QCWebView) page.getHybridView();
        WebView web = (WebView) view.getView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(url + "?"));

        // The page as the web view fetches it; its script loads its jsbridge:// link, which the web view client keeps
        // from loading and hands to the page's bridge engine. The engine refuses it: the JS API is only for pages on the
        // app's domains (CookieRefreshHelper.hasPermission), and this page is on the stand-in's loopback host.
        Matcher call = Pattern.compile("href=\"(jsbridge://[^\"]+)\"").matcher(fetch(loaded));
        assertTrue(call.find());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call.group(1)));
        assertFalse(view.getPluginEngine().handleJsRequest(view, call.group(1)));
    }

    @Test
    public void aPageRecreatedOnRotationKeepsOneWebPage() {
        NavigationActivity home = AppStart.home();
        SplashJumpUtil.Companion.toActivePage(home, Backend.started().pageUrl("bridge"));
        AppStart.idle();
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().recreate().get();
        AppStart.idle();
        // The restored web page is the screen's page; no second one is laid over it.
        int pages = 0;
        for (androidx.fragment.app.Fragment shown : page.getSupportFragmentManager().getFragments()) {
            pages += shown.getId() == com.tencent.dorlevel.R.id.content ? 1 : 0;
        }
        assertEquals(1, pages);
    }

    @Test
    public void pageOnTheAppsDomainHasItsBridgeCallsAnsweredByThePlugins() throws Exception {
        NavigationActivity home = AppStart.home();
        // The page is on a host of the app's domains; the proxy setting points that host at this machine's backend.
        Backend backend = Backend.started();
        String url = backend.pageUrl("m." + CookieRefreshHelper.getDomainList().get(0), "plugins");
        SplashJumpUtil.Companion.toActivePage(home, url);
        AppStart.idle();
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppStart.idle();
        QCWebView view = (QCWebView) page.getHybridView();
        WebView web = (WebView) view.getView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(url + "?"));

        // Each jsbridge:// load of the page goes through the web view client to the plug-in of its namespace: "app" and
        // "event" are built with the page, "aleph" and "redpoint" on their first call; "comicApp" answers the app's cache
        // size, logs the user out and clears the app's caches, "device" the network, "comic" empties the pages' data folder,
        // "external" refuses to fetch an address of the app's own domains for the page; each answers the callback it names.
        File pageData = new File(ComicDataPlugin.COMIC_DATA_PATH, "page.json");
        pageData.getParentFile().mkdirs();
        assertTrue(pageData.createNewFile());
        File cached = new File(page.getCacheDir(), "cached.bin");
        assertTrue(cached.createNewFile());
        List<String> answers = new ArrayList<>();
        Matcher call = Pattern.compile("href=\"(jsbridge://[^\"]+)\"").matcher(fetch(loaded, backend.webProxy()));
        while (call.find()) {
            String before = shadowOf(web).getLastEvaluatedJavascript();
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call.group(1)));
            // some plug-ins answer from a worker thread: wait for the page's answer, not for a time
            AppStart.waitFor(() -> !java.util.Objects.equals(before, shadowOf(web).getLastEvaluatedJavascript()));
            answers.add(shadowOf(web).getLastEvaluatedJavascript());
        }
        assertEquals(10, answers.size());
        assertTrue(answers.get(0), answers.get(0).contains("[\"installed\", true]"));
        assertTrue(answers.get(1), answers.get(1).contains("[\"widgets\", {\"result\":0,\"data\":{\"isSupport\":false}}]"));
        assertTrue(answers.get(2), answers.get(2).contains("[\"redpoint\", {\"status\":0}]"));
        assertTrue(answers.get(3), answers.get(3).contains("[\"dispatched\", void(0)]"));
        assertTrue(answers.get(4), answers.get(4).matches("(?s).*\\[\"cacheSize\", \\{\"size\":\\d+\\}\\].*"));
        assertTrue(answers.get(5), answers.get(5).contains("[\"loggedOut\", {result: 0}]"));
        assertTrue(answers.get(6), answers.get(6).contains("[\"network\", {") && answers.get(6).contains("\"trafficType\":\"\""));
        assertTrue(answers.get(7), answers.get(7).contains("\"cleared\""));
        assertFalse(pageData.exists());
        assertTrue(answers.get(8), answers.get(8).contains("[\"fetched\", {\"result\":-1,\"data\":{}}]"));
        assertTrue(answers.get(9), answers.get(9).contains("\"cacheCleared\""));
        assertFalse(cached.exists());

        // An address outside the app's domains the external plug-in fetches for the page: its status and body come back.
        String fetch = "{\"url\":\"" + backend.pageUrl("bridge") + "\",\"callback\":\"fetched\"}";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "jsbridge://external/request?p=" + URLEncoder.encode(fetch, "UTF-8") + "#10"));
        String fetched = "";
        for (int i = 0; i < 100 && !fetched.contains("\"status\":200"); i++) {
            Thread.sleep(50);
            AppStart.idle();
            fetched = shadowOf(web).getLastEvaluatedJavascript();
        }
        assertTrue(fetched, fetched.contains("\"status\":200") && fetched.contains("<title>Bridge"));

        // The page listens for the reader's actions: a collect reaches its handler as a JSON event with its param.
        String listen = "{\"callback\":\"listening\",\"eventHandler\":\"onReaderAction\"}";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "jsbridge://comicApp/setReaderEventListener?p=" + URLEncoder.encode(listen, "UTF-8") + "#11"));
        AppStart.idle();
        RxBus.INSTANCE.post(new MangaReaderActionEvent("c1", "collect", "s2", "p3"));
        AppStart.idle();
        String event = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(event, event.contains("\"onReaderAction\"") && event.contains("\"param\":\"p3\""));

        // The page copies a text: the "ui" plug-in's helper puts it on the clipboard and answers result 0.
        String copy = "{\"text\":\"copied text\",\"callback\":\"copied\"}";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "jsbridge://ui/copyContent?p=" + URLEncoder.encode(copy, "UTF-8") + "#12"));
        AppStart.idle();
        ClipboardManager clipboard = (ClipboardManager) page.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied text", String.valueOf(clipboard.getText()));
        String copied = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(copied, copied.contains("[\"copied\", {\"result\":0}]"));
    }

    @Test
    public void aPageOnTheAppsDomainSetsAMediaPlayStateThatThePageGetsBack() throws Exception {
        NavigationActivity home = AppStart.home();
        Backend backend = Backend.started();
        SplashJumpUtil.Companion.toActivePage(home, backend.pageUrl("m." + CookieRefreshHelper.getDomainList().get(0), "plugins"));
        AppStart.idle();
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppStart.idle();
        WebView web = (WebView) ((QCWebView) page.getHybridView()).getView();

        // The "media" plug-in keeps what a page sets of a media url (play time in seconds, kept in milliseconds) and
        // answers it back to a page that asks for that url's history.
        String set = "{\"url\":\"a.mp3\",\"id\":\"p1\",\"type\":\"audio\",\"isPlaying\":true,\"playTime\":12,\"callback\":\"set\"}";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "jsbridge://media/setRealTimeMediaPlayInfo?p=" + URLEncoder.encode(set, "UTF-8") + "#12"));
        AppStart.idle();
        String get = "{\"url\":\"a.mp3\",\"callback\":\"got\"}";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "jsbridge://media/getHistoryMediaPlayInfo?p=" + URLEncoder.encode(get, "UTF-8") + "#13"));
        AppStart.idle();
        String got = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(got, got.contains("\"got\"") && got.contains("\"playTime\":12") && got.contains("\"isPlaying\":true"));
    }

    @Test
    public void aPageOnTheAppsDomainGetsALocalPictureScaledToItsSizeAsBase64() throws Exception {
        NavigationActivity home = AppStart.home();
        Backend backend = Backend.started();
        SplashJumpUtil.Companion.toActivePage(home, backend.pageUrl("m." + CookieRefreshHelper.getDomainList().get(0), "plugins"));
        AppStart.idle();
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppStart.idle();
        WebView web = (WebView) ((QCWebView) page.getHybridView()).getView();
        File picture = new File(page.getFilesDir(), "local.png");
        Bitmap blue = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // "media" reads the page's picture on a worker thread and answers it as JPEG data scaled to the asked size.
        String get = "{\"imageID\":\"" + picture.getPath() + "\",\"outMaxWidth\":10,\"outMaxHeight\":10,\"callback\":\"pic\"}";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "jsbridge://media/getLocalPicture?p=" + URLEncoder.encode(get, "UTF-8") + "#14"));
        String got = "";
        for (int i = 0; i < 200 && !got.contains("\"pic\""); i++) {
            Thread.sleep(50);
            AppStart.idle();
            got = String.valueOf(shadowOf(web).getLastEvaluatedJavascript());
        }
        Matcher data = Pattern.compile("\"data\":\"([^\"]+)\"").matcher(got);
        assertTrue(got, got.contains("\"match\":0") && data.find());
        byte[] jpeg = Base64.decode(data.group(1).replace("\\/", "/"), Base64.DEFAULT);
        Bitmap scaled = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(10, scaled.getWidth());
        assertEquals(5, scaled.getHeight());
    }

    @Test
    public void theStartsHybridStepTellsAnOpenPageWhenTheFreeDataCardStateChanges() throws Exception {
        NavigationActivity home = AppStart.home();
        SplashJumpUtil.Companion.toActivePage(home, Backend.started().pageUrl("bridge"));
        AppStart.idle();
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppStart.idle();
        WebView web = (WebView) ((QCWebView) page.getHybridView()).getView();

        // The card SDK reports a king card: the start's HybridStep hands the new state to every open page as an event.
        try {
            WangKaUtils.INSTANCE.setCurrentType(1);
            String event = shadowOf(web).getLastEvaluatedJavascript();
            assertTrue(event, event.contains("KING_CARD_STATUS_CHANGE_EVENT") && event.contains("{\"type\":1}"));
        } finally {
            WangKaUtils.INSTANCE.setCurrentType(0);
        }
    }

    private static String fetch(String url) throws Exception {
        return fetch(url, Proxy.NO_PROXY);
    }

    private static String fetch(String url, Proxy proxy) throws Exception {
        try (InputStream in = new URL(url).openConnection(proxy).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
