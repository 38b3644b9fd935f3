package com.tencent.qqlive.module.jsapi.api;

/**
 * Runs script in a web page: a whole call, or one page of a callback's content.
 */
public interface JavascriptEvaluator {
    void evaluateJavascript(String script);

    void call(String injectedName, String method, int index, int isPermanent, boolean needToEncodeChar,
              String content, boolean hasNext, int pageIndex);
}
