/*
 * Runs a builder's six construction steps in a fixed order and times most of them: plugin
 * pre-init, initWebView, buildLayout, composeView, buildWebView, then loadUrl. A step counter kept
 * across calls lets construction be split over several calls, each advancing up to the requested
 * step. Each timed step's duration is sent to the builder's tracer and kept in a field for the
 * summary log.
 */
package com.tencent.vas.weex.builder;

import android.content.Intent;
import android.os.SystemClock;

import com.tencent.hybrid.builder.IHybridBuilder;
import com.tencent.hybrid.builder.IHybridDirector;
import com.tencent.vas.weex.WeexLog;

public class WeexDirector implements IHybridDirector {

    private static final String TAG = "WebViewDirector";
    private IHybridBuilder mBuilder;

    private long mBuildWebViewTime = 0;
    private long mBuildLayoutTime = 0;
    private long mComposeViewTime = 0;
    private long mInitWebViewTime = 0;
    private long mPreInitTime = 0;


    /**
     * Index of the next step to run, from 0 to 5. It becomes 6 once loadUrl has run, after which
     * construct only logs the timings.
     */
    private int curStep;

    public WeexDirector(IHybridBuilder builder) {
        mBuilder = builder;
        curStep = 0;
    }

    @Override
    public void construct(Intent intent, int constructStep) {
        if (mBuilder == null) {
            return;
        }
        // A block runs once curStep has reached it, and the whole call stops if that step exceeds
        // constructStep. For example, with curStep 0 and constructStep 2, pre-init, initWebView
        // and buildLayout run, curStep ends at 3, and the next call resumes with composeView; a
        // negative constructStep runs nothing.
        if (curStep <= 0) {
            if (curStep > constructStep) {
                return;
            }
            // Pre-init is timed and traced even when the extra is absent and nothing runs, which
            // yields a near-zero duration.
            long sTime = SystemClock.uptimeMillis();
            if (intent != null && intent.getBooleanExtra("pre_init_webview_plugin", false)) {
                mBuilder.preInitJsPluginEngine();
            }
            long eTime = SystemClock.uptimeMillis() - sTime;
            mPreInitTime = eTime;
            mBuilder.trace("webViewPreInitTime", mPreInitTime);
            curStep++;
        }
        if (curStep <= 1) {
            if (curStep > constructStep) {
                return;
            }
            long sTime = SystemClock.uptimeMillis();
            mBuilder.initWebView();
            long eTime = SystemClock.uptimeMillis() - sTime;
            mInitWebViewTime = eTime;
            mBuilder.trace("initWebViewTime", mInitWebViewTime);
            curStep++;
        }
        if (curStep <= 2) {
            if (curStep > constructStep) {
                return;
            }
            long sTime = SystemClock.uptimeMillis();
            mBuilder.buildLayout();
            long eTime = SystemClock.uptimeMillis() - sTime;
            mBuildLayoutTime = eTime;
            mBuilder.trace("buildLayoutTime", mBuildLayoutTime);
            curStep++;
        }
        if (curStep <= 3) {
            if (curStep > constructStep) {
                return;
            }
            long sTime = SystemClock.uptimeMillis();
            mBuilder.composeView();
            long eTime = SystemClock.uptimeMillis() - sTime;
            mComposeViewTime = eTime;
            mBuilder.trace("composeViewTime", mComposeViewTime);
            curStep++;
        }
        if (curStep <= 4) {
            if (curStep > constructStep) {
                return;
            }
            long sTime = SystemClock.uptimeMillis();
            mBuilder.buildWebView();
            long eTime = SystemClock.uptimeMillis() - sTime;
            mBuildWebViewTime = eTime;
            mBuilder.trace("buildWebViewTime", mBuildWebViewTime);
            curStep++;
        }
        if (curStep <= 5) {
            if (curStep > constructStep) {
                return;
            }
            // Unlike the earlier steps, loading is not timed.
            mBuilder.loadUrl();
            curStep++;
        }
        // Reached only when no step returned early. Durations from steps run in earlier calls stay
        // in the fields, so the log covers them too.
        String performance = "mPreInitTime : " + mPreInitTime + ", mBuildLayoutTime : "
                + mBuildLayoutTime + ", mInitWebViewTime " + mInitWebViewTime + ", mComposeViewTime "
                + mComposeViewTime + ", mBuildWebViewTime " + mBuildWebViewTime;
        WeexLog.i(TAG, performance);
    }
}
