/*
 * Keeps a small pool of web views so that closing one page and opening the next can reuse a view
 * instead of building a new one. obtain pops a view from a lock-guarded linked stack and rebinds
 * it to the caller's context, or builds a fresh view when the pool is empty. destroy blanks the
 * page of a view reused at most three times, then calls recycle one second later on the main
 * looper. recycle pushes the view back if the pool holds fewer than four; otherwise it really
 * destroys the view.
 */
package com.tencent.vas.component.webview.ui;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.vas.component.webview.WebViewLogger;

public class ReusableWebView extends QCWebView {
    /**
     * Set to 1 once a view comes from the pool, so canGoBack knows its history starts with a blank
     * page.
     */
    public int reused = 0;

    // Pooled views form a singly linked list through this field
    private ReusableWebView nextInPool;
    private static final Object poolLock = new Object();
    private static ReusableWebView pool;
    public static int poolSize = 0;

    /**
     * Counts how often this view came out of the pool; once it passes 3, destroy frees the view
     * instead of pooling it.
     */
    private int reuseCount = 0;

    private ReusableWebView(Context context) {
        super(context);
    }

    public static ReusableWebView obtain(Context context) {
        ReusableWebView ret = null;
        synchronized (poolLock) {
            if (pool != null) {
                ret = pool;
                // Pops the head of the stack and detaches it so it no longer links to other pooled
                // views.
                pool = pool.nextInPool;
                ret.nextInPool = null;
                poolSize--;
            }
        }

        if (ret == null) {
            // A MutableContextWrapper lets the base context be swapped later, and the casts in
            // obtain and recycle rely on it.
            ret = createWebView(new MutableContextWrapper(context));
        } else {
            // Clears the previous page's history before the view is handed out again.
            ret.clearHistory();
            ret.reused = 1;
            ret.reuseCount += 1;
            ((MutableContextWrapper) ret.getContext()).setBaseContext(context);
            ret.initWebView();
        }
        return ret;
    }

    private static ReusableWebView createWebView(Context context) {
        ReusableWebView ret = null;
        try {
            ret = new ReusableWebView(context);
        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("create ReUseWebview failed, error=").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            WebViewLogger.info("ReuseWebView", builder.toString());
            // Falls back to the system web view and retries once; if the retry also throws, the
            // error reaches the caller.
            QbSdk.forceSysWebView();
            ret = new ReusableWebView(context);
        }
        return ret;
    }

    @Override
    public boolean canGoBack() {
        // Going back two steps skips the blank entry: with history [blank, A] there is nothing to
        // return to, while [blank, A, B] can go back.
        if (1 == reused) {
            WebBackForwardList webBackForwardList = copyBackForwardList();
            if ((webBackForwardList != null) && (webBackForwardList.getSize() > 0)) {
                WebHistoryItem item = webBackForwardList.getItemAtIndex(0);
                // A reused view keeps the blank page at the bottom of its history; skip over it
                if ((item != null) && ("about:blank".equals(item.getUrl())))
                    return super.canGoBackOrForward(-2);
            }
        }
        return super.canGoBack();
    }

    @Override
    public void destroy() {
        // For example, on a view's fourth reuse reuseCount is 4, so it is freed.
        if (reuseCount > 3) {
            super.destroy();
        } else {
            HybridManager.getInstance().removePlugin(this);

            String curUrl = getUrl();
            if (!"about:blank".equals(curUrl)) {
                try {
                    stopLoading();
                    loadUrlDirect("about:blank");
                    clearHistory();
                    clearView();
                } catch (Throwable e) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("destroy error:").append(e.getMessage());
                    StringOptimizer.recycleStringBuilder(builder);
                    WebViewLogger.info("ReuseWebView", builder.toString());
                }

            }

            // Recycling is delayed one second on the main thread, giving the blank page time to
            // load.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReusableWebView.this.recycle(false);
                }
            }, 1000L);
        }
    }

    public void recycle(boolean boolRecycleOnly) {
        HybridManager.getInstance().removePlugin(this);
        boolean recycle = false;
        synchronized (poolLock) {
            // The pool never holds more than four views.
            if (poolSize < 4) {
                nextInPool = pool;
                pool = this;
                poolSize++;
                recycle = true;
            }
        }

        // The view is rebound to the application context so a pooled view no longer holds the
        // caller's context.
        if (recycle) {
            ((MutableContextWrapper) getContext()).setBaseContext(getRealContext().getApplicationContext());
            // When boolRecycleOnly is true, the view is pooled without reset or onPause.
            if (!boolRecycleOnly) {
                reset();
                onPause();
            }
        } else {
            super.destroy();
        }
    }
}
