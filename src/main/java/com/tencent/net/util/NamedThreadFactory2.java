/*
 * Creates plain threads named after a fixed prefix plus a running count. For example, the prefix
 * "player_odk_normal_task" yields "player_odk_normal_task#1", then "player_odk_normal_task#2".
 */
package com.tencent.net.util;

import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory2 implements ThreadFactory {
    final String threadName;
    private final AtomicInteger threadCounter;

    NamedThreadFactory2(String threadName) {
        this.threadName = threadName;
        this.threadCounter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable r) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // getAndIncrement is atomic, so threads created concurrently still get distinct numbers.
        stringBuilder.append(this.threadName).append("#").append(this.threadCounter.getAndIncrement());
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String name = stringBuilder.toString();
        return new Thread(r, name);
    }
}
