/*
 * Names new threads as a prefix followed by a running number. Pool threads and threads made with
 * an explicit prefix use separate counters. Each name is assembled in a StringBuilder obtained
 * from StringOptimizer.
 */
package com.tencent.caster.thread;

import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂
 *
 */
public class CasterThreadFactory implements ThreadFactory {

    /**
     * Incremented before use, so the first pool thread is named "CasterThread-1".
     */
    private AtomicInteger threadCount = new AtomicInteger(0);
    private AtomicInteger fallbackThreadCount = new AtomicInteger(0);
    private String threadNamePrefix = CasterThreadConfig.DEFAULT_THREAD_NAME_PREFIX;

    public void setThreadNamePrefix(String threadNamePrefix) {
        this.threadNamePrefix = threadNamePrefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // use StringOptimizer call obtainStringBuilder
        StringBuilder threadNameBuilder = StringOptimizer.obtainStringBuilder()
                .append(threadNamePrefix).append(threadCount.incrementAndGet());
        // toString still sees the appended text, because nothing on this thread obtains the
        // builder before it is read, and acquire clears it only on the next obtain.
        StringOptimizer.recycleStringBuilder(threadNameBuilder);
        String threadName = threadNameBuilder.toString();
        return new Thread(runnable, threadName);
    }

    public Thread newThread(Runnable runnable, String namePrefix) {
        // use StringOptimizer call obtainStringBuilder
        StringBuilder threadNameBuilder = StringOptimizer.obtainStringBuilder()
                .append(namePrefix).append(fallbackThreadCount.incrementAndGet());
        StringOptimizer.recycleStringBuilder(threadNameBuilder);
        String threadName = threadNameBuilder.toString();
        return new Thread(runnable, threadName);
    }
}
