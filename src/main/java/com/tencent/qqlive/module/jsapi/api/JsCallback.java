/*
 * Delivers results from Java back to one JS callback identified by an index. The target is held
 * weakly and is set by the constructor used: a platform WebView, an X5 WebView or a
 * JavascriptEvaluator. applyIfNeedEncode first checks that the target is alive and that a one-shot
 * callback is still unused. It then encodes the payload and splits it into pages when a page size
 * is set. Each page goes either as a javascript: URL through execJs or as a structured call
 * through loadVnJs, and setPermanent must be called before the first apply for repeated delivery
 * to be allowed.
 */
package com.tencent.qqlive.module.jsapi.api;

import android.net.Uri;
import android.webkit.WebView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.module.jsapi.JSAPILog;
import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class JsCallback {
    /**
     * Filled as injectedName.callback(index, isPermanent, encoded, value, hasNext, pageIndex); the
     * try/catch keeps JS errors inside the page.
     */
    private static final String CALLBACK_JS_FORMAT = "javascript:try {%s.callback(%d, %d ,%b ,%s, %b, %d);}catch(e){}";
    public static final String TAG = "JSAPI-CALLBACK";
    /**
     * 128 KB, used when a negative page size is given.
     */
    private static final int DEFAULT_SIZE = 128 * 1024;

    /**
     * Weak references let the view or evaluator be collected while Java still holds the callback;
     * apply then throws.
     */
    private WeakReference<WebView> mWebViewRef;
    private WeakReference<com.tencent.smtt.sdk.WebView>  mMttWebViewRef;
    
    private WeakReference<JavascriptEvaluator> mJavascriptEvaluatorRef;
    /**
     * 1 when permanent and 0 otherwise; it is passed to JS and decides whether further applies are
     * allowed.
     */
    private int mIsPermanent;
    private String mInjectedName;
    private int mIndex = 0;
    private int mPageSize = DEFAULT_SIZE;
    /**
     * Cleared after a delivery to a non-permanent callback, which makes the next apply throw.
     */
    private boolean mCouldGoOn = true;

    /**
     * A pageSize of 0 means no paging; a negative value falls back to DEFAULT_SIZE.
     */
    public JsCallback(WebView webview, String injectedName, int index, int pageSize) {
        mWebViewRef = new WeakReference<WebView>(webview);
        mInjectedName = injectedName;
        mIndex = index;
        mPageSize = pageSize;
        if (mPageSize < 0) {
            mPageSize = DEFAULT_SIZE;
        }
    }

    public JsCallback(JavascriptEvaluator evaluator, String injectedName, int index, int pageSize){
        mJavascriptEvaluatorRef = new WeakReference<JavascriptEvaluator>(evaluator);
        mInjectedName = injectedName;
        mIndex = index;
        mPageSize = pageSize;
        if (mPageSize < 0) {
            mPageSize = DEFAULT_SIZE;
        }
    }
    
    public JsCallback(com.tencent.smtt.sdk.WebView webview, String injectedName, int index, int pageSize) {
        mMttWebViewRef = new WeakReference<com.tencent.smtt.sdk.WebView>(webview);
        mInjectedName = injectedName;
        mIndex = index;
        mPageSize = pageSize;
        if (mPageSize < 0) {
            mPageSize = DEFAULT_SIZE;
        }
    }

    /**
     * Shortcut for applyIfNeedEncode with encoding requested.
     */
    public void apply(Object object) throws JsCallbackException {
        applyIfNeedEncode(true, object);
    }

    /**
     * Throws JsCallbackException if every target is gone or a non-permanent callback was already
     * used; otherwise it sends the object's string form.
     */
    public void applyIfNeedEncode(boolean needToEncode, Object object) throws JsCallbackException {
        if ((mWebViewRef == null || mWebViewRef.get() == null) &&
                (mMttWebViewRef == null || mMttWebViewRef.get() == null) && 
                (mJavascriptEvaluatorRef == null || mJavascriptEvaluatorRef.get() == null)) {
            throw new JsCallbackException(
                    "the WebView related to the JsCallback has been recycled");
        } else if (!mCouldGoOn) {
            throw new JsCallbackException(
                    "the JsCallback isn't permanent,cannot be called more than once");
        }

        boolean evaluatorOnly = isEvaluatorOnly();

        // Payloads going to a web view are URI-encoded so they fit inside a javascript: URL;
        // evaluator payloads are passed raw.
        boolean needToEncodeChar = (evaluatorOnly) ? false: true;
        boolean TbsCoreX5 = false;

        // Before KitKat, X5 cores in the version ranges checked here get the payload encoded
        // twice.
        if (!JSApiUtils.hasKitKat() && mMttWebViewRef != null) {
            com.tencent.smtt.sdk.WebView wv = mMttWebViewRef.get();
            if (wv != null && wv.getX5WebViewExtension() != null) {
                int core = com.tencent.smtt.sdk.WebView.getTbsCoreVersion(wv.getContext());
                if ((36200 <= core && core < 36500) || core >= 36541) {
                    TbsCoreX5 = true;
                }
            }
        }

        StringBuilder neededEncodeStringBuilder = new StringBuilder();
        // Only String payloads are wrapped in quotes as JS string literals; other objects are
        // inserted unquoted.
        boolean needEncode = object instanceof String;
        // Set before sending, so a one-shot callback permits this delivery and blocks the next
        // one.
        mCouldGoOn = mIsPermanent > 0 ? true : false;

        if (mPageSize <= 0) {
            if (needToEncodeChar) {
                if (TbsCoreX5) {
                    neededEncodeStringBuilder.append(Uri.encode(Uri.encode(String.valueOf(object))));
                } else {
                    neededEncodeStringBuilder.append(Uri.encode(String.valueOf(object)));
                }
            } else {
                neededEncodeStringBuilder.append(String.valueOf(object));
            }

            String value;
            if (needEncode && !evaluatorOnly) {
                if (needToEncodeChar) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("\"").append(neededEncodeStringBuilder.toString())
                            .append("\"");
                    StringOptimizer.recycleStringBuilder(builder);
                    value = builder.toString();
                } else {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("'").append(neededEncodeStringBuilder.toString())
                            .append("'");
                    StringOptimizer.recycleStringBuilder(builder);
                    value = builder.toString();
                }
            } else {
                value = neededEncodeStringBuilder.toString();
            }

            if (!evaluatorOnly) {
                final String call = String.format(CALLBACK_JS_FORMAT, mInjectedName, mIndex,
                        mIsPermanent, needToEncodeChar, value, false, 0);

                try {
                    JSAPILog.i(TAG, call);
                } catch (Exception e) {
                // nothing could/should do
                }
                execJs(call);
            } else {
                loadVnJs(mInjectedName, mIndex, mIsPermanent, needToEncodeChar, value, false, 0);
            }
        } else {
            String objStr = String.valueOf(object);
            ArrayList<Page> pages = new ArrayList<Page>();

            // Integer division plus 0.5, then rounding, yields the page count. Example: 300 chars
            // at page size 128 gives 300/128=2 and round(2.5)=3 pages, covering 0-128, 128-256 and
            // 256-300. An empty string still yields one empty page.
            int page = Math.round(objStr.length() / mPageSize + 0.5f);
            int resLen = objStr.length();
            for (int i = 0; i < page; i++) {
                int startIndex = i * mPageSize;
                // The last page is cut off at the string length.
                int endIndex = startIndex + mPageSize < resLen ? startIndex + mPageSize : resLen;

                String pagePart = objStr.substring(startIndex, endIndex);
                // Each page is encoded after slicing, so an encoded escape sequence is never split
                // across two pages.
                if (needToEncodeChar) {
                    if (TbsCoreX5) {
                        pagePart = Uri.encode(Uri.encode(pagePart));
                    } else {
                        pagePart = Uri.encode(pagePart);
                    }
                }
                // String/char JS type should be define as a string
                String value = pagePart;
                if (needEncode && !evaluatorOnly) {
                    if (needToEncodeChar) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("\"").append(pagePart).append("\"");
                        StringOptimizer.recycleStringBuilder(builder);
                        value = builder.toString();
                    } else {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("'").append(pagePart).append("'");
                        StringOptimizer.recycleStringBuilder(builder);
                        value = builder.toString();
                    }
                }
                // hasNext is true on every page but the last, so JS can join the pages in
                // pageIndex order.
                Page np = new Page(i < page - 1, value, i);
                pages.add(np);
            }

            for (Page p : pages) {
                String call = "";
                if (!evaluatorOnly) {
                    call = String.format(CALLBACK_JS_FORMAT, mInjectedName, mIndex, mIsPermanent,
                            needToEncodeChar, p.content.toString(), p.hasNext, p.pageIndex);
                    try {
                        JSAPILog.i(TAG, call);
                    } catch (Exception e) {
                        // nothing could/should do
                    }
                    execJs(call);
                } else {
                    loadVnJs(mInjectedName, mIndex, mIsPermanent, needToEncodeChar, p.content.toString(), p.hasNext, p.pageIndex);
                }
            }

        }
    }

    /**
     * Checks the references in the order web view, X5 web view, evaluator, stopping at the first
     * one that is set; it returns true only when that first set reference is a live evaluator.
     */
    private boolean isEvaluatorOnly(){
        if(mWebViewRef != null){
            WebView webView = mWebViewRef.get();
            if(webView != null){
                return false;
            }
        }else if(mMttWebViewRef != null){
            com.tencent.smtt.sdk.WebView webView = mMttWebViewRef.get();
            if(webView != null){
                return false;
            }
        } else if(mJavascriptEvaluatorRef != null){
            JavascriptEvaluator evaluator = mJavascriptEvaluatorRef.get();
            if(evaluator != null){
                return  true;
            }
        }
        return false;
    }

    /**
     * Sends through the first set reference in the same order; if its referent is gone or loading
     * throws, the script is dropped.
     */
    private void execJs(String call) {
        if(mWebViewRef != null){
            WebView webView = mWebViewRef.get();
            if(webView != null){
                try {
                    JSApiUtils.loadJavaScript(webView, call);
                } catch (Exception e) {

                }
            }
        } else if (mMttWebViewRef != null) {
            com.tencent.smtt.sdk.WebView webView = mMttWebViewRef.get();
            if(webView != null){
                try {
                    JSApiUtils.loadJavaScript(webView, call);
                } catch (Exception e) {

                }
            }
        }else if(mJavascriptEvaluatorRef != null){
            JavascriptEvaluator evaluator = mJavascriptEvaluatorRef.get();
            if (evaluator != null) {
                try{
                    evaluator.evaluateJavascript(call);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reached only when isEvaluatorOnly is true, which requires a live evaluator reference; the
     * evaluator receives the callback arguments as separate values instead of a script.
     */
    private void loadVnJs(String injectedName, int index, int isPermanent,
                          boolean needToEncodeChar, String content, boolean hasNext, int pageIndex) {
        JavascriptEvaluator evaluator = mJavascriptEvaluatorRef.get();
        if (evaluator != null) {
            try{
                evaluator.call(injectedName,"callback", index, isPermanent, needToEncodeChar, content, hasNext, pageIndex);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes effect on the next apply, which copies it into mCouldGoOn.
     */
    public void setPermanent(boolean isPermanent) {
        mIsPermanent = isPermanent ? 1 : 0;
    }


    /**
     * One slice of a paged payload, with its position and whether more slices follow.
     */
    static class Page {
        Page(boolean nxt, String content, int pageIndex) {
            this.hasNext = nxt;
            this.content = content;
            this.pageIndex = pageIndex;
        }

        boolean hasNext;

        String content;

        int pageIndex;
    }

    /**
     * Thrown by apply when the callback can no longer deliver.
     */
    public static class JsCallbackException extends Exception {

        public JsCallbackException(String msg) {
            super(msg);
        }

    }

}
