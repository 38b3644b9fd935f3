/*
 * Sends stored events that are not yet in flight, in batches, while keeping the number sending
 * under a cap. execute() works out how many events may start now from storedEventCount,
 * sentEventCount and SystemConfig.getBatchCount(). It then repeatedly queries a batch, marks it as
 * sending, joins the contents into one array string, encodes it and hands it to SendBatchTask on
 * the executor. The loop stops early when the network is unavailable, a query returns no events,
 * or marking updates no rows.
 */
package com.tencent.O00000oo.O000000o.storage;

import com.tencent.device.info.SystemConfig;
import android.content.Context;

import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.NetworkMonitor2;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.ExecutorManager;
import com.tencent.device.util.FlowUtils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.List;

class SendStoredEventsJob extends EventJob {
    final SqliteEventStore store;

    SendStoredEventsJob(SqliteEventStore sqliteEventStore, String jobName) {
        super(sqliteEventStore, jobName);
        this.store = sqliteEventStore;
    }

    @Override
    public void execute() {
        // Runs only when events exist, some are not yet sending, and fewer events than the batch
        // cap are sending.
        if (this.store.storedEventCount.get() != 0 && this.store.storedEventCount.get() != this.store.sentEventCount.get() && this.store.sentEventCount.get() < SystemConfig.getBatchCount()) {
            int sendingCount = this.store.sentEventCount.get();
            int maxSendingCount = SystemConfig.getBatchCount();
            int unsentCount = (int) (this.store.storedEventCount.get() - sendingCount);
            // With nothing in flight the full cap applies; otherwise only the remainder does. For
            // example, with cap 100, 30 sending and 120 stored: 90 are unsent, 70 slots are free,
            // so 70 may be sent.
            if (this.store.sentEventCount.get() != 0) {
                maxSendingCount -= sendingCount;
            }
            int maxCanSendEvent = maxSendingCount >= unsentCount ? unsentCount : maxSendingCount;
            int batchSize = StatConfig2.getMaxBatchReportCount();
            // Ceiling division: 70 events in batches of 20 give 70/20 = 3 with remainder 10, so 4
            // batches.
            int batchCount = maxCanSendEvent / batchSize;
            if (maxCanSendEvent % batchSize != 0) {
                batchCount++;
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("sendStoredEvent , totalCount : ").append(this.store.storedEventCount.get()).append(" , isSendingCount :  ").append(this.store.sentEventCount).append(" maxCanSendEvent : ").append(maxCanSendEvent);
            StringOptimizer.recycleStringBuilder(builder);
            DebugLog.logDebug(builder.toString());
            StringBuilder sb = new StringBuilder();
            int batch = 0;
            while (batch < batchCount && NetworkMonitor2.getInstance((Context) null).isNetworkAvailable()) {
                List events = this.store.queryEvents(StatConfig2.getMaxBatchReportCount());
                if (events == null || events.size() == 0) {
                    return;
                }
                int updatedCount = this.store.markEventsSending(events);
                if (updatedCount == 0) {
                    ExceptionReportManager errorMonitor = ExceptionReportManager.getInstance(EventReporter.getContext());
                    StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("sendingEvent failed, this time not send store, need update count is  ").append(events.size());
                    StringOptimizer.recycleStringBuilder(errorBuilder);
                    errorMonitor.reportWithCount(null, 7006, errorBuilder.toString(), this.store.storedEventCount.get());
                    return;
                }
                int size = events.size();
                // A partial update is reported with code 7006, but the whole queried list is still
                // sent.
                if (updatedCount != size) {
                    ExceptionReportManager errorMonitor = ExceptionReportManager.getInstance(EventReporter.getContext());
                    StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("sendingEvent excute error , need update count is  ").append(events.size()).append(" real update size = ").append(updatedCount);
                    StringOptimizer.recycleStringBuilder(errorBuilder);
                    errorMonitor.reportWithCount(null, 7006, errorBuilder.toString(), this.store.storedEventCount.get());
                }
                // build the batch as a JSON-style array of the event contents
                sb.append("[");
                for (EventRecord eventRecord : (List<EventRecord>) events) {
                    String withSuffix = FlowUtils.withSuffix(eventRecord.getContent(), eventRecord.getSendCount());
                    // Each record's content is cleared once copied into the batch string, so the
                    // records passed to the task no longer hold it.
                    eventRecord.setContent(null);
                    sb.append(withSuffix).append(',');
                }
                // Removes the last comma; the list is non-empty here, so there is always one to
                // remove.
                sb.deleteCharAt(sb.length() - 1);
                sb.append("]");
                byte[] encodedBytes = FlowUtils.toEncodedBytes(sb.toString());
                // The builder is emptied so the next batch starts fresh.
                sb.delete(0, sb.length());
                String url = FlowUtils.buildUrl(this.store.appContext, size);
                ExecutorManager.execute(new SendBatchTask(this, events, url, encodedBytes));
                batch++;
            }
        }
    }
}
