/*
 * Runs work on the Android main thread through one shared Handler bound to the main Looper. post
 * and postDelayed queue a Runnable, and removeCallbacks drops queued ones. sync2MainThread queues
 * a Callable, blocks the calling thread until it finishes or the timeout passes, then returns the
 * Callable's result or rethrows its exception.
 */
package com.tencent.qqlive.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class HandlerUtils {

    @SuppressLint("HandlerLeak")
    public static final Handler sHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Only Messages whose obj is a Runnable run here. Runnables given to post travel as
            // the message callback, and Handler runs those directly without calling this method.
            if( msg.obj instanceof Runnable ){
                final Runnable runnable = (Runnable) msg.obj;
                runnable.run();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * 在主线程运行
     */
    public static void post(Runnable runnable) {
        // Null runnables are ignored rather than handed to the Handler.
        if (runnable != null) {
            sHandler.post(runnable);
        }
    }

    /**
     * 指定时间后在主线程运行
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            sHandler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * 从消息队列中移除未处理消息
     */
    public static void removeCallbacks(Runnable runnable) {
        // Removes only queued entries for this same Runnable instance; one that is already running
        // is not stopped.
        sHandler.removeCallbacks(runnable);
    }


    /**
     * 等待主线程执行完后，获取返回值
     * @param timeout 等待时间(毫秒)
     * @return 任务执行结果
     * @throws Throwable 执行中的错误
     */
    public static <T> T sync2MainThread(final Callable<T> callable, int timeout) throws Throwable {
        // AtomicReference carries the value and any exception from the main thread back to the
        // waiting thread.
        final AtomicReference<T> result = new AtomicReference<T>(); // 返回值
        final AtomicReference<Throwable> ex = new AtomicReference<Throwable>(); // runnable中的异常
        final CountDownLatch latch = new CountDownLatch(1); // 用来等待runnable执行完成

        sHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 记录返回值
                    result.set(callable.call());
                } catch (Throwable throwable) {
                    // 记录异常
                    ex.set(throwable);
                }
                // 执行完成
                latch.countDown();
            }
        });

        // If the timeout passes first, await returns false and the method carries on, returning
        // null and losing any exception the task raises later.
        try {
            // 等待执行完成
            latch.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // 被打断就不等了，恢复中断标志并抛出
            Thread.currentThread().interrupt();
            throw e;
        }
        // 把异常抛出
        Throwable throwable = ex.get();
        if (throwable != null) {
            throw throwable;
        }
        return result.get();
    }
}
