/*
 * Runs JavaScript inside an ad web view by loading it as a javascript: URL on the main thread, and
 * recognises such URLs.
 */
package com.tencent.qqlive.qadcore.utility;

import android.os.Handler;
import android.os.Looper;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.webview.AdWebViewWrapper;
import com.tencent.qqlive.qadutils.QAdLog;

public class AdWebViewHelper {
    private static final String TAG = "AdWebViewHelper";
    private static final String JAVASCRIPT_PREFIX = "javascript:";

    /**
     * 注入web网页js
     *
     * 采用post loadUrl的方式注入js。
     */
    public static void injectJavaScript(final AdWebViewWrapper adWebViewWrapper, String script) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                .append("injectJavaScript, script: ").append(script)
                .append(" , AdWebViewWrapper = ").append(adWebViewWrapper);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());
        // With a null wrapper the call only logs and injects nothing.
        if (adWebViewWrapper != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(JAVASCRIPT_PREFIX).append(script);
            StringOptimizer.recycleStringBuilder(builder);
            final String url = builder.toString();
            //加载出错时只打印出来，方便排查问题
            Handler h = new Handler(Looper.getMainLooper());
            h.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        adWebViewWrapper.loadUrl(url);
                        StringBuilder builder = StringOptimizer.obtainStringBuilder();
                        builder.append("injectScript").append(":").append(url);
                        StringOptimizer.recycleStringBuilder(builder);
                        QAdLog.i(TAG, builder.toString());
                    } catch (Throwable th) {
                        StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("injectScript with error").append(":").append(th);
                        StringOptimizer.recycleStringBuilder(errorBuilder);
                        QAdLog.i(TAG, errorBuilder.toString());
                    }
                }
            });
        }
    }

    /**
     * 判断url是否js
     */
    public static boolean isJavascipt(String js) {
        // Trims, requires more than the bare prefix and compares the first eleven characters
        // case-insensitively: "  JavaScript:foo()" is true, "javascript:" alone is false. A null
        // argument throws NullPointerException.
        return js.trim().length() > JAVASCRIPT_PREFIX.length()
                && js.trim().substring(0, JAVASCRIPT_PREFIX.length())
                .toLowerCase().equals(JAVASCRIPT_PREFIX);
    }
}
