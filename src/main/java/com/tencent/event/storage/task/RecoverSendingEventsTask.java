/*
 * Sets status to 1 on each events row that matches a where clause supplied by the caller, then
 * compares the number of rows changed with an expected count. sentCount falls by the number of
 * rows actually updated. eventCount is left alone because no rows are removed. Mismatches and slow
 * updates are reported.
 */
package com.tencent.event.storage.task;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.config.store.SystemConfig;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.odk.player.event.OdkPlayer;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.OdkLog;

class RecoverSendingEventsTask extends DatabaseTask
{
    /**
     * The number of rows the caller expects the where clause to match; it is only compared and
     * never used to change counters.
     */
    final int expectedCount;
    final String where;

    RecoverSendingEventsTask(SqliteEventDao dao, int i, boolean flag, String where, int expectedCount)
    {
        super(dao, i, flag);
        store = dao;
        this.where = where;
        this.expectedCount = expectedCount;
    }

    @Override
    public long compute()
    {
        long result;
        if (!store.enabled)
        {
            // Returns 0 for a disabled store, the same value an update that matched nothing would
            // return.
            result = 0L;
        } else
        {
            // Sets status on the store's shared recoveryValues before each update, so the value
            // written is 1 whatever an earlier task left there.
            store.recoveryValues.put("status", Integer.valueOf(1));
            long startTime = System.nanoTime();
            int updated = store.database.update("events", store.recoveryValues, where, null);
            long endTime = System.nanoTime();
            if (updated != expectedCount)
            {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("recoverySendingEvent failed\uff0c need update count is ").append(expectedCount).append(" real update size = ").append(updated).append(" where : ").append(where);
                StringOptimizer.recycleStringBuilder(builder);
                String message = builder.toString();
                OdkLog.logWarn(message);
                ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7006, message, store.eventCount.get());
            } else
            {
                StringBuilder successBuilder = StringOptimizer.obtainStringBuilder().append("set ").append(where).append(" no send successful ");
                StringOptimizer.recycleStringBuilder(successBuilder);
                OdkLog.logDebug(successBuilder.toString());
            }
            // Applied even on a mismatch: with 4 rows expected and 3 updated, 7006 is reported and
            // sentCount drops by 3.
            store.sentCount.getAndAdd(-updated);
            long elapsed = CommonUtils.toSeconds(endTime - startTime);
            // Report updates that took longer than the configured threshold
            if (elapsed > SystemConfig.getSendInterval())
            {
                ErrorReporter reporter = ErrorReporter.getInstance(OdkPlayer.getAppContext());
                StringBuilder slowBuilder = StringOptimizer.obtainStringBuilder().append("recoverySendingEvent list excute too long  ").append(elapsed).append(" ms");
                StringOptimizer.recycleStringBuilder(slowBuilder);
                reporter.report(null, 7004, slowBuilder.toString(), store.eventCount.get());
            }
            result = updated;
        }
        return result;
    }

    final SqliteEventDao store;
}
