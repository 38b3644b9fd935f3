/*
 * Builds a plain CustomWebView inside an Activity, with no business logic. A WebViewDirector
 * drives it through five steps in order: initWebView, buildLayout, composeView, buildWebView, then
 * loadUrl. The page url comes from the "url" extra of the Intent. Layout and view composition are
 * handed to IBuilderAdapter hooks. Activity lifecycle calls are forwarded to the base class's
 * doOn* methods. Login and logout notices reach the web view's JS plugin engine as events, and
 * those raised off the main thread are posted onto it.
 */
package com.tencent.vas.component.webview.builder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.hybrid.builder.IBuilderAdapter;
import com.tencent.hybrid.builder.IHybridBaseAdapter;
import com.tencent.hybrid.builder.IHybridBuilder;
import com.tencent.hybrid.cookie.ILogin;
import com.tencent.hybrid.interfaces.HybridUiUtils;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.IJsPluginEngine;
import com.tencent.hybrid.plugin.JsPluginCommonFactory;
import com.tencent.hybrid.plugin.handler.JsApiHandlerFactory;
import com.tencent.hybrid.tracer.ITracer;
import com.tencent.vas.component.webview.WebViewLog;
import com.tencent.vas.component.webview.interfaces.IWebViewAdapter;
import com.tencent.vas.component.webview.ui.CustomWebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 单独的webview建造者，不带任何业务逻辑
 */
