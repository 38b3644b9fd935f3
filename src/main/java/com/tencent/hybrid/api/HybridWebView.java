/*
 * Interface for a hybrid web view host. It loads and reloads URLs, follows the resume, pause and
 * destroy lifecycle, and dispatches URLs with parameters and an intent. It pushes named events
 * into the page as plain, two-argument, JSON, JSON-with-extra or timed events. It also exposes a
 * Tracer for timing data, a plugin host, a cookie-change page callback and WebP decode details.
 */
package com.tencent.hybrid.api;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.hybrid.cookie.PageCallback;
import com.tencent.hybrid.plugin.JsPluginHost;
import com.tencent.hybrid.trace.Tracer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public interface HybridWebView {

    /**
     * Interface fields are implicitly public static final, so this one counter is shared across
     * every implementation in the process.
     */
    AtomicInteger COUNTER = new AtomicInteger(0);

    void loadUrl(String url);

    void onResume();

    boolean dispatchUrl(HybridWebView webView, String url, Map<String, Object> params, Intent intent);

    void callFunction(String function, String... args);

    void onPause();

    String getUrl();

    void destroy2();

    boolean isDestroyed();

    String getWebId();

    Context getRealContext();

    Tracer getTracer();

    boolean isPageLoading();

    boolean getVisible();

    void setLoadingEnabled(boolean isEnableLoading);

    void reload();

    boolean canGoBack2();

    void setWebUrl(String url);

    String getWebUrl();

    void clearHistory2();

    long getEventTime(String key);

    String getWebPDecodeType();

    int[] getWebPVersion();

    PageCallback getCookieChangedListener();

    void sendEvent(final String eventName);

    void sendEventWithParams(String eventName, String first, String second);

    void sendJsonEvent(String eventName, JSONObject data);

    void sendTimedEvent(String eventName, long time);

    JsPluginHost getPluginEngine();

    void sendJsonEventWithExtra(String eventName, JSONObject data, JSONObject extra);

    View getCustomView();
}
