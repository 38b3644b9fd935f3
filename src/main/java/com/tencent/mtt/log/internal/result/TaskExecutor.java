/*
 * Singleton background executor. It lazily builds one thread pool and runs Task objects on it, and
 * for the plugin interface it wraps plain Runnables in ExecutorTask. submit and initExecutor are
 * synchronized on the instance, so the pool is created at most once.
 */
package com.tencent.mtt.log.internal.result;

import com.tencent.mtt.log.access.LogInterfaces;
import com.tencent.mtt.log.internal.error.SdkException;
import com.tencent.mtt.log.internal.logger.InternalLog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public enum TaskExecutor implements LogInterfaces.IPluginTaskExecutor {
    INSTANCE;
    private ThreadPoolExecutor executor = null;

    private synchronized void initExecutor() {
        if (this.executor == null) {
            try {
                // Core 1 and at most 2 threads, and an idle extra thread ends after 120 seconds.
                // The queue holds 100 tasks, and the second thread starts only when that queue is
                // full.
                this.executor = new ThreadPoolExecutor(1, 2, 120, TimeUnit.SECONDS, new ArrayBlockingQueue(100), new NamedThreadFactory2("LogbgTask"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void submit(Task task) throws SdkException {
        if (task != null) {
            if (this.executor == null) {
                initExecutor();
            }
            try {
                // If pool creation failed, executor is still null, and the task is not run and no
                // exception is raised.
                if (this.executor != null) {
                    this.executor.execute(task);
                }
            } catch (Throwable e) {
                // A rejection, when the queue and both threads are busy, surfaces here as
                // SdkException 8009.
                throw new SdkException(8009, e.getMessage());
            }
        }
    }

    @Override
    public void execute(Runnable runnable) {
        if (runnable != null) {
            try {
                submit(new ExecutorTask(this, null, runnable));
            } catch (SdkException e) {
                // execute never throws; submit failures are only logged.
                InternalLog.errorWithThrowable("LOGSDK_TaskExecutor", e);
            }
        }
    }
}
