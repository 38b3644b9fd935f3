/*
 * Contract for an object that routes JS bridge URLs, events and requests from a web view to
 * plugins, exposes those plugins, and receives the web view's lifecycle calls.
 */
package com.tencent.hybrid.plugin;

import android.content.Intent;

import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.jsbridge.plugin.JsPlugin;

import java.util.Map;

public interface JsPluginHost {
    boolean handleJsRequest(HybridWebView hybridView, String url);

    boolean handleEvent(HybridWebView hybridView, String url, int type, int errorCode);

    /**
     * In JsPluginEngine this returns true as soon as one plugin claims the event.
     */
    boolean handleEvent(HybridWebView hybridView, String type, int extra, Map<String, Object> data);


    boolean handleEvent(HybridWebView hybridView, Map<String, Object> map);

    /**
     * In JsPluginEngine this returns the first non-null plugin result, or null.
     */
    Object handleRequest(HybridWebView hybridView, String url, int type);

    HybridWebView getHybridView();

    /**
     * In JsPluginEngine this asks the plugin provider and registers the result.
     */
    JsPlugin getPlugin(String id);

    void onCreate(HybridWebView hybridView);

    void onActivityResult(HybridWebView hybridView, int requestCode, int resultCode, Intent data);

    void onVisibilityChanged(HybridWebView hybridView, boolean isVisible);

    void onDestroy(HybridWebView hybridView);

    void onStart(HybridWebView hybridView);

    void onPause(HybridWebView hybridView);

    void onResume(HybridWebView hybridView);

    void onStop(HybridWebView hybridView);

    Map<String, JsPlugin> getPlugins();
}
