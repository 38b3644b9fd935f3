/*
 * Gives each instance its own single-thread pool, named by tag, that runs jobs in FIFO order.
 */
package com.tencent.net.util;

import java.util.concurrent.ThreadPoolExecutor;

public class JobQueue {
    private ThreadPoolExecutor executor;

    public JobQueue(String tag, Boolean coreThreadTimeout) {
        executor = JobExecutor.createExecutor(1, 1, Integer.MAX_VALUE, tag, coreThreadTimeout);
    }

    public void execute(Runnable job) {
        // Unlike JobExecutor, this does not catch null jobs or rejections, so they reach the
        // caller.
        executor.execute(job);
    }
}