public class WebViewBaseBuilder extends AbsWebView implements IHybridBuilder, ILogin,
        HybridUiUtils.HybridUiMethodInterface {
    public static final String TAG = "WebViewBaseBuilder";

    /**
     * Created on the first build call and kept, so later build calls resume from the director's
     * saved step.
     */
    private WebViewDirector mDirector;
    private Activity mInActivity;
    private Intent mIntent;
    private JsApiHandlerFactory mParserFactory;
    private IBuilderAdapter mBuilderAdapter;
    protected Context mContext;
    private JsPluginCommonFactory factory;
    // 提供给外面的ui接口
    private HybridUiUtils.HybridBaseProxyInterface mBaseProxy;
    /**
     * The UI proxies are stored here so they reach the web view whether they are set before or
     * after initWebView.
     */
    private HybridUiUtils.HybridBusinessProxyInterface mBusinessProxy;

    private WebViewBaseBuilder(Activity activity, Intent intent,
                               JsApiHandlerFactory jsApiHandlerFactory) {
        // Only the application context is kept long-term. The Activity itself is held until
        // onDestroy clears it.
        super(activity);
        this.mContext = activity.getApplicationContext();
        this.mInActivity = activity;
        this.mIntent = intent;
        this.mParserFactory = jsApiHandlerFactory;
        this.factory = factory;
        // Records the builder's creation moment, both as a trace state and as wall-clock time.
        this.mTracer.traceState("createBuilderTime");
        this.mTracer.trace("webCreateBuilderTime", System.currentTimeMillis());
    }

    /**
     * Without a JsApiHandlerFactory, mParserFactory stays null when buildWebView passes it to the
     * base class.
     */
    private WebViewBaseBuilder(Activity activity, Intent intent) {
        super(activity);
        this.mContext = activity.getApplicationContext();
        this.mInActivity = activity;
        this.mIntent = intent;
        this.mTracer.traceState("createBuilderTime");
        this.mTracer.trace("webCreateBuilderTime", System.currentTimeMillis());
    }

    public static WebViewBaseBuilder createBuilder(Activity activity) {
        if (activity == null) {
            throw new NullPointerException(
                    "create WebViewBaseBuilder Error, activity Context is null");
        }
        // Uses the Activity's own Intent, so setUrl writes into that Intent.
        return new WebViewBaseBuilder(activity, activity.getIntent());
    }

    public static WebViewBaseBuilder createBuilder(Activity activity, Intent intent,
                                                   JsApiHandlerFactory jsApiHandlerFactory) {
        if (activity == null) {
            throw new NullPointerException(
                    "create WebViewBaseBuilder Error, activity Context is null");
        }
        return new WebViewBaseBuilder(activity, intent, jsApiHandlerFactory);
    }

    @Override
    public final void preInitJsPluginEngine() {

    }

    @Override
    public void setBuilderAdapter(IBuilderAdapter adapter) {
        this.mBuilderAdapter = adapter;
    }

    @Override
    public void setWebAdapter(IHybridBaseAdapter adapter) {
        // Adapters that are not IWebViewAdapter are ignored without notice.
        if (adapter instanceof IWebViewAdapter) {
            super.setWebViewAdapter(((IWebViewAdapter) adapter));
        }
    }


    @Override
    public void setUrl(String url) {
        // Only stores the url in the Intent. It changes the page only if set before the director
        // reaches the loadUrl step.
        if (mIntent != null && !TextUtils.isEmpty(url)) {
            mIntent.putExtra("url", url);
        }
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void setPageName(String url) {

    }

    @Override
    public void setWebUrl(String url) {
        super.setWebUrl(url);
    }

    @Override
    public IHybridBuilder build(int buildStep) {
        if (mDirector == null) {
            mDirector = new WebViewDirector(this);
        }
        mDirector.construct(mIntent, buildStep);
        return this;
    }

    @Override
    public boolean initWebView() {
        if (mBuilderAdapter != null) {
            mBuilderAdapter.beforeInitWebView();
        }
        WebViewLog.i(TAG, "initWebView");
        boolean status = true;
        try {
            // Any Throwable is caught. initWebView then returns false, and the director skips
            // composeView, buildWebView and loadUrl.
            webView = new CustomWebView(mInActivity);
        } catch (Throwable e) {
            status = false;
            e.printStackTrace();
            WebViewLog.e(TAG, "initWebView error, errStr:" + e.toString());
        }
        if (!status) {
            // A failed creation is reported to the adapter as an error with code -1 and no url.
            mAdapter.onReceivedError(null, -1, "init webview error", "");
        } else {
            // Proxies set before the web view existed are applied now.
            webView.setWebUiBaseProxy(mBaseProxy);
            webView.setWebUiBusinessProxy(mBusinessProxy);
            webView.setTracer(this.mTracer);
            if (mBuilderAdapter != null) {
                mBuilderAdapter.afterInitWebView();
            }
            return true;
        }
        return false;
    }

    @Override
    public void buildLayout() {
        WebViewLog.i(TAG, "initLayout");
        if (mBuilderAdapter != null) {
            mBuilderAdapter.doBuildLayout();
        }
    }

    @Override
    public void composeView() {
        WebViewLog.i(TAG, "composeView");
        if (mBuilderAdapter != null) {
            mBuilderAdapter.doComposeView();
        }
    }

    @Override
    public WebViewBaseBuilder trace(String key, long withTime) {
        mTracer.trace(key, withTime);
        return this;
    }

    @Override
    public ITracer getTracer() {
        return mTracer;
    }

    @Override
    public void buildWebView() {
        // Hands the JS API handler factory and the plugin factory to the base class to finish
        // configuring the web view.
        super.buildBaseWebView(mParserFactory, factory);
    }

    @Override
    public void loadUrl(String url) {
        // Needs initWebView to have succeeded, because webView is used without a null check.
        webView.loadUrl(url);
    }

    @Override
    public void loadUrl() {
        WebViewLog.i(TAG, "onWebViewReady");
        String url = mIntent.getStringExtra("url");
        if (!TextUtils.isEmpty(url) && !url.trim().toLowerCase().startsWith("file://")) {
            url = url.trim();
            setWebUrl(url);
            webView.loadUrl(url);
        }
    }

    @Override
    public CustomWebView getHybridView() {
        return super.getWebView();
    }

    public WebViewBaseBuilder build() {
        if (mDirector == null) {
            mDirector = new WebViewDirector(this);
        }

        // Step 5 is the last step, so this runs every step the director has not run yet.
        mDirector.construct(mIntent, 5);
        return this;
    }

    @Override
    public void setBaseUiProxy(HybridUiUtils.HybridBaseProxyInterface baseProxy) {
        // setBaseUiProxy and setBusinessUiProxy update a live web view at once. Otherwise the
        // proxy waits for initWebView.
        mBaseProxy = baseProxy;
        if (webView != null) {
            webView.setWebUiBaseProxy(mBaseProxy);
        }
    }

    @Override
    public void setBusinessUiProxy(HybridUiUtils.HybridBusinessProxyInterface businessProxy) {
        mBusinessProxy = businessProxy;
        if (webView != null) {
            webView.setWebUiBusinessProxy(mBusinessProxy);
        }
    }

    @Override
    public void onCreate() {
        WebViewLog.i(TAG, "onCreate");
        super.doOnCreate(mIntent);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onResume() {
        WebViewLog.i(TAG, "onResume");
        super.doOnResume();
    }

    @Override
    public void onPause() {
        super.doOnPause();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void finish() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dropped when there is no web view or no plugin engine to receive them.
        if (webView == null || webView.getPluginEngine() == null) {
            return;
        }
        webView.getPluginEngine().onActivityResult(webView, requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onDestroy() {
        super.doOnDestroy();
        // References are cleared after base teardown, so later UI callbacks no longer reach the
        // Activity or the proxies.
        this.mInActivity = null;
        this.mBusinessProxy = null;
        this.mBaseProxy = null;
    }

    @Override
    public void onBackPressed() {
        super.doOnBackPressed();
    }

    @Override
    public boolean onBackKey() {
        boolean interrupt = false;
        if (webView != null) {
            Map<String, Object> param = new HashMap<String, Object>(1);
            // Target 3 is passed to the web view. The returned flag says whether the web view
            // consumed the back key.
            param.put("target", 3);
            interrupt = webView.handleBackEvent(param);
        }
        return interrupt;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public int getResourceCount() {
        return mResourceCount;
    }

    @Override
    public int getCoreState() {
        // 1: X5内核, 0: 系统内核
        if (webView.getX5WebViewExtension() != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public void setBottomBarVisible(boolean visible) {
        //base层不做实现
    }

    @Override
    public boolean isFullScreen() {
        //base层不做实现
        return false;
    }

    @Override
    public void pullInput(int inputMode, Object publicApi, String functionName) {
        //base层不做实现
    }

    @Override
    public void longClickPopMenu(boolean disable) {
        // Passes the flag straight to the base class's own long-press menu handling.
        useOwnLongClickPopMenu(disable);
    }

    @Override
    public void onReceivedTitle(IHybridView webView, String title) {
        HybridUiUtils.HybridTitleBarInterface htbi;
        // A CustomWebView supplies its own title bar. Any other view falls back to this builder's
        // web view.
        if (webView instanceof CustomWebView) {
            htbi = HybridUiUtils.titleInterface(webView);
        } else {
            htbi = HybridUiUtils.titleInterface(WebViewBaseBuilder.this.webView);
        }
        if (htbi != null) {
            htbi.setTitleText(title);
        }
    }

    @Override
    public void onLoginFinished(IHybridView webView, final int state) {
        // Plugin events must run on the main thread. Off it, the work is posted to the main
        // looper. A weak reference lets a web view that has been released before the post runs be
        // skipped, and state is captured as final for the Runnable.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (webView != null) {
                final WeakReference<IHybridView> webViewPtr = new WeakReference<IHybridView>(webView);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webViewPtr.get() != null) {
                            IHybridView webView = webViewPtr.get();
                            IJsPluginEngine jsPluginEngine = webView.getPluginEngine();
                            if (jsPluginEngine != null) {
                                Map<String, Object> args = new HashMap<String, Object>();
                                args.put("result", state);
                                // 14: 登录事件
                                jsPluginEngine.handleEvent(webView, webView.getUrl(), 14, args);
                            }
                        }
                    }
                });
            }
        } else {
            if (webView != null) {
                IJsPluginEngine jsPluginEngine = webView.getPluginEngine();
                if (jsPluginEngine != null) {
                    Map<String, Object> args = new HashMap<String, Object>();
                    args.put("result", state);
                    jsPluginEngine.handleEvent(webView, webView.getUrl(), 14, args);
                }
            }
        }

    }

    @Override
    public void onLogout(IHybridView webView) {
        // Same main-thread handling as onLoginFinished, but it sends event 15 with no arguments.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (webView != null) {
                final WeakReference<IHybridView> webViewPtr = new WeakReference<IHybridView>(webView);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webViewPtr.get() != null) {
                            IHybridView hybridView = webViewPtr.get();
                            IJsPluginEngine jsPluginEngine = hybridView.getPluginEngine();
                            if (jsPluginEngine != null) {
                                // 15: 登出事件
                                jsPluginEngine.handleEvent(hybridView, hybridView.getUrl(), 15, null);
                            }
                        }
                    }
                });
            }
        } else {
            if (webView != null) {
                IJsPluginEngine jsPluginEngine = webView.getPluginEngine();
                if (jsPluginEngine != null) {
                    jsPluginEngine.handleEvent(webView, webView.getUrl(), 15, null);
                }
            }
        }
    }

}
