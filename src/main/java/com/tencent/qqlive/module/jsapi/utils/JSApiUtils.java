/*
 * Builds JavaScript command strings and runs them in either the platform WebView or
 * com.tencent.smtt.sdk.WebView, with most helpers overloaded for both view types. The publish
 * helpers either pass a payload to TenvideoJSBridge._handleMessageFromQQLive or dispatch a named
 * DOM event on document. callJSFunction wraps a page function call in try/catch, so a missing or
 * throwing function fails silently inside the page. Script execution goes through loadJavaScript,
 * which posts evaluateJavascript on API 19+ and falls back to loading the "javascript:" URL below
 * that. The class also reads an asset as UTF-8 text and reports API-level checks.
 */
package com.tencent.qqlive.module.jsapi.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.module.jsapi.JSAPILog;

import java.io.IOException;
import java.io.InputStream;

public class JSApiUtils {

    public static final String TAG = "JSApiUtils";

    /**
     * Turns a script into a URL for loadUrl; the same prefixed string is also handed to
     * evaluateJavascript on API 19+.
     */
    public static final String JAVASCRIPT_PREFIX = "javascript:";

    public static final String JSAPI_ROOT_NAME = "TenvideoJSBridge";

    public static final String JSAPI_JS_EVENT_HANDLER = "_handleMessageFromQQLive";

    public static boolean isDebug = false;

    /**
     * Template with two placeholders, $eventName and $element, filled by String.replace, which
     * replaces every occurrence. It uses createEvent where the engine has it and otherwise falls
     * back to createEventObject with fireEvent; initEvent(…, true, true) makes the event bubble
     * and be cancelable.
     */
    public static final String JS_PULISH_EVENT_TEMPLATE =
            "var event;if (document.createEvent) {" +
            "event = document.createEvent(\"HTMLEvents\");" +
            "event.initEvent(\"$eventName\", true, true);" +
            "} else {event = document.createEventObject();" +
            "event.eventType = \"$eventName\";}event.eventName = \"$eventName\";if (document.createEvent) {" +
            "$element.dispatchEvent(event);" +
            "} else {" +
            "$element.fireEvent(event.eventType, event);}";

    //向H5发通知
    public static void publishDocumentEventToH5(WebView mWebView, String eventName) {
        // With a null view, nothing is built or run.
        if(mWebView != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("if (document.createEvent) { event = document.createEvent(\"HTMLEvents\");");
            sb.append("event.initEvent(\"").append(eventName).append("\", true, true);").append("  } else {");
            sb.append("    event = document.createEventObject();");
            sb.append("    event.eventType = \"").append(eventName).append("\";").append("  }").append("");
            sb.append("  event.eventName = \"").append(eventName).append("\";").append("");
            sb.append("  if (document.createEvent) {").append("    document.dispatchEvent(event);").append("} else {");
            sb.append("document.fireEvent(event.eventType, event);").append("  }");
            // For example, eventName "onResume" yields a script that dispatches an event named
            // onResume on document. The name is inserted between double quotes without escaping,
            // so it must not contain a double quote.
            String eventJS = JS_PULISH_EVENT_TEMPLATE.replace("$eventName",eventName).replace("$element","document");
            Log.d(TAG, eventJS);
            // The command run is "javascript:" followed by the event script.
            StringBuilder sb1 = StringOptimizer.obtainStringBuilder().append(JAVASCRIPT_PREFIX).append(eventJS);
            StringOptimizer.recycleStringBuilder(sb1);
            loadJavaScript(mWebView,sb1.toString());
        }
    }

    //向H5发数据
    public static void publishEventToH5(WebView mWebView, String data) {
        if(mWebView != null) {
            // data is spliced in raw as a JS argument, so it must already be a valid expression.
            // For example, {"a":1} gives
            // javascript:TenvideoJSBridge._handleMessageFromQQLive({"a":1}).
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append(JAVASCRIPT_PREFIX).append(JSAPI_ROOT_NAME).append(".").append(JSAPI_JS_EVENT_HANDLER).append("(").append(data).append(")");
            StringOptimizer.recycleStringBuilder(sb);
            String jsCommand = sb.toString();
            JSAPILog.d(TAG,jsCommand);
            // Exceptions from running the script are logged and not propagated to the caller.
            try {
                loadJavaScript(mWebView,jsCommand);
            }catch (Exception e) {
                JSAPILog.e(TAG,e);
            }
        }
    }

    /**
     * Same as the platform WebView overload, but for com.tencent.smtt.sdk.WebView.
     */
    public static void publishEventToH5(com.tencent.smtt.sdk.WebView mWebView, String data) {
        if(mWebView != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append(JAVASCRIPT_PREFIX).append(JSAPI_ROOT_NAME).append(".").append(JSAPI_JS_EVENT_HANDLER).append("(").append(data).append(")");
            StringOptimizer.recycleStringBuilder(sb);
            String jsCommand = sb.toString();
            JSAPILog.d(TAG,jsCommand);
            try {
                loadJavaScript(mWebView,jsCommand);
            }catch (Exception e) {
                JSAPILog.e(TAG,e);
            }
        }
    }

