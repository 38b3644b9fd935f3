/*
 * Creates threads named with the given prefix, '#' and a counter starting at 1. The atomic counter
 * gives concurrent calls distinct numbers, so prefix "io" yields io#1, io#2 and so on.
 */
package com.tencent.device.util;

import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory2 implements ThreadFactory {
    final String namePrefix;
    private final AtomicInteger threadCounter;

    NamedThreadFactory2(String paramString) {
        this.namePrefix = paramString;
        this.threadCounter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable paramRunnable) {
        StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder()
                .append(this.namePrefix).append("#").append(this.threadCounter.getAndIncrement());
        StringOptimizer.recycleStringBuilder(localStringBuilder);
        return new Thread(paramRunnable, localStringBuilder.toString());
    }
}
