/*
 * Inserts one prepared row of ContentValues into the events table. Only when the insert returns a
 * row id other than -1 does it increment the stored-event counter and log the crash text. It uses
 * no transaction, adds nothing to the row id cache and records no timing statistics.
 */
package com.tencent.O00000oo.O000000o.storage;

import android.content.ContentValues;

import com.tencent.device.util.DebugLog;
import com.tencent.caster.lib.StringOptimizer;

class InsertCrashJob extends EventJob {
    final String crashInfo;
    final ContentValues values;
    final SqliteEventStore store;

    InsertCrashJob(SqliteEventStore sqliteEventStore, String jobName, ContentValues contentValues, String crashInfo) {
        super(sqliteEventStore, jobName);
        this.store = sqliteEventStore;
        this.values = contentValues;
        this.crashInfo = crashInfo;
    }

    @Override
    public void execute() {
        if (this.store.database.insert("events", null, this.values) != -1) {
            this.store.storedEventCount.getAndIncrement();
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("insert crash :").append(this.crashInfo).append("  sussccessful");
            StringOptimizer.recycleStringBuilder(builder);
            DebugLog.logDebug(builder.toString());
        }
    }
}
