package com.tencent.raftlog.sdk;

import android.content.Context;

/**
 * What the host app gives the log engine: its context and a worker thread for tasks.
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
}
