/*
 * Single-method callback that hands back a string result together with the web view it belongs to.
 */
package com.tencent.hybrid.cookie;

import com.tencent.hybrid.api.HybridWebView;

public interface PageCallback {
    void onResult(final HybridWebView webView, final String value);
}
