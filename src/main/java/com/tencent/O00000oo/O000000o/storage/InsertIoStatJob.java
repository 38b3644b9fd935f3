/*
 * Adds one io_stat row with the given content and increments the store's in-memory ioStatCount on
 * success. Once that count passes 100, clearIoStatOverflow is called to trim the table.
 */
package com.tencent.O00000oo.O000000o.storage;

import android.content.ContentValues;

class InsertIoStatJob extends EventJob {
    final String content;
    final SqliteEventStore store;

    InsertIoStatJob(SqliteEventStore sqliteEventStore, String jobName, String content) {
        super(sqliteEventStore, jobName);
        this.store = sqliteEventStore;
        this.content = content;
    }

    @Override
    public void execute() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("content", this.content);
        if (this.store.database.insert("io_stat", null, contentValues) != -1) {
            this.store.ioStatCount++;
            if (this.store.ioStatCount > 100) {
                this.store.clearIoStatOverflow();
            }
        }
    }
}
