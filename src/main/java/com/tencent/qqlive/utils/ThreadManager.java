package com.tencent.qqlive.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * post runs on the main thread; execIo and the executors run in the background.
 */
public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mIoExecutor = Executors.newCachedThreadPool();
    private final ExecutorService mTaskExecutor = Executors.newFixedThreadPool(4);

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        mMainHandler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        mMainHandler.postDelayed(task, delayMillis);
    }

    public void execIo(Runnable task) {
        mIoExecutor.execute(task);
    }

    public ExecutorService getIoExecutor() {
        return mIoExecutor;
    }

    public ExecutorService getTaskExecutor() {
        return mTaskExecutor;
    }
}
