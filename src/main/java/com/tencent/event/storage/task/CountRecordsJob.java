/*
 * A DatabaseTask whose compute step runs the DAO's clearOverData and returns its value, which the
 * base run may then cache under the key.
 */
package com.tencent.event.storage.task;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
class CountRecordsJob extends DatabaseTask {
    /**
     * this local dao
     */
    final SqliteEventDao store;

    CountRecordsJob(SqliteEventDao dao, int key, boolean saveResult) {
        super(dao, key, saveResult);
        this.store = dao;
    }

    @Override
    public long compute() {
        return store.clearOverData();
    }

}
