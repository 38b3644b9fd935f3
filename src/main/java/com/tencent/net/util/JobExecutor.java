/*
 * Runs background jobs on three single-thread pools, one for each kind of work. Jobs of one kind
 * run one at a time in submission order, while different kinds do not block each other. Null jobs
 * are dropped, and rejected submissions are logged instead of thrown. JobQueue also calls
 * createExecutor to build its own pool.
 */
package com.tencent.net.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JobExecutor {
    private static final ThreadPoolExecutor sendDataExecutor;
    private static final ThreadPoolExecutor sendCacheExecutor;
    private static final ThreadPoolExecutor normalExecutor;

    static {
        // This is the only pool whose single thread exits after 60 s idle; the other two keep
        // their thread once it has started.
        sendDataExecutor = createExecutor(1, 1, Integer.MAX_VALUE, "player_odk_send_data_task", true);
        sendCacheExecutor = createExecutor(1, 1, Integer.MAX_VALUE, "player_odk_send_cache_task", false);
        normalExecutor = createExecutor(1, 1, Integer.MAX_VALUE, "player_odk_normal_task", false);
    }

    public static void executeHandleDataJob(Runnable job) {
        if (job != null) {
            try {
                sendDataExecutor.execute(job);
            } catch (RejectedExecutionException e) {
                // The rejected job is logged and never runs.
                OdkLog.logErrorThrowable("executeHandleDataJob", e);
            }
        }
    }

    public static void executeSendCacheJob(Runnable job) {
        if (job != null) {
            try {
                sendCacheExecutor.execute(job);
            } catch (RejectedExecutionException e) {
                OdkLog.logErrorThrowable("executeSendCacheJob", e);
            }
        }
    }

    public static void executeNotImportantJob(Runnable job) {
        if (job != null) {
            try {
                normalExecutor.execute(job);
            } catch (RejectedExecutionException e) {
                OdkLog.logErrorThrowable("executeNotImportantJob", e);
            }
        }
    }

    /**
     * With a core size of 1 and a queue of capacity Integer.MAX_VALUE, extra jobs wait in the
     * LinkedBlockingQueue and no further threads are spawned, so maxPoolSize only matters once the
     * queue fills. The 60000 ms keep-alive applies to core threads only when coreThreadTimeout is
     * true.
     */
    public static ThreadPoolExecutor createExecutor(int corePoolSize, int maxPoolSize, int capacity, String threadName, boolean coreThreadTimeout) {
        if (!coreThreadTimeout) {
            return new ThreadPoolExecutor(corePoolSize, maxPoolSize, 60000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(capacity), createThreadFactory(threadName));
        }
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 60000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(capacity), createThreadFactory(threadName));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    private static ThreadFactory createThreadFactory(String prefix) {
        return new NamedThreadFactory2(prefix);
    }

}
