package com.tencent.qqlive.qadcore.view;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;

/**
 * Stand-in (the ad SDK's landing-page request hook, missing from the tree): the page asks it whether to
 * answer a request itself (system or X5 web view) and tells it when a page starts and finishes.
 */
public interface AdCorePageInterceptListener {
    boolean shouldIntercept(String url);

    WebResourceResponse onSysWebInterceptRequest(String url);

    com.tencent.smtt.export.external.interfaces.WebResourceResponse onMttWebInterceptRequest(String url);

    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url);
}
