package com.tencent.dorlevel.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.av.business.anim.AnimeVideoBusiness;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper;
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybirdExtensibleTitlebar;
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoExtender;
import com.tencent.dorlevel.splash.SplashJumpUtil;
import com.tencent.vas.component.webview.ui.QCWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * From the app's start, an anime's web page (on the app's domain) asks the app to play the anime with its
 * comicApp.startPlayer call: the page's title bar gets its video extender, which plays the anime's episode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class WebPagePlayerFromStartTest {
    @Test
    public void pagesStartPlayerCallPlaysTheAnimeInTheTitleBar() throws Exception {
        Backend backend = Backend.started();
        String url = backend.pageUrl("m." + CookieRefreshHelper.getDomainList().get(0), "anime");
        SplashJumpUtil.Companion.toActivePage(AppStart.home(), url);
        AppStart.idle();
        ActivityController<HybridActivity> controller = Robolectric.buildActivity(HybridActivity.class,
                shadowOf(AppStart.home()).getNextStartedActivity()).setup();
        HybridActivity page = controller.get();
        AppStart.idle();
        WebView web = (WebView) ((QCWebView) page.getHybridView()).getView();
        String loaded = shadowOf(web).getLastLoadedUrl();

        // The user taps the page's "play": its script loads the jsbridge:// link, which goes to the comicApp plug-in.
        String html;
        try (InputStream in = new URL(loaded).openConnection(backend.webProxy()).getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher call = Pattern.compile("href=\"(jsbridge://comicApp/startPlayer[^\"]+)\"").matcher(html);
        assertTrue(call.find());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call.group(1)));
        // the page is told which episode plays, once the anime's data has come back
        String told = null;
        for (int i = 0; i < 40 && (told == null || !told.contains("avPlayAction")); i++) {
            AppStart.idle();
            told = shadowOf(web).getLastEvaluatedJavascript();
        }
        assertTrue(told, told.contains("\"avPlayAction\",{\"op\":\"change\",\"sectionId\":\"1\"}"));

        BoodoHybirdExtensibleTitlebar bar = (BoodoHybirdExtensibleTitlebar) page.getTitleBar();
        assertTrue(bar.getExtender() instanceof VideoExtender);
        BoodoVideoView video = WebPageDecoratorsFromStartTest.find(bar.getTitleView(), BoodoVideoView.class);
        assertNotNull(video);
        assertTrue(video.isShown() && video.getHeight() > 0);
        AnimeVideoBusiness anime = video.getBusinessHandler(AnimeVideoBusiness.class);
        assertEquals("1", anime.getCurrentSectionId());
        assertTrue(video.getPlayer().getSource().endsWith("/anim/100001/1/index.m3u8"));
        assertTrue(video.isPlaying());

        // the user leaves the page and comes back: the episode plays on
        controller.pause().stop().restart().resume();
        AppStart.idle();
        assertTrue(video.isPlaying());
    }
}
