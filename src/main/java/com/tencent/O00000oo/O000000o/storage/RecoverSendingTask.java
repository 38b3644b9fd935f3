/*
 * A job for a SqliteEventStore that sets status back to 1 on a batch of events rows with a single
 * UPDATE. It builds an "event_id in (...)" clause from each record's id, resolving records that
 * have no id through the owner's caches by index. It then compares the number of rows changed with
 * expectedCount. Unresolvable records, a count mismatch and a slow update are each reported
 * through ExceptionReportManager. The owner's sentEventCount and IoStatistics are updated from the
 * result.
 */
package com.tencent.O00000oo.O000000o.storage;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.info.SystemConfig;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.FlowUtils;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;

import java.util.List;

class RecoverSendingTask extends EventJob {

    final SqliteEventStore owner;
    final List events;
    final int expectedCount;

    RecoverSendingTask(SqliteEventStore owner, String threadName, List events, int expectedCount) {
        super(owner, threadName);
        this.owner = owner;
        this.events = events;
        this.expectedCount = expectedCount;

    }

    @Override
    public void execute() {
        StringBuilder sb = new StringBuilder();
        sb.append("event_id in (");
        for (EventRecord record : (List<EventRecord>) events) {
            long rowId = record.getEventId();

            // An eventId of -1 means the record carries no id of its own, so the id is taken from
            // owner.caches under the record's index.
            if (rowId == -1) {
                Long realId = (Long) owner.caches.get(record.getIndex());
                if (realId == null) {
                    StringBuilder sb1 = StringOptimizer.obtainStringBuilder();
                    sb1.append("recovery event no this index : ").append(record.getIndex());
                    StringOptimizer.recycleStringBuilder(sb1);
                    String errorMsg = sb1.toString();
                    DebugLog.logWarn(errorMsg);
                    ExceptionReportManager.getInstance(EventReporter.getContext()).reportWithCount(
                            null,
                            7006,
                            errorMsg,
                            owner.storedEventCount.get()
                    );
                    // An unresolvable record is reported with code 7006 and left out of the list.
                    // The update can then change fewer rows than expectedCount, which also
                    // triggers the mismatch report below.
                    continue;
                } else {
                    rowId = realId;
                }
            }
            sb.append(rowId).append(",");
        }
        // This removes the trailing comma, so ids 3 and 7 give "event_id in (3,7)". If every
        // record was skipped, the last character is "(" and the clause becomes "event_id in ()".
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(")");
        String where = sb.toString();
        // recoveryValues is owner state shared across calls; status is set to 1 just before each
        // update.
        owner.recoveryValues.put("status", Integer.valueOf(1));
        long start = System.nanoTime();
        // update returns the number of rows it changed. The comparison, the counter and the
        // statistics below all use that number.
        int expectedUpdateCount = owner.database.update("events",
                                        owner.recoveryValues, where, null);
        long end = System.nanoTime();
        if (expectedUpdateCount != expectedCount) {
            StringBuilder sb1 = StringOptimizer.obtainStringBuilder();
            sb1.append("recoverySendingEvent failed， need update count is ")
                    .append(expectedCount).append(" real update size = ").append(expectedUpdateCount)
                    .append(" where : ").append(where);
            StringOptimizer.recycleStringBuilder(sb1);
            String errorMsg = sb1.toString();
            DebugLog.logWarn(errorMsg);
            ExceptionReportManager.getInstance(EventReporter.getContext()).reportWithCount(
                    null,
                    7006,
                    errorMsg,
                    owner.storedEventCount.get()
            );
        } else {
            StringBuilder logMsg = StringOptimizer.obtainStringBuilder();
            logMsg.append("set ").append(where).append(" no send successful ");
            StringOptimizer.recycleStringBuilder(logMsg);
            DebugLog.logDebug(logMsg.toString());
        }
        // The counter drops by the rows actually changed, not by expectedCount. For example, with
        // 5 expected and 4 updated, sentEventCount falls by 4.
        owner.sentEventCount.getAndAdd(-expectedUpdateCount);
        long cost = FlowUtils.microsToSeconds(end - start);
        IoStatistics.recordUpdate(
                owner.appContext,
                expectedCount,
                expectedUpdateCount,
                cost
                );
        // If the cost exceeds SystemConfig.getSyncTimeout(), a 7004 report is sent in addition to
        // any 7006 reports from above.
        if (cost > SystemConfig.getSyncTimeout()) {
            ExceptionReportManager manager = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder slowMsg = StringOptimizer.obtainStringBuilder();
            slowMsg.append("recoverySendingEvent list excute too long  ")
                    .append(cost).append(" ms");
            StringOptimizer.recycleStringBuilder(slowMsg);
            manager.reportWithCount(
                    null,
                    7004,
                    slowMsg.toString(),
                    owner.storedEventCount.get()
            );
        }
    }
}
