/*
 * Holds a process-wide atomic counter that callers change through the exposed AtomicInteger and
 * read back, and each read is logged.
 */
package com.tencent.dorlevel.utils;

import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadMonitor {

    private static final String TAG = "ThreadMonitor";

    public static final ThreadMonitor INSTANCE = new ThreadMonitor();
    private static final AtomicInteger threadCounter = new AtomicInteger(0);

    private ThreadMonitor() {
    }

    public final AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    /**
     * Returns one snapshot, which other threads may already have changed by the time it is logged.
     */
    public final int getThreadCount() {
        int c = threadCounter.get();
        LogUtil.INSTANCE.i(TAG, "thread count = " + c);
        return c;
    }
}
