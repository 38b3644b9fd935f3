package com.tencent.O00000oo.O00000Oo.O000000o.exception;

import android.content.Context;

import com.tencent.net.util.JobExecutor;
import com.tencent.net.util.OdkLog;

import java.util.HashSet;
import java.util.Set;

/**
 * The player analytics SDK's report of its own failures. Each report becomes a CrashReportJob (a
 * BatchExceptionReport when it carries an event count) on the background executor: sent at once
 * when connected, else kept in ExceptionDatabase. After a report has gone out, the stored ones are
 * sent one by one (StoredErrorSendJob); a stored one that fails stays stored.
 */
public class ErrorReporter {
    private static volatile ErrorReporter instance = null;

    final Context context;
    /** md5s of the errors sent in this process: a repeat is only stored. */
    final Set<String> sentMd5s = new HashSet<>();
    /** md5s of the errors whose send has not finished. */
    final Set<String> pendingMd5s = new HashSet<>();
    private final ExceptionDatabase store;

    private ErrorReporter(Context context) {
        Context app = context.getApplicationContext();
        this.context = app == null ? context : app;
        this.store = ExceptionDatabase.getInstance(this.context);
    }

    public static ErrorReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (ErrorReporter.class) {
                if (instance == null) {
                    instance = new ErrorReporter(context);
                }
            }
        }
        return instance;
    }

    /** The reporter, for callbacks that hold no context (it exists once a report was made). */
    public static ErrorReporter newInstance(Context context) {
        return getInstance(context);
    }

    public void report(Throwable throwable, int code, String message) {
        run(new CrashReportJob(context, throwable, code, Thread.currentThread().getName(), message, 1));
    }

    /** A report about a batch of events: the count goes with it. */
    public void report(Throwable throwable, int code, String message, long eventCount) {
        run(new BatchExceptionReport(context, throwable, code, Thread.currentThread().getName(), message,
                (int) eventCount));
    }

    /** A report went out: the stored ones follow. */
    public void onSendSuccess() {
        sendNext();
    }

    /** A live report (no id yet) is kept; a stored one stays stored for a later try. */
    public void onSendFailed(ErrorRecord record) {
        if (record.getId() < 0) {
            store.saveException(record);
        } else {
            store.onSendFailed(record);
        }
    }

    public void deleteRecord(ErrorRecord record) {
        store.deleteRecord(record);
    }

    /** Sends the next stored report, if any. */
    public void sendNext() {
        run(new StoredErrorSendJob(store));
    }

    private void run(Runnable job) {
        try {
            JobExecutor.executeNotImportantJob(job);
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("error report", e);
        }
    }
}
