/*
 * Runs submitted tasks on one process-wide ThreadPoolExecutor held in a static field. The first
 * WnsExecutor constructed, through the lazily created singleton, builds that pool. Every
 * instance's execute forwards to it.
 */
package com.tencent.base.os;

import com.tencent.base.util.LazyValue;
import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class WnsExecutor implements Executor {
    
    /**
     * Depends on the static executor having been set, which happens in the constructor reached
     * through getInstance.
     */
    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
    
    /**
     * Public and volatile, so code outside this class can read or replace the pool, and the
     * constructor only fills it while it is null.
     */
    public static volatile Executor executor = null;
    
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    private static final int corePoolSize = cpuCount + 1;
    /**
     * With 4 processors, the core size is 5 and the maximum is 9.
     */
    private static final int maxPoolSize = cpuCount * 2 + 1;
    /**
     * Names threads Tencent_WnsThreadPool #1, #2, and so on, counting across the whole pool.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {

        private final AtomicInteger threadCounter = new AtomicInteger(1);
        
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread;
            StringBuilder name_sb = StringOptimizer.obtainStringBuilder();
            name_sb.append("Tencent_WnsThreadPool #").append(threadCounter.getAndIncrement());
            StringOptimizer.recycleStringBuilder(name_sb);
            String name = name_sb.toString();
            
            thread = new Thread(runnable, name);
            return thread;
        }
    };

    /**
     * With this unbounded queue, ThreadPoolExecutor queues tasks once the core threads are busy
     * rather than adding threads up to maxPoolSize.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    
    /**
     * getValue returns the instance built by create.
     */
    private static final LazyValue<WnsExecutor> instanceHolder = new LazyValue<WnsExecutor>() {
        @Override
        protected WnsExecutor create() {
            return newInstance();
        }

        protected WnsExecutor newInstance() {
            return new WnsExecutor();
        }
    };
    
    public static WnsExecutor getInstance() {
        return instanceHolder.getValue();
    }

    // The shared pool is created once, by the first instance
    private WnsExecutor() {
        if (executor == null) {
            // The keep-alive of one second applies only to threads above the core size.
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, workQueue, threadFactory);
        }
    }
}
