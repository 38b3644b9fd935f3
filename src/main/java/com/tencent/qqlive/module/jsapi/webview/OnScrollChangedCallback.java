package com.tencent.qqlive.module.jsapi.webview;

/**
 * Told how far the web view scrolled.
 */
public interface OnScrollChangedCallback {
    void onScroll(int dx, int dy);
}
