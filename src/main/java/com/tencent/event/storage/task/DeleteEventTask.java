/*
 * Deletes one stored event row from the events table, finding its event_id through the store's
 * sparse cache, which is keyed by the event's send state. The cache entry is removed before the
 * delete runs. The store's eventCount then drops by the number of rows actually deleted, and
 * sentCount drops by one only when exactly one row was removed. Slow deletes, row-count mismatches
 * and keys missing from the cache are each reported to ErrorReporter with their own code: 7004,
 * 7006 and 7005.
 */
package com.tencent.event.storage.task;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.config.store.SystemConfig;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.odk.player.event.OdkPlayer;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.OdkLog;

class DeleteEventTask extends DatabaseTask
{
    /**
     * Only its getSendState value is read from it, and that value is used as the cache key.
     */
    final StoredEvent eventKey;

    DeleteEventTask(SqliteEventDao dao, int i, boolean flag, StoredEvent event)
    {
        super(dao, i, flag);
        store = dao;
        eventKey = event;
    }

    /**
     * Returns the number of rows deleted, or 0 when the store is disabled or the key is not in the
     * cache.
     */
    @Override
    public long compute()
    {
        long result;
        if (!store.enabled)
        {
            result = 0L;
        } else
        {
            int key = eventKey.getSendState();
            // indexOfKey returns a negative value when the key is absent, which leads to the 7005
            // branch without touching the database.
            int index = store.sparseCache.indexOfKey(key);
            if (index >= 0)
            {
                long eventId = ((Long)store.sparseCache.get(key)).longValue();
                // The mapping is dropped before the delete, so even a delete that removes zero
                // rows leaves the key unmapped, and a repeat call for it reports 7005.
                store.sparseCache.remove(key);
                long startTime = System.nanoTime();
                SQLiteDatabase database = store.database;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("event_id = ").append(eventId);
                StringOptimizer.recycleStringBuilder(builder);
                int deleted = database.delete("events", builder.toString(), null);
                long elapsed = CommonUtils.toSeconds(System.nanoTime() - startTime);
                // Report deletes that took longer than the configured threshold
                if (elapsed > SystemConfig.getSendInterval())
                {
                    ErrorReporter reporter = ErrorReporter.getInstance(OdkPlayer.getAppContext());
                    StringBuilder slowBuilder = StringOptimizer.obtainStringBuilder().append("deleteEvent excute too long  ").append(elapsed).append(" ms");
                    StringOptimizer.recycleStringBuilder(slowBuilder);
                    reporter.report(null, 7004, slowBuilder.toString(), store.eventCount.get());
                }
                // eventCount is lowered by the real row count, not by one: a delete matching 0
                // rows leaves it unchanged, and one matching 2 rows lowers it by 2.
                store.eventCount.getAndAdd(-deleted);
                if (deleted != 1)
                {
                    StringBuilder failureBuilder = StringOptimizer.obtainStringBuilder().append("delete event failed , need delete count is  1 , real delete count is ").append(deleted).append(" ,where COLUMN_ID = ").append(eventId);
                    StringOptimizer.recycleStringBuilder(failureBuilder);
                    String message = failureBuilder.toString();
                    OdkLog.logDebug(message);
                    ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7006, message, store.eventCount.get());
                } else
                {
                    // sentCount falls only in the exact one-row case, so rows deleted on a
                    // mismatch never change it here.
                    store.sentCount.getAndDecrement();
                    StringBuilder successBuilder = StringOptimizer.obtainStringBuilder().append("delete event successful , where event id =  ").append(eventId);
                    StringOptimizer.recycleStringBuilder(successBuilder);
                    OdkLog.logDebug(successBuilder.toString());
                }
                result = deleted;
            } else
            {
                StringBuilder missingBuilder = StringOptimizer.obtainStringBuilder().append("delete event but there is no this index  ").append(key);
                StringOptimizer.recycleStringBuilder(missingBuilder);
                String missingMessage = missingBuilder.toString();
                OdkLog.logWarn(missingMessage);
                ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7005, missingMessage, store.eventCount.get());
                result = 0L;
            }
        }
        return result;
    }

    final SqliteEventDao store;
}
