/*
 * Contract for a hybrid page builder, which HybridProxyBuilder implements by forwarding each call
 * to a wrapped instance. It groups the staged construction calls, the Activity lifecycle and input
 * callbacks, url setters and getters, and hooks for adapters, UI proxies and tracing. build and
 * trace return an IHybridBuilder so calls can be chained. The proxy returns itself from both, so
 * the chain stays on the proxy.
 */
package com.tencent.hybrid.builder;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.hybrid.interfaces.HybridUiUtils;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.tracer.ITracer;

public interface IHybridBuilder {
    IHybridBuilder build(int type);

    void buildLayout();

    void buildWebView();

    void composeView();

    void finish();

    int getCoreState();

    IHybridView getHybridView();

    int getResourceCount();

    ITracer getTracer();

    String getWebUrl();

    boolean initWebView();

    void loadUrl();

    void loadUrl(String url);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onBackKey();

    void onBackPressed();

    void onCreate();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onPause();

    @TargetApi(14)
    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();

    void onWindowFocusChanged(boolean hasFocus);

    void preInitJsPluginEngine();

    void reload();

    void setBaseUiProxy(HybridUiUtils.HybridBaseProxyInterface proxy);

    void setBuilderAdapter(IBuilderAdapter adapter);

    void setBusinessUiProxy(HybridUiUtils.HybridBusinessProxyInterface proxy);

    void setPageName(String pageName);

    void setUrl(String url);

    void setWebAdapter(IHybridBaseAdapter adapter);

    void setWebUrl(String webUrl);

    IHybridBuilder trace(String tag, long times);
}