    /**
     * Returns the whole asset decoded as UTF-8, or "" on any exception, such as a missing file.
     * The stream is closed in finally whether or not reading succeeded.
     */
    public static String getFromAssets(Context context,String fileName){
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(fileName);
            // available() is taken as the full length, and a single read fills a buffer of that
            // size.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            String result = new String(buffer, "UTF-8");
            return result;
        } catch (Exception e) { e.printStackTrace();
        } finally {
            try { if (inputStream != null) {inputStream.close();}
            } catch (IOException e) {e.printStackTrace();}
        }
        // Reached only when opening or reading threw.
        return "";
    }

    //执行H5中的方法
    public static void callJSFunction(WebView mWebView, String methodStr) {
        StringBuilder sb1 = StringOptimizer.obtainStringBuilder().append("callJSFunction ").append(methodStr);
        StringOptimizer.recycleStringBuilder(sb1);
        JSAPILog.i(TAG, sb1.toString());
        // For example, methodStr "onShow" gives javascript:try{onShow();}catch(e){}. A null view
        // is rejected only later, in loadJavaScript, after logging.
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append(JAVASCRIPT_PREFIX).append("try{").append(methodStr).append("();}").append("catch(e){}");
        StringOptimizer.recycleStringBuilder(sb);
        loadJavaScript(mWebView,sb.toString());
    }

    public static void callJSFunction(WebView mWebView, String methodStr, String param) {
        StringBuilder sb1 = StringOptimizer.obtainStringBuilder().append("callJSFunction ").append(methodStr).append(" param: ").append(param);
        StringOptimizer.recycleStringBuilder(sb1);
        JSAPILog.i(TAG, sb1.toString());
        // param is run through Uri.encode and placed in single quotes, so the page function
        // receives the encoded text and must decode it itself. For example, "a b" arrives as
        // "a%20b".
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append(JAVASCRIPT_PREFIX).append("try{").append(methodStr).append("('").append(Uri.encode(param)).append("');}").append("catch(e){}");
        StringOptimizer.recycleStringBuilder(sb);
        loadJavaScript(mWebView,sb.toString());
    }

    /**
     * Overloads for com.tencent.smtt.sdk.WebView, building the same scripts as the two platform
     * versions above.
     */
    public static void callJSFunction(com.tencent.smtt.sdk.WebView mWebView, String methodStr) {
        StringBuilder sb1 = StringOptimizer.obtainStringBuilder().append("callJSFunction ").append(methodStr);
        StringOptimizer.recycleStringBuilder(sb1);
        JSAPILog.i(TAG, sb1.toString());
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append(JAVASCRIPT_PREFIX).append("try{").append(methodStr).append("();}").append("catch(e){}");
        StringOptimizer.recycleStringBuilder(sb);
        loadJavaScript(mWebView,sb.toString());
    }

    public static void callJSFunction(com.tencent.smtt.sdk.WebView mWebView, String methodStr, String param) {
        StringBuilder sb1 = StringOptimizer.obtainStringBuilder().append("callJSFunction ").append(methodStr).append(" param: ").append(param);
        StringOptimizer.recycleStringBuilder(sb1);
        JSAPILog.i(TAG, sb1.toString());
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append(JAVASCRIPT_PREFIX).append("try{").append(methodStr).append("('").append(Uri.encode(param)).append("');}").append("catch(e){}");
        StringOptimizer.recycleStringBuilder(sb);
        loadJavaScript(mWebView,sb.toString());
    }

    //刷新
    public static void reload(com.tencent.smtt.sdk.WebView mWebView) {
        if(mWebView != null) {
            mWebView.reload();
        }
    }

    public static void reload(WebView mWebView) {
        if(mWebView != null) {
            mWebView.reload();
        }
    }

    //获取URL
    public static String getUrl(com.tencent.smtt.sdk.WebView mWebView) {
        String url = null;
        if(mWebView != null) {
            url = mWebView.getUrl();
        }
        return url;
    }

    public static String getUrl(WebView mWebView) {
        String url = null;
        if(mWebView != null) {
            url = mWebView.getUrl();
        }
        return url;
    }

    public static boolean shouldUseJavaInterface() {
        return Build.VERSION.SDK_INT >= 17;
    }

    /**
     * 是否kitkat或以上
     */
    public static boolean hasKitKat(){
        // API 19 is where WebView.evaluateJavascript became available.
        return Build.VERSION.SDK_INT >= 19;
    }

    /**
     * Does nothing for a null view or a null or empty script. On API 19+ the call is posted to the
     * view's queue so it runs on the UI thread, and the result is discarded through the null
     * callback. Below 19, loadUrl runs at once on the caller's thread.
     */
    public static void loadJavaScript(final WebView webView,final String jsContent){
        if(webView != null && !TextUtils.isEmpty(jsContent)) {
            if (hasKitKat()) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasKitKat()) {
                            webView.evaluateJavascript(jsContent, null);
                        }
                    }
                });
            } else {
                webView.loadUrl(jsContent);
            }
        }
    }
    /**
     * Same behavior for com.tencent.smtt.sdk.WebView.
     */
    public static void loadJavaScript(final com.tencent.smtt.sdk.WebView webView, final String jsContent){
        if(webView != null && !TextUtils.isEmpty(jsContent)) {
            if (hasKitKat()) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasKitKat()) {
                            webView.evaluateJavascript(jsContent, null);
                        }
                    }
                });
            } else {
                webView.loadUrl(jsContent);
            }
        }
    }
}
