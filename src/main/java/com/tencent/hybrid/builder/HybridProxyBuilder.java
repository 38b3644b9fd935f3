/*
 * Wraps a real IHybridBuilder obtained from a HybridBuilderFactory and forwards the builder and
 * lifecycle calls to it. The subclass supplies the IBuilderAdapter hooks, because the constructor
 * registers the proxy itself as the wrapped builder's adapter. Optional UI calls reach the wrapped
 * builder only when it also implements HybridUiMethodInterface. Login and logout notifications
 * become plugin-engine events handled on the main thread, and are posted across threads when they
 * arrive elsewhere. A static helper picks the url extra from an Intent according to the builder
 * type.
 */
package com.tencent.hybrid.builder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.hybrid.cookie.ILogin;
import com.tencent.hybrid.interfaces.HybridUiUtils;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.IJsPluginEngine;
import com.tencent.hybrid.tracer.ITracer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class HybridProxyBuilder implements IBuilderAdapter, IHybridBuilder, ILogin, HybridUiUtils.HybridUiMethodInterface {
    public static final String TAG = "WebViewBaseBuilder";
    protected final IHybridBuilder mRealBuilder;

    /**
     * The factory is called with no JsApiHandlerFactory. The real builder gets this proxy as its
     * adapter, so a concrete subclass must implement the IBuilderAdapter methods that this
     * abstract class leaves open.
     */
    public HybridProxyBuilder(Activity activity, Intent intent, HybridBuilderFactory factory, int type) {
        this.mRealBuilder = factory.build(activity, intent, null, type);
        this.mRealBuilder.setBuilderAdapter(this);
    }

    /**
     * Passed straight to the wrapped builder. The proxy keeps no adapter of its own, so whether
     * the constructor's registration survives depends on what the wrapped builder stores.
     */
    public void setBuilderAdapter(IBuilderAdapter adapter) {
        this.mRealBuilder.setBuilderAdapter(adapter);
    }

    public void setWebAdapter(IHybridBaseAdapter adapter) {
        this.mRealBuilder.setWebAdapter(adapter);
    }

    public final void preInitJsPluginEngine() {
        this.mRealBuilder.preInitJsPluginEngine();
    }

    public boolean initWebView() {
        return this.mRealBuilder.initWebView();
    }

    public void buildLayout() {
        this.mRealBuilder.buildLayout();
    }

    public void composeView() {
        this.mRealBuilder.composeView();
    }

    public void buildWebView() {
        this.mRealBuilder.buildWebView();
    }

    public void loadUrl() {
        this.mRealBuilder.loadUrl();
    }

    public void loadUrl(String url) {
        this.mRealBuilder.loadUrl(url);
    }

    public IHybridView getHybridView() {
        return this.mRealBuilder.getHybridView();
    }

    /**
     * Returns the proxy rather than the wrapped builder's result, so chained calls keep going
     * through the proxy.
     */
    public IHybridBuilder trace(String tag, long times) {
        this.mRealBuilder.trace(tag, times);
        return this;
    }

    public void setBaseUiProxy(HybridUiUtils.HybridBaseProxyInterface proxy) {
        this.mRealBuilder.setBaseUiProxy(proxy);
    }

    public void setBusinessUiProxy(HybridUiUtils.HybridBusinessProxyInterface proxy) {
        this.mRealBuilder.setBusinessUiProxy(proxy);
    }

    public ITracer getTracer() {
        return this.mRealBuilder.getTracer();
    }

    public void onCreate() {
        this.mRealBuilder.onCreate();
    }

    @TargetApi(14)
    public void onResume() {
        this.mRealBuilder.onResume();
    }

    public void onPause() {
        this.mRealBuilder.onPause();
    }

    public void onDestroy() {
        this.mRealBuilder.onDestroy();
    }

    public void onBackPressed() {
        this.mRealBuilder.onBackPressed();
    }

    public boolean onBackKey() {
        return this.mRealBuilder.onBackKey();
    }

    public void onSaveInstanceState(Bundle outState) {
        this.mRealBuilder.onSaveInstanceState(outState);
    }

    public void onStop() {
        this.mRealBuilder.onStop();
    }

    public void onStart() {
        this.mRealBuilder.onStart();
    }

    public void finish() {
        this.mRealBuilder.finish();
    }

    public void onNewIntent(Intent intent) {
        this.mRealBuilder.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.mRealBuilder.onActivityResult(requestCode, resultCode, data);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        this.mRealBuilder.onWindowFocusChanged(hasFocus);
    }

    public void setPageName(String pageName) {
        this.mRealBuilder.setPageName(pageName);
    }

    public int getResourceCount() {
        return this.mRealBuilder.getResourceCount();
    }

    public int getCoreState() {
        return this.mRealBuilder.getCoreState();
    }

    /**
     * As with trace, the wrapped builder's return value is discarded and the proxy is returned.
     */
    public IHybridBuilder build(int type) {
        this.mRealBuilder.build(type);
        return this;
    }

    public void setUrl(String url) {
        this.mRealBuilder.setUrl(url);
    }

    public void reload() {
        this.mRealBuilder.reload();
    }

    public void setWebUrl(String webUrl) {
        this.mRealBuilder.setWebUrl(webUrl);
    }

    public String getWebUrl() {
        return this.mRealBuilder.getWebUrl();
    }

    /**
     * Forwarded only when the wrapped builder also implements the UI method interface; otherwise
     * the call is dropped. pullInput and longClickPopMenu below behave the same way.
     */
    public void setBottomBarVisible(boolean visible) {
        if (this.mRealBuilder instanceof HybridUiUtils.HybridUiMethodInterface) {
            ((HybridUiUtils.HybridUiMethodInterface) this.mRealBuilder).setBottomBarVisible(visible);
        }
    }

    public boolean isFullScreen() {
        if (this.mRealBuilder instanceof HybridUiUtils.HybridUiMethodInterface) {
            return ((HybridUiUtils.HybridUiMethodInterface) this.mRealBuilder).isFullScreen();
        }
        // A builder without the UI interface reports that it is not full screen.
        return false;
    }

    public void pullInput(int inputType, Object obj, String callback) {
        if (this.mRealBuilder instanceof HybridUiUtils.HybridUiMethodInterface) {
            ((HybridUiUtils.HybridUiMethodInterface) this.mRealBuilder).pullInput(inputType, obj, callback);
        }
    }

    public void longClickPopMenu(boolean show) {
        if (this.mRealBuilder instanceof HybridUiUtils.HybridUiMethodInterface) {
            ((HybridUiUtils.HybridUiMethodInterface) this.mRealBuilder).longClickPopMenu(show);
        }
    }

    /**
     * Sends event code 14 to the view's plugin engine, with the login result stored under "result"
     * in a map. Nothing happens for a null view or a null engine, and the event is always handled
     * on the main thread.
     */
    public void onLoginFinished(IHybridView view, int result) {
        // Off the main thread, the event is posted to a Handler on the main looper instead of
        // being handled inline.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (view != null) {
                // The weak reference keeps the queued task from holding the view alive. If the
                // view has been collected by the time the task runs, the event is dropped.
                final WeakReference<IHybridView> webViewPtr = new WeakReference(view);
                final int loginResult = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (webViewPtr.get() != null) {
                            IHybridView webView = (IHybridView) webViewPtr.get();
                            IJsPluginEngine jsPluginEngine = webView.getPluginEngine();
                            if (jsPluginEngine != null) {
                                Map<String, Object> msgInfo = new HashMap();
                                msgInfo.put("result", Integer.valueOf(loginResult));
                                // Same call as the inline branch below, but the url is read when
                                // the task runs rather than when it is posted.
                                jsPluginEngine.handleEvent(webView, webView.getUrl(), 14, msgInfo);
                            }
                        }
                    }
                });
            }
        } else if (view != null) {
            IJsPluginEngine jsPluginEngine = view.getPluginEngine();
            if (jsPluginEngine != null) {
                Map<String, Object> msgInfo = new HashMap();
                msgInfo.put("result", Integer.valueOf(result));
                jsPluginEngine.handleEvent(view, view.getUrl(), 14, msgInfo);
            }
        }
    }

    /**
     * Mirrors onLoginFinished, but sends event code 15 with no payload map.
     */
    public void onLogout(IHybridView view) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (view != null) {
                final WeakReference<IHybridView> webViewPtr = new WeakReference(view);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (webViewPtr.get() != null) {
                            IHybridView webView = (IHybridView) webViewPtr.get();
                            IJsPluginEngine jsPluginEngine = webView.getPluginEngine();
                            if (jsPluginEngine != null) {
                                jsPluginEngine.handleEvent(webView, webView.getUrl(), 15, null);
                            }
                        }
                    }
                });
            }
        } else if (view != null) {
            IJsPluginEngine jsPluginEngine = view.getPluginEngine();
            if (jsPluginEngine != null) {
                jsPluginEngine.handleEvent(view, view.getUrl(), 15, null);
            }
        }
    }

    /**
     * With a null intent, the initial empty url is returned. Otherwise the result is whatever the
     * chosen extra holds, which is null when that extra is absent.
     */
    public static String getCurrentUrl(int builderType, Intent intent) {
        String url = "";
        if (intent != null) {
            // Only BUILDER_TYPE_WEEX (2) reads the js_bundle extra; any other type, including
            // BUILDER_TYPE_WEBVIEW (1) or an unknown value, reads "url".
            return intent.getStringExtra(builderType == HybridBuilderFactory.BUILDER_TYPE_WEEX ? HybridBuilderFactory.BUNDLE_KEY : "url");
        }
        return url;
    }
}
