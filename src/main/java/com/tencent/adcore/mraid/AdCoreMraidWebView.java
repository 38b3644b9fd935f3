/*
 * Shows MRAID ad content in a WebView. It connects an AdCoreJsBridge to both the chrome client and
 * a private page client, and forwards page lifecycle events to an optional Handler. The inner
 * client keeps a loaded flag that turns false on each page start and true on each finish, and
 * isLoaded reports it. Touch handling stops parent views from intercepting a gesture while a
 * finger is down. setHandler may be called at any time, because every callback checks for null
 * first.
 */
package com.tencent.adcore.mraid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.js.AdCoreJsWebViewClient;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.view.AdCoreWebView;

/**
 * 含有mraidbridge的webview
 * 
 */
public class AdCoreMraidWebView extends AdCoreWebView {

    /**
     * Callbacks from the inner client. Start, finish and error are reported after the base client
     * has handled them. URL overriding is decided by the handler alone, without calling the base
     * client.
     */
    public interface Handler {
        boolean webViewShouldOverrideUrlLoading(WebView wv, String url);
        void webViewPageStarted(WebView wv);
        void webViewPageFinished(WebView wv);
        void webViewReceivedError(WebView wv, int errorCode, String description, String failingUrl);
    }

    private Handler handler = null;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AdCoreMraidWebView(Context context, boolean isShowFloat, AdCoreJsBridge bridge) {
        // Passing false leaves wide viewport on but does not turn on overview mode.
        super(context, false);

        // With no extra chrome client, a non-null bridge gets its own chrome client and is bound
        // to this view.
        setJsWebChromeClient(bridge, null);

        // 不展示横向与纵向的滚动条
        this.setScrollContainer(false);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        // 透明背景
        this.setBackgroundColor(0);
        // 支持弹窗
        this.getSettings().setSupportMultipleWindows(true);
        // 支持插件
        this.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Applies only on API 11 through 15. setLayerType does not exist before API 11.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        MraidWebViewClient mraidClient = new MraidWebViewClient(bridge);
        if (!isShowFloat) {
            // H5 resources from the shared config are attached only when the view is not a
            // floating one.
            mraidClient.setH5Resources(AdCoreConfig.getInstance().getH5Resources());
        }
        setWebViewClient(mraidClient);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Claiming the gesture on down keeps parent scroll containers from taking it mid-drag.
        // Releasing it on up or cancel gives interception back.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            this.requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(ev);
    }

    private class MraidWebViewClient extends AdCoreJsWebViewClient {

        public MraidWebViewClient(AdCoreJsBridge mraidBridge) {
            super(mraidBridge);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reset before the handler runs, so isLoaded() is false for the new page inside
            // webViewPageStarted.
            loaded = false;
            if (handler != null) {
                handler.webViewPageStarted(view);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Set before the handler is notified, so isLoaded() already returns true inside
            // webViewPageFinished.
            loaded = true;
            if (handler != null) {
                handler.webViewPageFinished(view);
            }
            view.setFocusableInTouchMode(true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (handler != null) {
                handler.webViewReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With no handler this returns false, which lets the WebView load the URL itself.
            if (handler != null) {
                return handler.webViewShouldOverrideUrlLoading((AdCoreMraidWebView) view, url);
            } else {
                return false;
            }
        }
    }

    /** 当前网页是否加载完成。 */
    private boolean loaded = false;

    public void loadFragment(String baseUrl, String html) {
        // Relative links in the markup resolve against baseUrl, and no history URL is recorded.
        loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public boolean isLoaded() {
        return loaded;
    }
}
