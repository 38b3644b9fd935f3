package com.tencent.dorlevel.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.hybrid.errorview.ErrorView;
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybirdExtensibleTitlebar;
import com.tencent.dorlevel.reader.ui.readingView.LoadingProgress;
import com.tencent.dorlevel.splash.SplashJumpUtil;
import com.tencent.vas.component.webview.ui.QCWebView;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * From the app's start, a web page opens through the app's own decorators: its extensible title bar shows the back
 * button and the page's title, its progress bar the loading view while the page loads, and its error view a retry
 * that reloads the page. Robolectric's web view renders no page and reports no load on its own, so the test reports
 * the load, title and error to the page's clients as the web engine does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class WebPageDecoratorsFromStartTest {
    @Test
    public void pageShowsTitleBarProgressAndErrorViewOfTheAppsDecorators() {
        String url = Backend.started().pageUrl("bridge");
        SplashJumpUtil.Companion.toActivePage(AppStart.home(), url);
        AppStart.idle();
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class,
                shadowOf(AppStart.home()).getNextStartedActivity()).setup().get();
        AppStart.idle();
        WebView web = (WebView) ((QCWebView) page.getHybridView()).getView();

        assertTrue(page.getTitleBar() instanceof BoodoHybirdExtensibleTitlebar);
        View bar = page.getTitleBar().getTitleView();
        assertTrue(bar.isAttachedToWindow());
        View back = bar.findViewById(R.id.left_view);
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getHeight() > 0);

        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        AppStart.idle();
        assertNotNull(find(page.getWindow().getDecorView(), LoadingProgress.class));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Kettle fan page");
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        AppStart.idle();
        assertEquals("Kettle fan page", ((TextView) bar.findViewById(R.id.center_text)).getText().toString());
        assertNull(find(page.getWindow().getDecorView(), LoadingProgress.class));

        int reloads = shadowOf(web).getReloadInvocations();
        // the engine reports the page's own error with the address it loaded (the app's report args added)
        String loaded = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(loaded); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            @Override public int getErrorCode() { return -6; }
            @Override public CharSequence getDescription() { return "connect failure"; }
        });
        AppStart.idle();
        ErrorView error = find(page.getWindow().getDecorView(), ErrorView.class);
        assertNotNull(error);
        View retry = error.getChildAt(2);
        assertTrue(retry.isShown() && retry.getHeight() > 0);
        retry.performClick();
        AppStart.idle();
        assertNull(find(page.getWindow().getDecorView(), ErrorView.class));
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
