/*
 * Runs the builder through six ordered build steps, 0 to 5, and can stop after any step. It
 * remembers the next step in curStep, so a later construct call resumes where the last one stopped
 * rather than starting over. Each step except loadUrl is timed with uptimeMillis and reported
 * through the builder's trace. If initWebView fails, the steps that need a web view are skipped.
 */
package com.tencent.vas.component.webview.builder;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.hybrid.builder.IHybridBuilder;
import com.tencent.hybrid.builder.IHybridDirector;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.vas.component.webview.WebViewLog;
import com.tencent.vas.component.webview.WebViewManager;
import com.tencent.vas.component.webview.webviewplugin.WebAccelerateHelper;

public class WebViewDirector implements IHybridDirector {
    private static final String TAG = "WebViewDirector";
    private IHybridBuilder mWebViewBuilder;
    /**
     * Durations in milliseconds for the last run of each step, logged together at the end.
     */
    private long mBuildWebViewTime = 0;
    private long mBuildLayoutTime = 0;
    private long mComposeViewTime = 0;
    private long mInitWebViewTime = 0;
    private long mPreInitTime = 0;
    /**
     * 0 预初始化(jsplugin, key, sonic)
     * 1 initwebview
     * 2 build layout
     * 3 compose view
     * 4 build webview
     * 5 loadurl
     */
    private int curStep = 0;

    public WebViewDirector(IHybridBuilder builder) {
        this.mWebViewBuilder = builder;
        curStep = 0;
    }

    @Override
    public void construct(Intent intent, int buildStep) {
        boolean status = true;
        if (mWebViewBuilder != null) {
            if (curStep <= 0) {
                // begin 0
                if (curStep > buildStep) {
                    return;
                }
                long start = SystemClock.uptimeMillis();
                // Each pre-init action is opt-in through an Intent extra, apart from Sonic
                // preloading, which needs only a non-empty url.
                if (intent != null && intent.getBooleanExtra("pre_init_webview_plugin", false)) {
                    mWebViewBuilder.preInitJsPluginEngine();
                }
                // 预取key
                if (intent != null && intent.getBooleanExtra("pre_get_key", false)) {
                    WebAccelerateHelper.getInstance().preGetKey(intent);
                }
                // 预加载sonic url
                if (null != intent) {
                    String url = intent.getStringExtra("url");
                    if (!TextUtils.isEmpty(url)) {
                       // Creates the Sonic engine if needed and pre-creates a session for the page
                       // url before the web view exists.
                       WebViewManager.getInstance().getSonicEngine().preCreateSession(url, new SonicSessionConfig.Builder().build());
                    }
                }

                mPreInitTime = SystemClock.uptimeMillis() - start;
                mWebViewBuilder.trace("webViewPreInitTime", mPreInitTime);
                curStep++;
            }
            if (curStep <= 1) {
                // begin 1
                if (curStep > buildStep) {
                    return;
                }
                long start = SystemClock.uptimeMillis();
                status = mWebViewBuilder.initWebView();
                mInitWebViewTime = SystemClock.uptimeMillis() - start;
                mWebViewBuilder.trace("initWebViewTime", mInitWebViewTime);
                curStep++;
            }
            if (curStep <= 2) {
                // begin 2
                if (curStep > buildStep) {
                    return;
                }
                long start = SystemClock.uptimeMillis();
                mWebViewBuilder.buildLayout();
                mBuildLayoutTime = SystemClock.uptimeMillis() - start;
                mWebViewBuilder.trace("buildLayoutTime", mBuildLayoutTime);
                curStep++;
            }

            // status is set to false only by initWebView in this call. When that happens, steps 3
            // to 5 and the timing log are skipped, and curStep stays at 3.
            if (status) {
                if (curStep <= 3) {
                    if (curStep > buildStep) {
                        return;
                    }
                    long start = SystemClock.uptimeMillis();
                    mWebViewBuilder.composeView();
                    mComposeViewTime = SystemClock.uptimeMillis() - start;
                    mWebViewBuilder.trace("composeViewTime", mComposeViewTime);
                    curStep++;
                }

                if (curStep <= 4) {
                    if (curStep > buildStep) {
                        return;
                    }
                    long start = SystemClock.uptimeMillis();
                    mWebViewBuilder.buildWebView();
                    mBuildWebViewTime = SystemClock.uptimeMillis() - start;
                    mWebViewBuilder.trace("buildWebViewTime", mBuildWebViewTime);
                    curStep++;
                }
                if (curStep <= 5) {
                    if (curStep > buildStep) {
                        return;
                    }
                    // The loadUrl step is not timed, so no trace key is recorded for it.
                    mWebViewBuilder.loadUrl();
                    curStep++;
                }
                // Reached only when status is true. Steps that did not run in this call or earlier
                // still report 0.
                WebViewLog.i(TAG, "mPreInitTime : " + mPreInitTime
                        + ", mBuildLayoutTime : " + mBuildLayoutTime
                        + ", mInitWebViewTime " + mInitWebViewTime
                        + ", mComposeViewTime " + mComposeViewTime
                        + ", mBuildWebViewTime " + mBuildWebViewTime);
            }
        }
    }
}
