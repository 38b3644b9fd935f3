package com.tencent.adcore.tad.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Stand-in (the legacy ad SDK's thread pools, missing from the tree): one small pool per type. */
public class ThreadManger {
    private static final ThreadPoolExecutor[] POOLS = new ThreadPoolExecutor[2];

    public static synchronized ThreadPoolExecutor getPool(int type) {
        if (POOLS[type] == null) {
            POOLS[type] = new ThreadPoolExecutor(1, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }
        return POOLS[type];
    }
}
