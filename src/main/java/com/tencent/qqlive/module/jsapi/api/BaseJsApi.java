package com.tencent.qqlive.module.jsapi.api;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;

/**
 * Base of the objects whose annotated methods JavaScript calls. It knows the web view (X5 or
 * system) or evaluator it serves, and whether that view's activity is still alive.
 */
public abstract class BaseJsApi {
    private WeakReference<com.tencent.smtt.sdk.WebView> mMttWebView;
    private WeakReference<android.webkit.WebView> mSysWebView;
    protected JavascriptEvaluator mJavascriptEvaluator;

    public void attachWebView(com.tencent.smtt.sdk.WebView webView) {
        mMttWebView = new WeakReference<>(webView);
    }

    public void attachWebView(android.webkit.WebView webView) {
        mSysWebView = new WeakReference<>(webView);
    }

    public void attachJavascriptEvaluator(JavascriptEvaluator evaluator) {
        mJavascriptEvaluator = evaluator;
    }

    protected com.tencent.smtt.sdk.WebView getMttWebView() {
        return mMttWebView != null ? mMttWebView.get() : null;
    }

    protected android.webkit.WebView getSysWebView() {
        return mSysWebView != null ? mSysWebView.get() : null;
    }

    /**
     * False once the attached view's activity is finishing or destroyed. With no view attached
     * (an evaluator only) the API counts as alive.
     */
    public boolean isAttachedActivityAlive() {
        Context context = null;
        if (getMttWebView() != null) {
            context = getMttWebView().getContext();
        } else if (getSysWebView() != null) {
            context = getSysWebView().getContext();
        } else if (mMttWebView != null || mSysWebView != null) {
            return false;
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
