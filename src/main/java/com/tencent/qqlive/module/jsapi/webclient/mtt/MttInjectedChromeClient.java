/*
 * Chrome client for com.tencent.smtt.sdk.WebView that routes calls from page JavaScript to a
 * JsCallJava dispatcher. The dispatcher is created in checkAndLoadJs once a context, an API object
 * and a nonempty injection name are all present, which the constructor, attachJSAPI or
 * attachWebView can supply in any order. Page calls arrive either through prompt(), handled in
 * onJsPrompt, or on API 17+ through the QQLiveJavaInterface object, which is added at most once.
 * onProgressChanged injects the bridge script and the SaveImageJSUtils script once per page load,
 * after progress passes 25.
 */
package com.tencent.qqlive.module.jsapi.webclient.mtt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.module.jsapi.JSAPILog;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.jsapi.api.JsCallJava;
import com.tencent.qqlive.module.jsapi.api.SaveImageJSUtils;
import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;
import com.tencent.qqlive.module.jsapi.webclient.ICustomChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;

import org.json.JSONException;
import org.json.JSONObject;

public class MttInjectedChromeClient extends WebChromeClient implements ICustomChromeClient<com.tencent.smtt.sdk.WebView,JsPromptResult>{

    private static final String TAG = "InjectedChromeClient";

    private com.tencent.smtt.sdk.WebView mWebView;

    private Context mContext;
    private String mInjectName;
    private BaseJsApi mJsApi;

    private JsCallJava mJsCallJava;

    /**
     * URL at the last injection; when the page reports a different URL, injection is forced again.
     */
    private String latestUrl;
    /**
     * Set after injection for the current load, and cleared when progress is at or below 25, when
     * the URL changes, or when progress reaches 100.
     */
    private boolean mIsInjectedJS;

    private boolean mHasAddJavaInterface = false;


    public  MttInjectedChromeClient(Context context,String name,BaseJsApi api) {
        mContext = context;
        mInjectName = name;
        mJsApi = api;
        checkAndLoadJs();
    }


    /**
     * The bridge stays inactive, with mJsCallJava null, until attachJSAPI and a context are both
     * supplied.
     */
    public MttInjectedChromeClient() {
    }

    /**
     * The given dispatcher is used as is; checkAndLoadJs replaces it if a context, API and name
     * are all set later.
     */
    public MttInjectedChromeClient(JsCallJava jsCallJava) {
        mJsCallJava = jsCallJava;
    }

    /**
     * Views of other types are not stored, but checkAndLoadJs still runs, for a context set
     * earlier.
     */
    public void attachWebView(View view) {
        if (view != null && view instanceof com.tencent.smtt.sdk.WebView) {
            mWebView = (com.tencent.smtt.sdk.WebView) view;
            mContext = view.getContext();
            checkAddJavascriptInterface();
        }
        checkAndLoadJs();
    }

    private void checkAddJavascriptInterface(){
        if(JSApiUtils.shouldUseJavaInterface() && !mHasAddJavaInterface && mWebView != null){
            mWebView.addJavascriptInterface(new JavaScriptInterface(), "QQLiveJavaInterface");
            mHasAddJavaInterface = true;
        }
    }

    public void attachJSAPI(BaseJsApi jsApi, String jsApiName) {
        this.mJsApi = jsApi;
        this.mInjectName = jsApiName;
        checkAndLoadJs();
    }

    private void checkAndLoadJs(){
        // Each time the check passes, a new JsCallJava replaces the previous one.
        if (mContext != null && mJsApi != null && !TextUtils.isEmpty(mInjectName)) {
            mJsCallJava = new JsCallJava(mContext, mInjectName, mJsApi);
            SaveImageJSUtils.getNativeJs(mContext);
        }
    }

    @Override
    public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int newProgress) {
        // If no view was attached, the first view that reports progress is adopted, so the Java
        // interface can still be added.
        if(mWebView == null){
            mWebView = webView;
        }
        checkAddJavascriptInterface();
        if (mJsCallJava != null) {
            mJsCallJava.attachWebView(webView);
            // Early progress is treated as a new page, so the scripts are injected again once
            // progress passes 25.
            if (newProgress <= 25) {
                mIsInjectedJS = false;
            } else {
                // Example: progress 30 on a new URL clears the flag and injects; progress 60 on
                // the same URL skips injection; progress 100 clears the flag so the next load
                // starts fresh. A jump straight from 10 to 100 still injects once at 100.
                if (latestUrl == null || !latestUrl.equals(webView.getUrl())) {
                    mIsInjectedJS = false;
                    latestUrl = webView.getUrl();
                }

                if (!mIsInjectedJS) {
                    // On API 19+ the scripts run directly through evaluateJavascript without
                    // posting; older versions use loadUrl.
                    if (JSApiUtils.hasKitKat()) {
                        webView.evaluateJavascript(mJsCallJava.getPreloadInterfaceJS(), null);
                        webView.evaluateJavascript(SaveImageJSUtils.getNativeJs(webView.getContext()),null);
                    } else {
                        webView.loadUrl(mJsCallJava.getPreloadInterfaceJS());
                        webView.loadUrl(SaveImageJSUtils.getNativeJs(webView.getContext()));
                    }

                    mIsInjectedJS = true;
                    StringBuilder sb = StringOptimizer.obtainStringBuilder().append(" inject js interface completely on progress ").append(newProgress);
                    StringOptimizer.recycleStringBuilder(sb);
                    Log.d(TAG, sb.toString());
                }

                if (newProgress == 100) {
                    mIsInjectedJS = false;
                }
            }
        }
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public final boolean  onJsPrompt(com.tencent.smtt.sdk.WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        try {
            if (mJsCallJava != null) {
                String retStr = mJsCallJava.call(webView,message);
                JSONObject jo = new JSONObject(retStr);
                if (jo != null && jo.optInt("code") != 100) {
                    jsPromptResult.confirm(retStr);
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            jsPromptResult.confirm("");
            return true;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return onCustomJsPrompt(webView, url, message, defaultValue, jsPromptResult);
    }

    @Override
    public boolean onCustomJsPrompt(com.tencent.smtt.sdk.WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        // The default confirms "" and reports the prompt as handled, so the page gets an empty
        // string back.
        jsPromptResult.confirm("");
        return true;
    }


    class JavaScriptInterface {

        @JavascriptInterface
        public String invoke(String jsonStr) {
            StringBuilder sb1 = StringOptimizer.obtainStringBuilder().append("JavaScriptInterface invoke:").append(jsonStr);
            StringOptimizer.recycleStringBuilder(sb1);
            JSAPILog.d(TAG, sb1.toString());
            if (mJsCallJava != null) {
                try {
                    String retStr = mJsCallJava.call(mWebView, jsonStr);
                    JSONObject jo = new JSONObject(retStr);
                    if (jo != null && jo.optInt("code") != 100) {
                        return jo.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }
    }
}
