/*
 * Bridges page JavaScript to a native BaseJsApi through a WebChromeClient. Once a context, an
 * inject name and an API object are all present, checkAndLoadJs builds the JsCallJava dispatcher.
 * onProgressChanged then injects the dispatcher's preload script and the save-image script once
 * per page URL, and onJsPrompt routes each prompt() message through JsCallJava.call. When
 * JSApiUtils allows it, a JavaScriptInterface registered as QQLiveJavaInterface offers a second
 * route to the same dispatcher. A reply whose code is 100 counts as unhandled: it goes to
 * onCustomJsPrompt or yields an empty string.
 */
package com.tencent.qqlive.module.jsapi.webclient.sys;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.module.jsapi.JSAPILog;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.jsapi.api.JsCallJava;
import com.tencent.qqlive.module.jsapi.api.SaveImageJSUtils;
import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;
import com.tencent.qqlive.module.jsapi.webclient.ICustomChromeClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这个Class是继承WebChromeClient, 为了h5可以注入native能力进来.
 * <p>
 * 其内部处理方式是: <br>
 * 通过onJsPrompt方法获取html的js调用，再通过webView去执行js代码注入到window中
 * <br>
 * {@link JsCallJava#getPreloadInterfaceJS()},在注入的时候会调用js里的
 * prompt(), 将JS执行的结果传回来
 * <br>
 * 也可以通过 addJavascriptInterface方法注册的native接口调用
 * {@link InjectedChromeClient.JavaScriptInterface#invoke(String) }
 */
public class InjectedChromeClient extends WebChromeClient
        implements ICustomChromeClient<android.webkit.WebView, JsPromptResult>  {

    private static final String TAG = "InjectedChromeClient";
    private String                mInjectName;
    private Context mContext;
    private android.webkit.WebView mWebView;
    private JsCallJava            mJsCallJava;
    private BaseJsApi             mJsApi;
    /**
     * True once the scripts have been injected for the current page. It is cleared at progress 25
     * or below, on a URL change and at progress 100, so the next load injects again.
     */
    private boolean mIsInjectedJS;
    /** 标识是否添加 JS interface */
    private boolean mHasAddJavaInterface = false;
    /**
     * URL seen at the last injection check, used to detect that the WebView has moved to a new
     * page.
     */
    private String latestUrl;

    public InjectedChromeClient() {
    }

    public InjectedChromeClient(Context context, String injectName, BaseJsApi jsApi) {
        mContext = context;
        mInjectName = injectName;
        this.mJsApi = jsApi;
        // Builds the dispatcher at once if all three inputs are valid; otherwise attachWebView or
        // attachJSAPI must supply the missing ones.
        checkAndLoadJs();
    }

    /**
     * Uses a ready-made dispatcher. A later attachJSAPI, together with a context, replaces it
     * through checkAndLoadJs.
     */
    public InjectedChromeClient(JsCallJava jsCallJava) {
        mJsCallJava = jsCallJava;
    }

    public void attachWebView(final View webView) {
        // Views that are not WebViews, and null, are skipped, but the load check still runs in
        // case attachJSAPI already supplied the other inputs.
        if (webView != null && webView instanceof android.webkit.WebView) {
            mWebView = (android.webkit.WebView) webView;
            mContext = webView.getContext();
            checkAddJavascriptInterface();
        }
        checkAndLoadJs();
    }

    /**
     * 附着JSAPI对象
     */
    public void attachJSAPI(BaseJsApi jsApi, String injectName) {
        mJsApi = jsApi;
        mInjectName = injectName;
        checkAndLoadJs();
    }

    /**
     * 如果条件满足，则加载js代码
     */
    private void checkAndLoadJs() {
        if (mContext != null && mJsApi != null && !TextUtils.isEmpty(mInjectName)) {
            // A new dispatcher is built on every call that meets the condition, so repeated attach
            // calls replace the previous JsCallJava.
            mJsCallJava = new JsCallJava(mContext, mInjectName, mJsApi);
            // 加载保存图片的js
            SaveImageJSUtils.getNativeJs(mContext);
        }
    }

    /**
     * 生成内部类，并添加 JavascriptInterface
     */
    private void checkAddJavascriptInterface() {
        // This runs on every progress callback, and the flag keeps the interface from being added
        // twice.
        if (JSApiUtils.shouldUseJavaInterface() && !mHasAddJavaInterface && mWebView != null) {
            mWebView.addJavascriptInterface(new JavaScriptInterface(), "QQLiveJavaInterface");
            mHasAddJavaInterface = true;
        }
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        // Falls back to the WebView reported by the callback when attachWebView was never called,
        // so the Java interface can still be registered.
        if (mWebView == null) {
            mWebView = view;
        }
        checkAddJavascriptInterface();
        if (null != mJsCallJava) {
            mJsCallJava.attachWebView(view);
            // At 25 or below the flag is only reset and nothing is injected, so the first callback
            // above 25 injects.
            if (newProgress <= 25) {
                mIsInjectedJS = false;
            } else {
                // Example: progress 60 on a new URL resets the flag, injects and sets it. Progress
                // 80 on the same URL skips. Progress 100 also skips because the flag is still
                // true, then clears it so the next load re-injects.
                if (null == latestUrl || !latestUrl.equals(view.getUrl())) {
                    mIsInjectedJS = false;
                    latestUrl = view.getUrl();
                }
                if (!mIsInjectedJS) {
                    // KitKat and later run both scripts with evaluateJavascript; older versions
                    // pass the same strings to loadUrl.
                    if (JSApiUtils.hasKitKat()) {
                        // 4.4+ 加载的js接口
                        view.evaluateJavascript(mJsCallJava.getPreloadInterfaceJS(), null);
                        view.evaluateJavascript(SaveImageJSUtils.getNativeJs(view.getContext()), null);
                    } else {
                        // 旧版本加载的js接口
                        view.loadUrl(mJsCallJava.getPreloadInterfaceJS());
                        view.loadUrl(SaveImageJSUtils.getNativeJs(view.getContext()));
                    }
                    mIsInjectedJS = true;
                    StringBuilder sb = StringOptimizer.obtainStringBuilder()
                            .append(" inject js interface completely on progress ").append(newProgress);
                    StringOptimizer.recycleStringBuilder(sb);
                    Log.d(TAG, sb.toString());
                }
                if (newProgress == 100) {
                    mIsInjectedJS = false;
                }
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * 此方法已经变为final，子类需注意，实现私有通道时，请使用{@link InjectedChromeClient#onCustomJsPrompt(android.webkit.WebView, String, String, String, JsPromptResult)}
     */
    @Override
    public final boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        boolean returnValue = true;
        // A reply that is not valid JSON confirms an empty string and returns without the custom
        // hook; any other exception falls through to onCustomJsPrompt.
        try {
            if (mJsCallJava != null) {
                String s = mJsCallJava.call(view, message);
                JSONObject object = new JSONObject(s);
                // code 100 表示未处理，交给 onCustomJsPrompt
                if (object != null && object.optInt("code") != 100) {
                    result.confirm(s);
                    return returnValue;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.confirm("");
            return returnValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when there is no dispatcher, when the reply code is 100, or after a non-JSON
        // exception.
        returnValue = onCustomJsPrompt(view, url, message, defaultValue, result);
        return returnValue;
    }

    @Override
    public boolean onCustomJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The default custom handler answers every prompt with an empty string so the page's
        // prompt() call returns; subclasses override it to add their own channel.
        result.confirm("");
        return true;
    }

    /**
     * Exposed to pages as QQLiveJavaInterface. invoke runs the same dispatch as onJsPrompt but
     * returns the result directly and uses mWebView instead of a callback view.
     */
    class JavaScriptInterface {

        @JavascriptInterface
        public String invoke(String json) {

            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("JavaScriptInterface invoke:").append(json);
            StringOptimizer.recycleStringBuilder(sb);
            JSAPILog.d(TAG, sb.toString());
            if (null != mJsCallJava) {
                try {
                    String s = mJsCallJava.call(mWebView, json);
                    final JSONObject object = new JSONObject(s);
                    // Code 100 and any exception both give an empty string, since this route has
                    // no custom hook.
                    if (object != null && object.optInt("code") != 100) {
                        return object.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }
    }
}
