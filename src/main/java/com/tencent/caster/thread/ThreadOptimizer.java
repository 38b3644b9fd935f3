/*
 * Sends each submitted task either to its own new thread or to one shared pool, and grows that
 * pool while tasks run long. start first asks the strategy whether the task, or a Thread's name,
 * is excluded; excluded work bypasses the pool. Other tasks are wrapped in CasterRunnable, tracked
 * through weak references and executed. Each submission then scans the tracked tasks, counts those
 * still running and those past 20 seconds, logs pool stats and notifies the strategy. Finally it
 * sets core and maximum size to the base size plus the long-running count.
 */
package com.tencent.caster.thread;

import com.tencent.caster.lib.StringOptimizer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程相关优化类
 *
 *  Java线程池的执行机制：
 *      1、当线程池的线程数，少于核心线程数(corePoolSize)时，新创建线程执行任务
 *      2、当线程数量添加已经达到或超过核心线程数已经达到corePoolSize，新创建的任务会加入到任务等待队列(workQueue)中
 *      3、当workQueue满后，如果线程池的线程数，少于线程池的最大线程数(maximumPoolSize)，新任务会创建一个新的线程执行
 *      4、当线程数已经等于最大线程数，则拒绝接收并执行当前的任务，会执行拒绝策略。
 *      5、当一个线程空闲时间超过keepAliveTime时，如果线程数大于核心线程数，线程将被摧毁，减少线程数量。
 *
 *  对于任务与线程的调度：
 *      1、对于“被排除在优化外的任务”，需要开发者在使用时进行手动排除（因不同类型的任务也存在线程复用的情况，这里只能针对任务缓存黑名单）
 *      2、“被排除在优化外的任务线程”，线程池将其作为默认线程策略下的线程，不会对其进行任何的复用与调度
 *      3、如果外部提交了持续占用线程池的长时间任务（核心线程没有空闲时），在核心线程池已满的情况下，
 *          出现的问题是：（a、短时间内外部不断提交任务时）会排队等待线程空闲执行；
 *                      (b、workQueue 需要预留至少1-2个空闲位置，否则外部提交的任务会被拒绝执行，详见上文线程池执行机制第4点）
 *
 *  对于核心线程池core pool size的调整：
 *      1、统计持续运行时间超过CONTINUOUS_THREAD_RUNNING_TIME_THRESHOLD阈值的任务数量continuousTaskCount，
 *          将core pool size调整为CORE_POOL_SIZE+continuousTaskCount（必要时同时调整最大线程数）；
 *      2、该数量减少时，core pool size随之调回，最低为CORE_POOL_SIZE；
 *
 */
public class ThreadOptimizer {

    private static final String TAG = "ThreadOptimizer";
    // 持续运行任务的时间阈值（毫秒）
    private static final long CONTINUOUS_THREAD_RUNNING_TIME_THRESHOLD = 20_000;

    // 核心线程数：CPU数（限制在1~8之间）的两倍
    private static int CORE_POOL_SIZE = Math.max(1, Math.min(Runtime.getRuntime().availableProcessors(), 8)) * 2;
    // 等待队列容量
    private static int WAITING_QUEUE_SIZE = CORE_POOL_SIZE / 2;
    private static CasterThreadConfig config = new CasterThreadConfig();
    private static CasterThreadFactory threadFactory = new CasterThreadFactory();
    // 列表引用对象（弱引用）
    private static List<WeakReference<CasterRunnable>> taskList = new CopyOnWriteArrayList<>();
    // 默认的线程池对象
    private static ThreadPoolExecutor defaultExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
            CORE_POOL_SIZE, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(WAITING_QUEUE_SIZE),
            threadFactory, new RejectedExecutionHandler() {
        @KeepThread
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // The task is not dropped: it runs on a new unpooled thread named with the
            // RejectExecution- prefix and the fallback counter.
            Thread thread = threadFactory.newThread(r, CasterThreadConfig.DEFAULT_THREAD_NAME_PREFIX + "RejectExecution-");
            thread.start();

            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("thread count more than CORE_POOL_SIZE: ").append(CORE_POOL_SIZE)
                    .append(", start new thread directly: ").append(thread.getName());
            StringOptimizer.recycleStringBuilder(builder);
            log(builder.toString());
        }
    });
    // 线程策略相关接口
    private static CasterThreadStrategy strategy;

    /**
     * 设置线程相关的策略
     * @param strategy
     */
    public static void setStrategy(CasterThreadStrategy strategy) {
        ThreadOptimizer.strategy = strategy;
    }

    public static void setConfig(CasterThreadConfig config) {
        // A null config keeps the previous one.
        if (config == null) {
            return;
        }
        ThreadOptimizer.config = config;
        // Only threads created after this call get the new prefix.
        threadFactory.setThreadNamePrefix(config.threadNamePrefix);
    }

    @KeepThread
    public static void start(Runnable task, String taskName, String taskGroup, String tag, String info) {
        // Without a strategy nothing is excluded, so every task goes to the pool.
        if (isExcludedTask(taskName, taskGroup, tag, info)) {
            Thread thread;
            // An excluded Thread is started as it is and keeps its own name; any other excluded
            // Runnable gets a thread with the Fallback- prefix.
            if(task instanceof Thread) {
                thread = (Thread) task;
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("hit task black list, and task is a Thread, start directly: ").append(thread.getName());
                StringOptimizer.recycleStringBuilder(builder);

                log(builder.toString());
            } else {
                thread = threadFactory.newThread(task, CasterThreadConfig.DEFAULT_THREAD_NAME_PREFIX + "Fallback-");
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("hit task black list, create a new thread and start: ").append(thread.getName());
                StringOptimizer.recycleStringBuilder(builder);

                log(builder.toString());
            }
            thread.start();
            return;
        } else if(task instanceof Thread){
            Thread thread = (Thread) task;
            // A Thread that neither list excludes still goes to the pool, where only its run
            // method executes on a pool thread; the Thread object itself is not started.
            if (isExcludedThreadName(thread.getName())) {
                thread.start();
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("hit thread name black list, start the thread directly: ").append(thread.getName());
                StringOptimizer.recycleStringBuilder(builder);

                log(builder.toString());
                return;
            }
        }

        startTask(task);
    }

    private static boolean isExcludedTask(String taskName, String taskGroup, String tag, String info) {
        if (strategy != null) {
            return strategy.isExcludedTask(taskName, taskGroup, tag, info);
        }
        return false;
    }

    private static boolean isExcludedThreadName(String threadName) {
        if (strategy != null) {
            return strategy.isExcludedThreadName(threadName);
        }
        return false;
    }

    private static void log(String message) {
        if(strategy == null) {
            return;
        }
        strategy.log(TAG, message);
    }

    /**
     * 开始任务
     * @param task
     */
    private static void startTask(Runnable task) {
        // A new wrapper is made on every call, so a task submitted twice is tracked twice.
        CasterRunnable item = new CasterRunnable(task, config.needRecordTaskTimeCost);
        taskList.add(new WeakReference<CasterRunnable>(item));
        // Execute runs before the scan, so the new task counts as running; its start time may
        // still be 0, which keeps it under the threshold.
        defaultExecutor.execute(item);

        List<WeakReference<CasterRunnable>> emptyList = new ArrayList<>();
        int continuousTaskCount = 0;
        int runningTaskCount = 0;
        for (WeakReference<CasterRunnable> reference : taskList) {
            if (reference != null) {
                CasterRunnable item2 = reference.get();
                if (item2 != null && !item2.isTaskEnd()) {
                    runningTaskCount++;
                    // Time counts from when the task starts, not from submission, so tasks still
                    // waiting in the queue never count as long-running.
                    if (item2.getTaskRunningTime() > CONTINUOUS_THREAD_RUNNING_TIME_THRESHOLD) {
                        continuousTaskCount++;
                    }
                } else {
                    emptyList.add(reference);
                }
            }
        }
        taskList.removeAll(emptyList);

        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("runningTaskCount=").append(runningTaskCount)
                .append(", continuousTaskCount=").append(continuousTaskCount)
                .append(", activeCount=").append(defaultExecutor.getActiveCount())
                .append(", taskCount=").append(defaultExecutor.getTaskCount())
                .append(", completedTaskCount=").append(defaultExecutor.getCompletedTaskCount())
                .append(", poolSize=").append(defaultExecutor.getPoolSize())
                .append(", queueSize=").append(defaultExecutor.getQueue().size());
        StringOptimizer.recycleStringBuilder(builder);

        log(builder.toString());

        if (strategy != null) {
            strategy.onStartNewTask(runningTaskCount, continuousTaskCount, defaultExecutor);
        }

        int originPoolSize = defaultExecutor.getCorePoolSize();
        // Example: a base of 8 with 3 tasks past 20 s gives 11. Resizing happens only here, so the
        // pool returns to 8 only on a later submission.
        int newPoolSize = CORE_POOL_SIZE + continuousTaskCount;
        if (originPoolSize != newPoolSize) {
            // core pool size 不能超过 maximum pool size，两者保持一致
            if (newPoolSize > originPoolSize) {
                defaultExecutor.setMaximumPoolSize(newPoolSize);
                defaultExecutor.setCorePoolSize(newPoolSize);
            } else {
                defaultExecutor.setCorePoolSize(newPoolSize);
                defaultExecutor.setMaximumPoolSize(newPoolSize);
            }

            StringBuilder builder2 = StringOptimizer.obtainStringBuilder()
                    .append("adjust core pool size =").append(newPoolSize);
            StringOptimizer.recycleStringBuilder(builder2);

            log(builder2.toString());

            if (strategy != null) {
                strategy.onCoolPoolSizeChanged(originPoolSize, newPoolSize, continuousTaskCount);
            }
        }
    }
}
