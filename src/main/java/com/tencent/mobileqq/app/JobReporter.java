/*
 * Tracks threads reported through a creation callback and keeps, for each one, a Throwable made at
 * that moment, so the call path that created the thread can be printed later.
 * onThreadCreatedCallback passes the thread and its Throwable as a message to a handler on the
 * looper of ThreadManager2's file handler. That handler stores both under a lock on threadsRef,
 * then recounts live threads and publishes the number to ThreadMonitor's counter. A recount is
 * rescheduled every 15 seconds. getThreadInfo walks the stored references and renders the creation
 * stack of each thread that is still alive.
 */
package com.tencent.mobileqq.app;

import android.os.Handler;
import android.os.Message;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mobileqq.util.LongSparseArray;
import com.tencent.dorlevel.thread.ThreadManager2;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.ThreadMonitor;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class JobReporter {

    public static final String ThreadOnCreatedCallBack = "com/tencent/mobileqq/app/JobReporter";
    private static final String TAG = "ThreadMonitor";
    /**
     * Weak references let finished threads be collected; a cleared reference is counted as dead,
     * not as an error.
     */
    private static final List<WeakReference<Thread>> threadsRef = new LinkedList<>();
    /**
     * Keyed by thread id; the stored Throwable's stack trace is the call path that reported the
     * thread.
     */
    private static final LongSparseArray<Throwable> traces = new LongSparseArray<>();
    private static final int MSG_ON_THREAD_CREATED = 101;
    private static final int MSG_ON_THREAD_COUNT = 102;
    /**
     * All recording and counting runs one message at a time on this looper's thread, not on the
     * caller's thread.
     */
    private static final Handler mThreadHandler = new Handler(ThreadManager2.INSTANCE.getFileHandler().getLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_ON_THREAD_CREATED:
                    if (msg.obj instanceof ThreadData) {
                        final ThreadData data = (ThreadData) msg.obj;
                        synchronized (threadsRef) {
                            // Updated inside the threadsRef lock, which getThreadInfo also takes
                            // while iterating, so it never walks a list that is being changed.
                            traces.append(data.t.getId(), data.tr);
                            threadsRef.add(new WeakReference<>(data.t));
                        }
                        countThread();
                    }
                    break;

                case MSG_ON_THREAD_COUNT:
                    countThread();
                    break;

                default:
            }
        }
    };

    /**
     * A thread counts as live only if its reference is uncleared, it is alive and it is not
     * interrupted. For example, with three entries where one is cleared and one has finished,
     * leftCount is 1 and deadCount is 2.
     */
    private static void countThread() {
        int leftCount = 0;
        int deadCount = 0;
        for (WeakReference<Thread> ref : threadsRef) {
            Thread t = ref.get();
            if (t == null || !t.isAlive() || t.isInterrupted()) {
                deadCount++;
            } else {
                leftCount++;
            }
        }
        StringBuilder countLog = StringOptimizer.obtainStringBuilder()
                .append("COUNTING THREAD DONE. Now thread count is ")
                .append(leftCount)
                .append(" and ")
                .append(deadCount)
                .append(" threads exit");
        StringOptimizer.recycleStringBuilder(countLog);
        LogUtil.INSTANCE.d(TAG, countLog.toString());

        ThreadMonitor.INSTANCE.getThreadCounter().set(leftCount);
        // recount periodically
        mThreadHandler.removeMessages(MSG_ON_THREAD_COUNT);
        // The pending recount is removed first so that only one is ever queued; each new thread or
        // recount restarts the 15,000 ms delay.
        mThreadHandler.sendEmptyMessageDelayed(MSG_ON_THREAD_COUNT, 15 * 1000);
    }

    /**
     * Returns a header with getThreadCount, then a section for each live thread that has a
     * recorded trace. Each section has the trace's string (a RuntimeException whose message is the
     * thread name) followed by one line per frame in the form "\tClass.method(File:line)". Lines
     * end with CRLF. When isCrash is true, each thread's section is also logged separately,
     * between start and end marker lines.
     */
    public static String getThreadInfo(boolean isCrash) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sbLog = new StringBuilder();
        if (isCrash) {
            LogUtil.INSTANCE.d(TAG, "thread stack trace when crash happen : log start");
            StringBuilder countLog = StringOptimizer.obtainStringBuilder()
                    .append("总线程数为:")
                    .append(getThreadCount());
            StringOptimizer.recycleStringBuilder(countLog);
            LogUtil.INSTANCE.d(TAG, countLog.toString());
        }

        sb.append("总线程数为:").append(getThreadCount()).append("\r\n");

        synchronized (threadsRef) {
        for (WeakReference<Thread> ref : threadsRef) {
            Thread t = ref.get();
            if (t != null && t.isAlive() && !t.isInterrupted()) {
                Throwable trace = traces.get(t.getId());
                if (trace != null) {
                    // Cleared for each thread so every log call carries just that thread's
                    // section.
                    sbLog.delete(0, sbLog.length());
                    if (isCrash) {
                        sbLog.append(trace).append("\r\n");
                    }
                    sb.append(trace).append("\r\n");

                    StackTraceElement[] elements = trace.getStackTrace();
                    for (int i = 0; i < elements.length; i++) {
                        StackTraceElement element = elements[i];
                        // Null frames are skipped rather than printed.
                        if (element == null) {
                            continue;
                        }
                        if (isCrash) {
                            sbLog.append("\t")
                                    .append(element.getClassName())
                                    .append(".")
                                    .append(element.getMethodName())
                                    .append("(")
                                    .append(element.getFileName())
                                    .append(":")
                                    .append(element.getLineNumber())
                                    .append(")")
                                    .append("\r\n");
                        }

                        sb.append("\t")
                                .append(element.getClassName())
                                .append(".")
                                .append(element.getMethodName())
                                .append("(")
                                .append(element.getFileName())
                                .append(":")
                                .append(element.getLineNumber())
                                .append(")")
                                .append("\r\n");
                    }
                    if (isCrash) {
                        LogUtil.INSTANCE.d(TAG, sbLog.toString());
                    }
                }
            }
        }
        }

        String infoStr = sb.toString();

        if (isCrash) {
            LogUtil.INSTANCE.d(TAG, "thread stack trace when crash happen : log end");
        }
        return infoStr;
    }

    /**
     * Counts every stored reference, including cleared and finished ones, so it can be higher than
     * the live count that countThread publishes.
     */
    public static int getThreadCount() {
        return threadsRef.size();
    }

    /**
     * The RuntimeException is created on the calling thread, so it records the stack that reported
     * the thread, not the new thread's own stack. Storage happens later on the handler thread, so
     * getThreadCount may not include this thread straight after the call. Non-Thread arguments are
     * only logged as errors.
     */
    public static void onThreadCreatedCallback(final Object o) {
        if (o instanceof Thread) {
            Thread t = (Thread) o;
            Throwable tr = new RuntimeException(t.getName());
            Message msg = mThreadHandler.obtainMessage(MSG_ON_THREAD_CREATED);
            msg.obj = new ThreadData(t, tr);
            msg.sendToTarget();
            StringBuilder createdLog = StringOptimizer.obtainStringBuilder()
                    .append("onThreadCreatedCallback: [")
                    .append(t.getId())
                    .append("] ")
                    .append(t.getName());
            StringOptimizer.recycleStringBuilder(createdLog);
            LogUtil.INSTANCE.d(TAG, createdLog.toString());
        } else {
            StringBuilder errorLog = StringOptimizer.obtainStringBuilder()
                    .append("onThreadCreatedCallback error o= ")
                    .append(o);
            StringOptimizer.recycleStringBuilder(errorLog);
            LogUtil.INSTANCE.e(TAG, errorLog.toString());
        }
    }

    /**
     * Carries the thread and its creation Throwable in one message object to the handler.
     */
    private static class ThreadData {
        ThreadData(final Thread t, final Throwable tr) {
            this.t = t;
            this.tr = tr;
        }

        Thread t;
        Throwable tr;
    }

}
