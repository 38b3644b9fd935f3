/*
 * Builds one Weex page inside an Activity and then relays the Activity's lifecycle calls to it.
 * build(step) creates a WeexDirector on first use, and the director calls the construction hooks
 * in a fixed order: plugin pre-init, initWebView, buildLayout, composeView, buildWebView, loadUrl.
 * initWebView creates the WeexView, and most later methods check for it and skip their work while
 * it is null. The launching Intent is the shared input, carrying url, weex_width and pageName, and
 * one tracer collects timings from both the director and the view.
 */
package com.tencent.vas.weex.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.common.internal.Preconditions;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.builder.IBuilderAdapter;
import com.tencent.hybrid.builder.IHybridBaseAdapter;
import com.tencent.hybrid.builder.IHybridBuilder;
import com.tencent.hybrid.builder.IHybridDirector;
import com.tencent.hybrid.interfaces.HybridUiUtils;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.IJsPluginEngine;
import com.tencent.hybrid.plugin.JsPluginCommonFactory;
import com.tencent.hybrid.plugin.handler.JsApiHandlerFactory;
import com.tencent.hybrid.tracer.ITracer;
import com.tencent.vas.weex.WeexLog;
import com.tencent.vas.weex.WeexTracer;
import com.tencent.vas.weex.view.WeexView;

import java.util.HashMap;
import java.util.Map;

public class WeexBaseBuilder implements IHybridBuilder {

    /**
     * Adapter and proxies may arrive before or after initWebView; they are kept here so a view
     * created later still receives them, while the setters also push them onto a view that already
     * exists.
     */
    private IWeexAdapter mWeexAdapter;
    private IBuilderAdapter mBuilderAdapter;

    private HybridUiUtils.HybridBaseProxyInterface mBaseProxy;
    private HybridUiUtils.HybridBusinessProxyInterface mBusinessProxy;
    private IHybridDirector mDirector;
    /**
     * Holds the application context taken in the constructor; the Activity itself is kept
     * separately for creating the view and pre-initialising plugins.
     */
    protected Context mContext;

    private static final String TAG = "WeexBaseBuilder";
    /**
     * Created with the builder so construction timings can be recorded before any view exists;
     * initWebView then hands this same tracer to the view.
     */
    private ITracer mTracer = new WeexTracer();
    private WeexView mWeexView;

    private Intent mIntent;
    private Activity mInActivity;

    private JsApiHandlerFactory mParserFactory;
    private JsPluginCommonFactory factory;

    /**
     * Private, so createBuilder is the entry point, and it rejects a null Activity before this
     * runs.
     */
    private WeexBaseBuilder(Activity inActivity, Intent intent, JsApiHandlerFactory parserFactory, JsPluginCommonFactory factory) {
        this.mContext = inActivity.getApplicationContext();
        this.mInActivity = inActivity;
        mIntent = intent;
        mParserFactory = parserFactory;
        this.factory = factory;

        // Records builder creation both as a traced state and as a wall-clock timestamp.
        mTracer.traceState("createBuilderTime");
        mTracer.trace("webCreateBuilderTime", System.currentTimeMillis());
    }

    public static WeexBaseBuilder createBuilder(Activity activity, Intent inintent, JsApiHandlerFactory parserFactory, JsPluginCommonFactory factory) {
        Preconditions.checkNotNull(activity, "create WebViewBaseBuilder Error, activity Context is null");
        return new WeexBaseBuilder(activity, inintent, parserFactory, factory);
    }

    @Override
    public void preInitJsPluginEngine() {
        // WeexDirector calls this only when the intent extra pre_init_webview_plugin is true.
        HybridManager.getInstance().preInitPluginEngine(mParserFactory, factory, mInActivity);
    }

    @Override
    public void buildLayout() {
        WeexLog.i(TAG, "initLayout");
        if (mBuilderAdapter != null) {
            mBuilderAdapter.doBuildLayout();
        }
    }

    @Override
    public void initWebView() {
        // The builder adapter brackets view creation: beforeInitWebView runs before the view
        // exists, and afterInitWebView runs after it is fully configured.
        if (mBuilderAdapter != null) {
            mBuilderAdapter.beforeInitWebView();
        }
        WeexLog.i(TAG, "initWebView");
        // Each call creates a new view, replacing any earlier one; the adapter and proxies stored
        // so far are applied to it here.
        mWeexView = new WeexView(mInActivity);
        mWeexView.setTracer(mTracer);
        if (mWeexAdapter != null) {
            mWeexView.setWeexAdapter(mWeexAdapter);
        }
        if (mBaseProxy != null) {
            mWeexView.setBaseProxyImpl(mBaseProxy);
        }
        if (mBusinessProxy != null) {
            mWeexView.setBusinessProxyImpl(mBusinessProxy);
        }
        // A missing or non-positive weex_width (default 0) leaves the view's own width alone; for
        // example, 720 sets the width to 720.
        int width = mIntent.getIntExtra("weex_width", 0);
        if (width > 0) {
            mWeexView.setViewWidth(width);
        }

        String pageName = mIntent.getStringExtra("pageName");
        mWeexView.setPageName(pageName);
        if (mBuilderAdapter != null) {
            mBuilderAdapter.afterInitWebView();
        }
    }

    @Override
    public void composeView() {
        WeexLog.d(TAG, "composeView");
        if (mBuilderAdapter != null) {
            mBuilderAdapter.doComposeView();
        }
    }

