/*
 * Wraps a task so a scheduler can see when it started, how long it has run and whether it has
 * finished. run stamps the start time and, when recording is on, adds a Record to a static list
 * shared by all instances. It then runs the wrapped task. In a finally block it marks the end,
 * fills in the Record's time cost and calls the end callback, so these steps happen even when the
 * task throws.
 */
package com.tencent.caster.thread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 对真实任务进行包装
 *
 * 此类会记录真实的任务启动与结束时间，用作线程判断与调度；
 *
 */
public class CasterRunnable implements Runnable {

    private volatile long taskStartTime;
    private boolean needRecord = false;
    private volatile boolean isTaskEnd = false;
    private Runnable realTask;
    private OnTaskEndCallback callback;

    /**
     * 默认构造函数
     * @param task
     * @param needRecord
     */
    public CasterRunnable(Runnable task, boolean needRecord) {
        this(task, needRecord, null);
    }

    /**
     * 待回调的构造函数
     * @param task
     * @param needRecord 是否需要记录任务的执行时间
     * @param callback 任务执行结束后的回调
     */
    public CasterRunnable(Runnable task, boolean needRecord, OnTaskEndCallback callback) {
        this.realTask = task;
        this.needRecord = needRecord;
        this.callback = callback;
    }

    /**
     * Returns 0 until run sets a start time. After that it returns the milliseconds since the
     * latest run started, and the value keeps growing after the task ends.
     */
    public long getTaskRunningTime() {
        long start = taskStartTime;
        if (start == 0) {
            return 0;
        }
        return System.currentTimeMillis()-start;
    }

    public boolean isTaskEnd() {
        return isTaskEnd;
    }

    @Override
    public void run() {
        // Reset so that a wrapper run again reads as unfinished until this run completes.
        isTaskEnd = false;
        taskStartTime = System.currentTimeMillis();
        Record record = new Record(taskStartTime);
        if (needRecord) {
            taskTimeCostRecords.add(record);
        }
        try {
            if (realTask != null) {
                // If the task throws, isTaskEnd, timeCost and the callback are still handled
                // below before the exception propagates.
                realTask.run();
            }
        } finally {
            isTaskEnd = true;
            record.timeCost = System.currentTimeMillis() - taskStartTime;
            if (callback != null) {
                callback.onTaskEnd(this);
            }
        }
    }

    public interface OnTaskEndCallback {
        /**
         * 任务执行结束后回调（自动触发）
         * @param task
         */
        void onTaskEnd(CasterRunnable task);
    }

    /**
     * 任务执行过程
     */
    public class Record {
        public long start;
        /**
         * -1 means the task has not finished.
         */
        public long timeCost = -1;

        Record(long start) {
            this.start = start;
        }
    }

    /**
     * Shared by all instances and not trimmed in this class, so it grows with every recorded run;
     * the copy-on-write list lets readers iterate while tasks add.
     */
    public static List<Record> taskTimeCostRecords = new CopyOnWriteArrayList<>();
}
