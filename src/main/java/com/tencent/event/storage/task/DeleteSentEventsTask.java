/*
 * Deletes a batch of rows from the events table using a where clause supplied by the caller, then
 * checks the count against the size of the caller's event list. Both eventCount and sentCount fall
 * by the number of rows actually deleted. Mismatches and slow runs are reported, and the store's
 * sent-event bookkeeping is cleared through clearSentEvents at the end.
 */
package com.tencent.event.storage.task;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.config.store.SystemConfig;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.odk.player.event.OdkPlayer;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.OdkLog;

import java.util.List;

class DeleteSentEventsTask extends DatabaseTask
{
    /**
     * Only its size is read, as the number of rows the where clause is expected to remove.
     */
    final List events;
    final String where;

    DeleteSentEventsTask(SqliteEventDao dao, int i, boolean flag, String where, List events)
    {
        super(dao, i, flag);
        store = dao;
        this.where = where;
        this.events = events;
    }

    @Override
    public long compute()
    {
        long result;
        if (!store.enabled)
        {
            // -1 marks a disabled store, which keeps it distinct from a successful delete that
            // removed 0 rows.
            result = -1L;
        } else
        {
            long startTime = System.nanoTime();
            int deleted = store.database.delete("events", where, null);
            long endTime = System.nanoTime();
            // Counters follow the real count even on a mismatch: with 5 events listed and 3 rows
            // deleted, both counters drop by 3 and code 7006 is reported.
            store.eventCount.getAndAdd(-deleted);
            if (deleted != events.size())
            {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("delete events failed , need delte count is  ").append(events.size()).append(" real delete count is ").append(deleted).append(" ,where ").append(where);
                StringOptimizer.recycleStringBuilder(builder);
                String message = builder.toString();
                OdkLog.logDebug(message);
                ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7006, message, store.eventCount.get());
            } else
            {
                StringBuilder successBuilder = StringOptimizer.obtainStringBuilder().append("delete events successful , where ").append(where);
                StringOptimizer.recycleStringBuilder(successBuilder);
                OdkLog.logDebug(successBuilder.toString());
            }
            store.sentCount.getAndAdd(-deleted);
            long elapsed = CommonUtils.toSeconds(endTime - startTime);
            // Report deletes that took longer than the configured threshold
            if (elapsed > SystemConfig.getSendInterval())
            {
                ErrorReporter reporter = ErrorReporter.getInstance(OdkPlayer.getAppContext());
                StringBuilder slowBuilder = StringOptimizer.obtainStringBuilder().append("deleteSentEvent excute too long  ").append(elapsed).append(" ms");
                StringOptimizer.recycleStringBuilder(slowBuilder);
                reporter.report(null, 7004, slowBuilder.toString(), store.eventCount.get());
            }
            // Called after every delete on an enabled store, whether or not the counts matched.
            store.clearSentEvents();
            result = deleted;
        }
        return result;
    }

    final SqliteEventDao store;
}
