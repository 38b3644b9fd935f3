/*
 * The process-wide entry point for exception reports. Each report call captures the caller's
 * thread name and queues a job on a TaskExecutor backed by ExecutorManager.dbExecutor, so the
 * calling thread does no report work. The same executor runs the store tasks, which read the
 * package-private context and store fields. The store is loaded by the DelayedLoadTask that the
 * constructor queues, so store can be null until that task has run.
 */
package com.tencent.O00000oo.O000000o.report;

import android.content.Context;

import com.tencent.device.util.DebugLog;
import com.tencent.device.util.ExecutorManager;
import com.tencent.device.util.TaskExecutor;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.ResultListener;

import java.util.HashSet;
import java.util.Set;

public class ExceptionReportManager {
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance.
     */
    private static volatile ExceptionReportManager instance = null;

    private TaskExecutor executor = new TaskExecutor(ExecutorManager.dbExecutor);
    Context context;
    ExceptionDbHelper store;


    protected Set listeners = new HashSet();

    /**
     * DelayedLoadTask hands this callback to the network monitor.
     */
    ResultListener reportTask = new ProviderCallback(this);


    private ExceptionReportManager(Context cntxt) {
        // A null argument falls back to EventReporter's context. If that is also null,
        // construction throws IllegalArgumentException.
        if (cntxt == null) {
            context = EventReporter.getContext();
            if (context == null) {
                throw new IllegalArgumentException("ExceptionReportManager init context can not be null");
            }
        } else {
            // The application context is preferred, so a short-lived Activity is not kept alive.
            // The given context is used only if getApplicationContext returns null.
            context = cntxt.getApplicationContext();
            if (context == null) {
                context = cntxt;
            }
        }
        try {
            executor.runTask(new DelayedLoadTask(this));
        } catch (Throwable tr) {
            DebugLog.logError("ExceptionReportManager init", tr);
        }
    }

    /**
     * Only the first call's context is used. Once instance is set, later arguments are ignored.
     */
    public static ExceptionReportManager getInstance(Context cntxt) {
        if (instance == null) {
            synchronized (ExceptionReportManager.class) {
                if (instance == null) {
                    instance = new ExceptionReportManager(cntxt);
                }
            }
        }
        return instance;
    }

    public void reportWithStatus(Throwable tr, int event, String originCode, int log) {
        // The thread name is read here, on the caller's thread, because the job runs later on the
        // executor thread.
        String threadName = Thread.currentThread().getName();
        executor.runTask(new BatchHandleExceptionJob(context, tr, event, threadName, originCode, log));
    }

    public void reportWithCount(Throwable tr, int event, String originCode, long count) {
        String threadName = Thread.currentThread().getName();
        executor.runTask(new CountedReport(context, tr, event, threadName, originCode, count));
    }

    public void reportError(Throwable tr, int event, String originCode) {
        String threadName = Thread.currentThread().getName();
        executor.runTask(new HandleExceptionJob(context, tr, event, threadName, originCode, 3));
    }

    /**
     * The store is read when this method is called. A call made before DelayedLoadTask has run
     * therefore passes StoredExceptionSender a null store.
     */
    public void sendStoredExceptions() {
        try {
            executor.runTask(new StoredExceptionSender(this.store));
        } catch (Throwable e) {
            DebugLog.logError("sendStoredException", e);
        }
    }

    public void saveException(ExceptionRecord record) {
        executor.runTask(new DeleteTask(this, record));
    }

    public void deleteException(ExceptionRecord record) {
        executor.runTask(new InsertTask(this, record));
    }

    public void onSendFailed(ExceptionRecord record) {
        executor.runTask(new SendFailedTask(this, record));
    }

}
