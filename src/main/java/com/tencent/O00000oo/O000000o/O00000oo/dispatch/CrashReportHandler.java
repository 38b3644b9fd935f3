/*
 * Uncaught-exception handler that, on the first crash it sees, stores an error event built from
 * the throwable and thread in the SQLite store when statistics are enabled, then passes the crash
 * on to the handler it replaced.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.content.Context;

import com.tencent.core.StatConfig2;
import com.tencent.crashreport.event.ErrorEvent;
import com.tencent.crashreport.event.ErrorType;
import com.tencent.O00000oo.O000000o.storage.SqliteEventStore;
import com.tencent.device.util.DebugLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 异常上报类，用于处理上传crash
 */
public class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Flipped once and never reset, so only the first uncaught exception, from any thread, is
     * recorded and chained; later ones return silently.
     */
    private AtomicBoolean handling = new AtomicBoolean(false);


    public CrashReportHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    /**
     * 上报异常
     *
     * @param thread  线程
     * @param ex     异常
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        EventReporter.getInstance(context).enabled = true;

        if (handling.compareAndSet(false, true)) {
            if (StatConfig2.isEnabled()) {
                try {
                    ErrorEvent errorEvent = new ErrorEvent(context, ErrorType.AUTO_EXCEPTION, ex.getMessage(),ex, thread);
                    String eventKey = errorEvent.toJsonString();
                    SqliteEventStore.getInstance(context).insertException(eventKey);
                } catch (Throwable e) {
                    // Failures while recording are only logged, so the previous handler still
                    // runs.
                    DebugLog.logError(e.getMessage(), e);
                }
            } else {
                DebugLog.logWarn("crash happened, but ODK AutoExceptionCaught is desable.");
            }

            // Skipping another CrashReportHandler keeps one instance from chaining into another of
            // its kind.
            if (defaultHandler != null && !(defaultHandler instanceof CrashReportHandler)) {
                defaultHandler.uncaughtException(thread, ex);
            }
        }
    }
}
