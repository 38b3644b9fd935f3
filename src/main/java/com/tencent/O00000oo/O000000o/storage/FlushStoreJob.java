/*
 * Runs the store's clearOverData as a queued job, so trimming goes through the same EventJob path
 * and enabled check as other store work.
 */
package com.tencent.O00000oo.O000000o.storage;

class FlushStoreJob extends EventJob {
    final SqliteEventStore store;

    FlushStoreJob(SqliteEventStore sqliteEventStore, String jobName) {
        super(sqliteEventStore, jobName);
        this.store = sqliteEventStore;
    }

    @Override
    public void execute() {
        this.store.clearOverData();
    }
}
