/*
 * Stores a list of event records in the events table inside one transaction, then updates the
 * shared counters and the index-to-row-id cache that DeleteEventsJob reads. execute() times the
 * insert, feeds IoStatistics, reports runs slower than the sync timeout, and calls clearOverData
 * once the stored count reaches StatConfig2's maximum. Counters and cache change only after
 * setTransactionSuccessful, so a failure inside the insert loop leaves them untouched.
 */
package com.tencent.O00000oo.O000000o.storage;

import com.tencent.device.info.SystemConfig;
import android.content.ContentValues;

import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.FlowUtils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.List;

class InsertEventsJob extends EventJob {
    final List events;
    final boolean isSending;
    final SqliteEventStore store;

    InsertEventsJob(SqliteEventStore sqliteEventStore, String jobName, List list, boolean isSending) {
        super(sqliteEventStore, jobName);
        this.store = sqliteEventStore;
        this.events = list;
        this.isSending = isSending;
    }

    @Override
    public void execute() {
        // One ContentValues with four keys is reused for every row; each put overwrites the
        // previous record's value.
        ContentValues contentValues = new ContentValues(4);
        long nanoTime = System.nanoTime();
        int insertEvents = insertEvents(this.events, this.isSending, contentValues);
        long microsToSeconds = FlowUtils.microsToSeconds(System.nanoTime() - nanoTime);
        // Statistics receive both the requested count and the inserted count, so 10 events with 8
        // inserted are recorded as 10 and 8.
        IoStatistics.recordInsert(this.store.appContext, this.events.size(), insertEvents, microsToSeconds);
        if (microsToSeconds > SystemConfig.getSyncTimeout()) {
            ExceptionReportManager errorMonitor = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("insertEvent excute too long  ").append(microsToSeconds).append(" ms");
            StringOptimizer.recycleStringBuilder(builder);
            errorMonitor.reportWithCount(null, 7004, builder.toString(), this.store.storedEventCount.get());
        }
        // Trimming is triggered at or above the limit, checked after the counters were updated by
        // this insert.
        if (this.store.storedEventCount.get() >= StatConfig2.getMaxStoreEventCount()) {
            this.store.clearOverData();
        }
    }

    /**
     * Returns the number of rows inserted, or 0 when any exception was thrown. If that exception
     * came before setTransactionSuccessful, endTransaction rolls the rows back. When isSending is
     * true, sentEventCount grows together with storedEventCount for each inserted record.
     */
    public int insertEvents(List list, boolean isSending, ContentValues contentValues) {
        int i = 0;
        List<EventRecord> inserted = new ArrayList<>();
        List<Long> rowIds = new ArrayList<>();
        try {
            this.store.database.beginTransaction();
            for (EventRecord eventRecord : (List<EventRecord>) list) {
                contentValues.put("content", SqliteEventStore.encodeContent(eventRecord.getContent()));
                contentValues.put("send_count", Integer.valueOf(eventRecord.getSendCount()));
                contentValues.put("status", Integer.valueOf(eventRecord.getStatus()));
                contentValues.put("timestamp", Long.valueOf(eventRecord.getTimestamp()));
                long insertOrThrow = this.store.database.insertOrThrow("events", null, contentValues);
                // A -1 row id is reported with code 7006 and the loop moves on to the next record;
                // thrown errors go to the catch block instead.
                if (insertOrThrow != -1) {
                    inserted.add(eventRecord);
                    rowIds.add(insertOrThrow);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("insert ").append(eventRecord.getContent()).append(" send_count ").append(contentValues.getAsInteger("send_count")).append("id : ").append(insertOrThrow).append(" index : ").append(eventRecord.getIndex()).append(" sussccessful");
                    StringOptimizer.recycleStringBuilder(builder);
                    DebugLog.logDebug(builder.toString());
                    i++;
                } else {
                    String extractEiValue = FlowUtils.extractEiValue(eventRecord.getContent());
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("insert failed ,  ei: ").append(extractEiValue);
                    StringOptimizer.recycleStringBuilder(builder);
                    String message = builder.toString();
                    DebugLog.logErrorMessage(message);
                    ExceptionReportManager.getInstance(EventReporter.getContext()).reportWithCount(null, 7006, message, this.store.storedEventCount.get());
                }
            }
            this.store.database.setTransactionSuccessful();
            // Successful rows are paired by position: inserted.get(j) received the row id in
            // rowIds.get(j).
            for (int j = 0; j < inserted.size(); j++) {
                this.store.storedEventCount.getAndIncrement();
                if (isSending) {
                    this.store.sentEventCount.getAndIncrement();
                }
                // remember the row id so the record can be deleted by its index later
                this.store.caches.put(inserted.get(j).getIndex(), rowIds.get(j).longValue());
            }
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("insertEventsSync error: ").append(e);
            StringOptimizer.recycleStringBuilder(builder);
            String message = builder.toString();
            DebugLog.logError(message, e);
            ExceptionReportManager.getInstance(EventReporter.getContext()).reportWithCount(e, 7003, message, this.store.storedEventCount.get());
            i = 0;
        } finally {
            // endTransaction runs in every case; its own failure is only logged, so it cannot
            // replace the return value.
            try {
                this.store.database.endTransaction();
            } catch (Exception e2) {
                DebugLog.logWarnWithThrowable("insertEventsSync", e2);
            }
        }
        return i;
    }
}
