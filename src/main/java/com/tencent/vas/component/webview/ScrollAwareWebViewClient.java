package com.tencent.vas.component.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.plugin.JsPluginHost;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * Callback client of an X5 web view: touch and scroll go to the view's own handling, and each
 * scroll change is also reported to the page scroll callback.
 */
public class ScrollAwareWebViewClient implements WebViewCallbackClient {

    public interface PageScrollCallback {
        void onPageScrolled(int x, int y, int oldx, int oldy, View view);
    }

    private final Context context;
    private WebView webView;
    private HybridWebView hybridView;
    private JsPluginHost pluginHost;
    private PageScrollCallback scrollCallback;

    public ScrollAwareWebViewClient(Context context, WebView webView, HybridWebView hybridView, JsPluginHost pluginHost) {
        this.context = context;
        this.webView = webView;
        this.hybridView = hybridView;
        this.pluginHost = pluginHost;
    }

    public void setPluginHost(JsPluginHost pluginHost) {
        this.pluginHost = pluginHost;
    }

    public void setScrollCallback(PageScrollCallback callback) {
        this.scrollCallback = callback;
    }

    /**
     * Drops the view, host and callback so a recycled view starts clean.
     */
    public void reset() {
        webView = null;
        hybridView = null;
        pluginHost = null;
        scrollCallback = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        return webView != null && webView.super_onTouchEvent(event);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return webView != null && webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return webView != null && webView.super_dispatchTouchEvent(event);
    }

    @Override
    public void computeScroll(View view) {
        if (webView != null) {
            webView.super_computeScroll();
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        if (webView != null) {
            webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return webView != null && webView.super_onInterceptTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        if (webView != null) {
            webView.super_onScrollChanged(l, t, oldl, oldt);
        }
        if (scrollCallback != null) {
            scrollCallback.onPageScrolled(l, t, oldl, oldt, view);
        }
    }

    @Override
    public void invalidate() {
    }
}
