package com.tencent.vas.component.webview.ui;

import android.content.Context;

/**
 * The CustomWebView pool that webviewplugin/WebViewWrapper takes a view from when the intent sets
 * enable_webview_pool (written from its caller; in neither version). It keeps no views: each acquire makes one.
 */
public class ReUseWebView {
    public static CustomWebView acquire(Context context) {
        return new CustomWebView(context);
    }
}