    @Override
    public void buildWebView() {
        // Must follow initWebView; if mWeexView is still null, the engine is not attached and
        // nothing is logged.
        IJsPluginEngine pluginEngine = HybridManager.getInstance().getEngine();
        WeexLog.d(TAG, "buildWebView");
        if (pluginEngine != null) {
            if (mWeexView != null) {
                mWeexView.setPluginEngine(pluginEngine);
            }
        } else {
            WeexLog.d(TAG, "initWebView error, pluginEngine is Null");
        }
    }

    @Override
    public void loadUrl() {
        WeexLog.i(TAG, "onWeexViewReady");
        // Reads the launching Intent's url extra, which setUrl can replace beforehand.
        String url = mIntent.getStringExtra("url");
        realLoadUrl(url);
    }

    @Override
    public void loadUrl(String url) {
        realLoadUrl(url);
    }

    private void realLoadUrl(String url) {
        // Null or empty URLs, and calls made before initWebView, are ignored. The URL is trimmed,
        // so one with trailing spaces loads without them, and that trimmed form is what getWebUrl
        // later returns.
        if (!TextUtils.isEmpty(url) && mWeexView != null) {
            String finalUrl = url.trim();
            setWebUrl(finalUrl);
            mWeexView.loadUrl(finalUrl);
        }
    }

    @Override
    public IHybridView getHybridView() {
        return mWeexView;
    }

    @Override
    public IHybridBuilder trace(String key, long sTime) {
        mTracer.trace(key, sTime);
        return this;
    }

    @Override
    public ITracer getTracer() {
        return mTracer;
    }

    @Override
    public void onCreate() {
        //only do nothing now
    }

    @Override
    public void onResume() {
        if (mWeexView != null) {
            mWeexView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWeexView != null) {
            mWeexView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mWeexView != null) {
            // The plugin engine is notified first, while the view has not yet been destroyed.
            IJsPluginEngine pluginEngine = mWeexView.getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.onDestroy(mWeexView);
            }
            mWeexView.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        //TODO 不确定是否需要
    }

    @Override
    public boolean onBackKey() {
        if (null != mWeexView) {
            // Offers the back key to the view's plugin engine as event 8, with target 3 in the
            // data map. The result is true only when an engine exists and its handleEvent reports
            // the event handled; otherwise it is false.
            Map<String, Object> data = new HashMap<>(1);
            boolean ret = false;
            data.put("target", 3);
            //调用WeexPluginEngine的handleEvent方法处理返回键事件
            if (mWeexView.getPluginEngine() != null
                    && mWeexView.getPluginEngine().
                    handleEvent(mWeexView, mWeexView.getUrl(), 8, data)) {
                ret = true;
            }
            return ret;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
        if (mWeexView != null) {
            mWeexView.onStart();
        }
    }

    @Override
    public void onStop() {
        if (mWeexView != null) {
            mWeexView.onStop();
        }
    }

    @Override
    public void finish() {
        //only do nothing now
    }

    @Override
    public void onNewIntent(Intent intent) {
        //TODO 不确定是否需要
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only when the view has a plugin engine; otherwise they are
        // dropped.
        if (mWeexView != null && mWeexView.getPluginEngine() != null) {
            mWeexView.getPluginEngine().onActivityResult(mWeexView, requestCode, resultCode, data);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        //only do nothing now
    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public int getCoreState() {
        // Must only be called after initWebView has created the view.
        if (mWeexView.isWeexCache()) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public IHybridBuilder build(int constructStep) {
        // The director is created once and keeps its own step counter, so repeated build calls
        // continue where the last one stopped rather than restarting. For example, build(1) runs
        // pre-init and initWebView, and a later build(5) runs the remaining four steps.
        if (mDirector == null) {
            mDirector = new WeexDirector(this);
        }
        mDirector.construct(mIntent, constructStep);
        return this;
    }

    @Override
    public void setUrl(String url) {
        // Only stores the URL in the Intent for a later loadUrl() or reload(), without loading
        // anything; empty URLs are ignored.
        if (mIntent != null && !TextUtils.isEmpty(url)) {
            mIntent.putExtra("url", url);
        }
    }


    @Override
    public void reload() {
        if (mWeexView != null) {
            // Reload uses the Intent's url extra, not the trimmed webUrl that was last loaded.
            String url = mIntent.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                mWeexView.reload(url);
            }
        }
    }

    @Override
    public void setWebUrl(String url) {
        // Before initWebView the value is discarded, and getWebUrl then returns an empty string.
        if (mWeexView != null) {
            mWeexView.webUrl = url;
        }
    }

    @Override
    public String getWebUrl() {
        String weburl = "";
        if (mWeexView != null) {
            weburl = mWeexView.webUrl;
        }
        return weburl;
    }

    @Override
    public void setBuilderAdapter(IBuilderAdapter builderAdapter) {
        this.mBuilderAdapter = builderAdapter;
    }

    @Override
    public void setWebAdapter(IHybridBaseAdapter webAdapter) {
        // Adapters of any other type are ignored, leaving the previously stored IWeexAdapter in
        // place.
        if (webAdapter instanceof IWeexAdapter) {
            this.mWeexAdapter = (IWeexAdapter) webAdapter;
            if (mWeexView != null) {
                mWeexView.setWeexAdapter((IWeexAdapter) webAdapter);
            }
        }
    }

    @Override
    public void setBaseUiProxy(HybridUiUtils.HybridBaseProxyInterface baseProxy) {
        this.mBaseProxy = baseProxy;
        if (mWeexView != null) {
            mWeexView.setBaseProxyImpl(mBaseProxy);
        }
    }

    @Override
    public void setBusinessUiProxy(HybridUiUtils.HybridBusinessProxyInterface businessProxy) {
        this.mBusinessProxy = businessProxy;
        if (mWeexView != null) {
            mWeexView.setBusinessProxyImpl(mBusinessProxy);
        }
    }
}
