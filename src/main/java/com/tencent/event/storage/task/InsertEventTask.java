/*
 * Inserts one event row into the events table and keeps the store's counters and size limit in
 * step with it. A successful insert raises eventCount, and also raises sentCount when the
 * countSent flag is set. Reaching the configured maximum stored event count starts
 * clearOverDataAsync. Failures are logged and reported to ErrorReporter, with 7006 for a -1 result
 * and 7003 for a thrown error, while slow inserts are reported as 7004. Any -1 outcome, including
 * a disabled store, is recorded through StatisticsManager.onEventRejectByDb.
 */
package com.tencent.event.storage.task;

import android.content.ContentValues;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatConfig2;
import com.tencent.config.store.SystemConfig;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.odk.player.event.OdkPlayer;
import com.tencent.statistics.report.StatisticsManager;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.OdkLog;

class InsertEventTask extends DatabaseTask
{
    /**
     * Used only in log text, report text and the reject statistic; it is not part of the stored
     * values.
     */
    final String eventName;
    final boolean countSent;
    final String eventType;
    /**
     * Row contents passed unchanged to insertOrThrow; their send_count entry is repeated in the
     * success log.
     */
    final ContentValues values;

    InsertEventTask(SqliteEventDao dao, int i, boolean flag, String eventName, ContentValues values, boolean countSent, String eventType)
    {
        super(dao, i, flag);
        store = dao;
        this.eventName = eventName;
        this.values = values;
        this.countSent = countSent;
        this.eventType = eventType;
    }

    /**
     * Returns the new row id, or -1 when the store is disabled, the insert yields -1, or an error
     * is thrown before a row id is assigned.
     */
    @Override
    public long compute()
    {
        long result;
        if (!store.enabled)
        {
            result = -1L;
            StatisticsManager.onEventRejectByDb(OdkPlayer.getAppContext(), eventName);
        } else
        {
            // Preset so that an exception from insertOrThrow leaves result at -1, and the event is
            // then counted as rejected below.
            result = -1L;
            try
            {
                long startTime = System.nanoTime();
                result = store.database.insertOrThrow("events", null, values);
                long elapsed = CommonUtils.toSeconds(System.nanoTime() - startTime);
                // Report inserts that took longer than the configured threshold
                if (elapsed > SystemConfig.getSendInterval())
                {
                    ErrorReporter reporter = ErrorReporter.getInstance(OdkPlayer.getAppContext());
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("insertEvent excute too long  ").append(elapsed).append(" ms");
                    StringOptimizer.recycleStringBuilder(builder);
                    reporter.report(null, 7004, builder.toString(), store.eventCount.get());
                }
                // Counters move only for a real row id, so a failed insert never raises eventCount
                // or sentCount.
                if (result != -1L)
                {
                    store.eventCount.getAndIncrement();
                    if (countSent)
                        store.sentCount.getAndIncrement();
                    StringBuilder successBuilder = StringOptimizer.obtainStringBuilder().append("insert ").append(eventType).append(" send_count ").append(values.getAsInteger("send_count")).append(" sussccessful");
                    StringOptimizer.recycleStringBuilder(successBuilder);
                    OdkLog.logDebug(successBuilder.toString());
                } else
                {
                    // Errors raised while reporting are caught here, so they cannot reach the
                    // outer Throwable handler and be reported a second time as 7003.
                    try
                    {
                        StringBuilder failureBuilder = StringOptimizer.obtainStringBuilder().append("insert failed ,  ei: ").append(eventName);
                        StringOptimizer.recycleStringBuilder(failureBuilder);
                        String message = failureBuilder.toString();
                        OdkLog.logError(message);
                        ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7006, message, store.eventCount.get());
                    }
                    catch (Exception reportException)
                    {
                        OdkLog.logWarnThrowable("on event insert failed", reportException);
                    }
                }
                // The limit check runs after each insert attempt that does not throw. With a limit
                // of 10000, the insert that brings eventCount to 10000 starts the cleanup.
                if (store.eventCount.get() >= StatConfig2.getMaxStoreEventCount())
                    store.clearOverDataAsync();
            }
            catch (Throwable throwable)
            {
                // Catches Throwable, so errors are absorbed as well as exceptions. If one is
                // thrown after insertOrThrow has returned, result keeps the row id and the event
                // is not counted as rejected.
                OdkLog.logErrorThrowable("insert event", throwable);
                try
                {
                    StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("insert failed , event : ").append(eventName).append(" ").append(throwable.toString());
                    StringOptimizer.recycleStringBuilder(errorBuilder);
                    String errorMessage = errorBuilder.toString();
                    OdkLog.logError(errorMessage);
                    ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(throwable, 7003, errorMessage, store.eventCount.get());
                }
                catch (Exception exception)
                {
                    OdkLog.logWarnThrowable("on event insert failed", exception);
                }
            }
            // Runs for both the failed-insert path and the thrown-error path, giving one reject
            // record per failed event.
            if (result == -1L)
                StatisticsManager.onEventRejectByDb(OdkPlayer.getAppContext(), eventName);
        }
        return result;
    }

    final SqliteEventDao store;
}
