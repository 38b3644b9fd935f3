/*
 * Runs a JavaScript function, or fetches a url, by page id.
 */
package com.tencent.hybrid.config;

public interface JsHandlerInjectCallback {
    boolean callJsById(String pageId, String function, String... params);

    String getPageUrlById(String pageId);
}
