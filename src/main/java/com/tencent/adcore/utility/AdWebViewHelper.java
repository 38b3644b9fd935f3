/*
 * Runs JavaScript in an ad web view by loading it as a "javascript:" URL through a handler on the
 * main looper, and checks whether a URL starts with that scheme.
 */
package com.tencent.adcore.utility;

import android.os.Handler;
import android.os.Looper;

import com.tencent.adcore.webview.AdWebViewWrapper;
import com.tencent.caster.lib.StringOptimizer;

public class AdWebViewHelper {
    private static final String TAG = "AdWebViewHelper";
    private static final String JAVASCRIPT_PREFIX = "javascript:";

    public static void injectJavaScript(final AdWebViewWrapper webViewWrapper, String source) {
        StringBuilder strBuilder = StringOptimizer.obtainStringBuilder();
        strBuilder.append("injectJavaScript, webViewWrapper: ").append(webViewWrapper);
        StringOptimizer.recycleStringBuilder(strBuilder);
        SLog.d(TAG, strBuilder.toString());
        if (null == webViewWrapper) {
            return;
        }

        strBuilder = StringOptimizer.obtainStringBuilder();
        strBuilder.append(JAVASCRIPT_PREFIX).append(source);
        StringOptimizer.recycleStringBuilder(strBuilder);
        final String url = strBuilder.toString();
        // WebView calls belong on the UI thread, so loading is always posted to the main looper,
        // even when the caller is already on it.
        final Handler myHandler = new Handler(Looper.getMainLooper());
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                // Errors from loadUrl are logged and not passed back to the caller.
                try {
                    webViewWrapper.loadUrl(url);
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("injectScript:").append(url);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.i(TAG, stringBuilder.toString());
                } catch (Throwable t) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("injectScript with error:").append(t);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    SLog.i(TAG, stringBuilder.toString());
                }
            }
        });
    }

    public static boolean isJavascipt(String url) {
        boolean flag = false;
        // Trims the URL and compares its first eleven characters without regard to case, so "
        // JavaScript:alert(1)" matches but "javascript:" alone does not, because it has to be
        // longer than the prefix.
        if ( ( url.trim().length() > JAVASCRIPT_PREFIX.length() ) && url.trim()
                                                                 .substring(0, JAVASCRIPT_PREFIX.length()).toLowerCase().equals(JAVASCRIPT_PREFIX) ) {
            flag = true;
        }
        return flag;
    }
}
