package com.tencent.raftlog.sdk;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * What the host app gives the log engine: its context and a worker thread for tasks, and the cookies of its
 * own web views where it keeps them itself (by default it keeps none: the engine reads the web view's cookie file).
 */
public abstract class RFLRuntime {
    private final Context context;

    public RFLRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void postTaskToThread(Runnable task, long delayMillis);

    /** The cookies of a host, one map a cookie; null when the host app keeps no cookies of its own. */
    public List<Map<String, Object>> queryCookies(String host) {
        return null;
    }

    /** Whether the host app removed the named cookies of the domains itself. */
    public boolean removeCookies(List<String> domains, List<String> keys) {
        return false;
    }
}
