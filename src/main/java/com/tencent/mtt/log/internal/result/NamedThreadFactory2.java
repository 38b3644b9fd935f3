/*
 * Thread factory for the executor pool. It names threads prefix-pool-thread-N, with N counting
 * from 1, and returns a non-daemon NamedThread.
 */
package com.tencent.mtt.log.internal.result;

import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory2 implements ThreadFactory {
    public String namePrefix = null;
    /**
     * Atomic, so concurrent newThread calls get distinct numbers; e.g. prefix LogbgTask yields
     * LogbgTask-pool-thread-1, then LogbgTask-pool-thread-2.
     */
    private final AtomicInteger threadCount = new AtomicInteger(1);

    NamedThreadFactory2(String str) {
        this.namePrefix = str;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append(this.namePrefix).append("-pool-thread-").append(this.threadCount.getAndIncrement());
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        String stringBuilder = obtainStringBuilder.toString();
        Thread thread = new NamedThread(this, runnable, stringBuilder);
        // A new thread inherits daemon status from its creator, so it is cleared explicitly here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
