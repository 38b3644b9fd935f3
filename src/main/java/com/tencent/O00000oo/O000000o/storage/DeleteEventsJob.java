/*
 * Deletes a batch of sent events from the events table in one SQL delete built as an event_id IN
 * list, then lowers both the stored and sending counters by the rows removed. Records without
 * their own id are resolved through the store's index-to-row-id cache, which InsertEventsJob
 * fills. The delete is timed and recorded in IoStatistics, and slow runs are reported. Only when
 * the rows deleted match the list size does it ask the store to send stored events again.
 */
package com.tencent.O00000oo.O000000o.storage;

import com.tencent.device.info.SystemConfig;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.FlowUtils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.List;

class DeleteEventsJob extends EventJob {
    final List events;
    final SqliteEventStore store;

    DeleteEventsJob(SqliteEventStore sqliteEventStore, String jobName, List list) {
        super(sqliteEventStore, jobName);
        this.store = sqliteEventStore;
        this.events = list;
    }

    @Override
    public void execute() {
        StringBuilder sb = new StringBuilder(100);
        sb.append("event_id in (");
        // Builds the id list; for example, ids 5 and 9 give "event_id in (5,9," before the
        // trailing comma is trimmed.
        for (EventRecord eventRecord : (List<EventRecord>) this.events) {
            long eventId = eventRecord.getEventId();
            if (eventId == -1) {
                // the record has no id yet, look up the row id stored for its index
                Long storedId = (Long) this.store.caches.get(eventRecord.getIndex());
                if (storedId == null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("delete event no this index : ").append(eventRecord.getIndex());
                    StringOptimizer.recycleStringBuilder(builder);
                    String message = builder.toString();
                    DebugLog.logWarn(message);
                    ExceptionReportManager.getInstance(EventReporter.getContext()).reportWithCount(null, 7006, message, this.store.storedEventCount.get());
                    // An index missing from the cache is reported with code 7006, and that record
                    // is left out of the delete.
                    continue;
                }
                eventId = storedId;
            }
            sb.append(eventId).append(",");
        }
        // Drops the last comma so the list closes as "(5,9)".
        if (sb.charAt(sb.length() - 1) == ',') sb.deleteCharAt(sb.length() - 1);
        String where = sb.append(")").toString();
        long nanoTime = System.nanoTime();
        int delete = this.store.database.delete("events", where, null);
        long nanoTime2 = System.nanoTime();
        // Both counters fall by the rows actually deleted, not by the list size.
        this.store.storedEventCount.getAndAdd(-delete);
        this.store.sentEventCount.getAndAdd(-delete);
        long microsToSeconds = FlowUtils.microsToSeconds(nanoTime2 - nanoTime);
        IoStatistics.recordDelete(this.store.appContext, this.events.size(), delete, microsToSeconds);
        // Durations above SystemConfig.getSyncTimeout() are reported with code 7004.
        if (microsToSeconds > SystemConfig.getSyncTimeout()) {
            ExceptionReportManager errorMonitor = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("deleteSentEvent excute too long  ").append(microsToSeconds).append(" ms");
            StringOptimizer.recycleStringBuilder(builder);
            errorMonitor.reportWithCount(null, 7004, builder.toString(), this.store.storedEventCount.get());
        }
        // A short delete is only reported; the next stored batch is sent only when the delete count equals
        // the list size.
        if (delete != this.events.size()) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("delete events failed , need delte count is  ").append(this.events.size()).append(" real delete count is ").append(delete).append(" ,where ").append(where);
            StringOptimizer.recycleStringBuilder(builder);
            String message = builder.toString();
            DebugLog.logDebug(message);
            ExceptionReportManager.getInstance(EventReporter.getContext()).reportWithCount(null, 7006, message, this.store.storedEventCount.get());
            return;
        }
        this.store.sendStoredEvents();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("delete events successful , where ").append(where);
        StringOptimizer.recycleStringBuilder(builder);
        DebugLog.logDebug(builder.toString());
    }
}
