/*
 * Sets one event row back to status 1 in the events table, finding its event_id through the
 * store's sparse cache, which is keyed by the event's send state. The update uses the store's
 * shared recoveryValues, and the cache entry is dropped before the update runs. sentCount falls by
 * one only when exactly one row changed. Slow updates, count mismatches and keys missing from the
 * cache are reported with codes 7004, 7006 and 7005.
 */
package com.tencent.event.storage.task;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.config.store.SystemConfig;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.odk.player.event.OdkPlayer;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.OdkLog;

class RecoverSendingEventTask extends DatabaseTask
{
    /**
     * Only its getSendState value is read from it, and that value is used as the cache key.
     */
    final StoredEvent eventKey;

    RecoverSendingEventTask(SqliteEventDao dao, int i, boolean flag, StoredEvent event)
    {
        super(dao, i, flag);
        store = dao;
        eventKey = event;
    }

    /**
     * Returns the number of rows updated, or 0 when the store is disabled or the key is not in the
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
            int updated;
            if (store.sparseCache.indexOfKey(key) >= 0)
            {
                // The where clause is built from the cached id before the entry is removed,
                // because the removal on the next steps would lose that id.
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("event_id = ").append((Long)store.sparseCache.get(key));
                StringOptimizer.recycleStringBuilder(builder);
                String where = builder.toString();
                // Removing the mapping first means a repeat call for the same key reports 7005
                // instead of updating again, even if this update changes nothing.
                store.sparseCache.remove(key);
                // recoveryValues belongs to the store and is also used by
                // RecoverSendingEventsTask, so status is set again right before each update.
                store.recoveryValues.put("status", Integer.valueOf(1));
                long startTime = System.nanoTime();
                updated = store.database.update("events", store.recoveryValues, where, null);
                long elapsed = CommonUtils.toSeconds(System.nanoTime() - startTime);
                // Report updates that took longer than the configured threshold
                if (elapsed > SystemConfig.getSendInterval())
                {
                    ErrorReporter reporter = ErrorReporter.getInstance(OdkPlayer.getAppContext());
                    StringBuilder slowBuilder = StringOptimizer.obtainStringBuilder().append("recoverySendingEvent excute too long  ").append(elapsed).append(" ms");
                    StringOptimizer.recycleStringBuilder(slowBuilder);
                    reporter.report(null, 7004, slowBuilder.toString(), store.eventCount.get());
                }
                if (updated != 1)
                {
                    StringBuilder failureBuilder = StringOptimizer.obtainStringBuilder().append("recoverySendingEvent failed, need update count is 1, but real update count = ").append(updated).append(" , where : ").append(where);
                    StringOptimizer.recycleStringBuilder(failureBuilder);
                    String message = failureBuilder.toString();
                    OdkLog.logWarn(message);
                    ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7006, message, store.eventCount.get());
                } else
                {
                    // eventCount is untouched because the row stays in the table; only sentCount
                    // moves, and only when exactly one row was updated.
                    store.sentCount.getAndDecrement();
                    StringBuilder successBuilder = StringOptimizer.obtainStringBuilder().append("set ").append(where).append(" no send successful ");
                    StringOptimizer.recycleStringBuilder(successBuilder);
                    OdkLog.logDebug(successBuilder.toString());
                }
            } else
            {
                StringBuilder missingBuilder = StringOptimizer.obtainStringBuilder().append("recoverySendingEvent but there is no this index  ").append(key);
                StringOptimizer.recycleStringBuilder(missingBuilder);
                String missingMessage = missingBuilder.toString();
                OdkLog.logWarn(missingMessage);
                ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7005, missingMessage, store.eventCount.get());
                updated = 0;
            }
            result = updated;
        }
        return result;
    }

    final SqliteEventDao store;
}
