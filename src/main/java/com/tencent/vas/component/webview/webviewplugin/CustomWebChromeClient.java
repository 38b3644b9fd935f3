package com.tencent.vas.component.webview.webviewplugin;

import com.tencent.smtt.sdk.WebChromeClient;

/** The chrome client webviewplugin/WebViewWrapper binds (written from its callers; in neither version). */
public class CustomWebChromeClient extends WebChromeClient {
    /** Called when the wrapper is destroyed; no dialogs are kept. */
    public void clearDialogs() {
    }
}
