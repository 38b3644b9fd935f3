/*
 * Takes the oldest io_stat row, ordered by event_id with a limit of 1, deletes it and decrements
 * the store's ioStatCount. When the reporter feature is enabled, it posts the row's content to the
 * report URL with the store's listener. The job does nothing while ioStatCount is 0.
 */
package com.tencent.O00000oo.O000000o.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.FlowUtils;
import com.tencent.device.util.HttpUtil;
import com.tencent.caster.lib.StringOptimizer;

class ReadStoredIoStatJob extends EventJob {
    final SqliteEventStore store;

    ReadStoredIoStatJob(SqliteEventStore sqliteEventStore, String jobName) {
        super(sqliteEventStore, jobName);
        this.store = sqliteEventStore;
    }

    @Override
    public void execute() {
        if (this.store.ioStatCount != 0) {
            Cursor cursor = null;
            try {
                // take the oldest stored io stat, remove it and report it
                cursor = this.store.database.query("io_stat", null, null, null, null, null, "event_id", "1");
                if (FlowUtils.hasFirstRow(cursor)) {
                    SQLiteDatabase database = this.store.database;
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("event_id = ").append(cursor.getInt(cursor.getColumnIndex("event_id")));
                    StringOptimizer.recycleStringBuilder(builder);
                    // The row is deleted before posting, so a failed post does not bring it back.
                    // The content is still read from the cursor, which stays open until the
                    // finally block.
                    database.delete("io_stat", builder.toString(), null);
                    String string = cursor.getString(cursor.getColumnIndex("content"));
                    this.store.ioStatCount--;
                    // When the feature is disabled, the row is still deleted and counted down,
                    // just not sent.
                    if (EventReporter.getInstance((Context) null).isFeatureEnabled()) {
                        HttpUtil.post(StatConfig2.getReportUrl(), string.getBytes(), this.store.listener);
                    }
                }
            } finally {
                FlowUtils.closeCursor(cursor);
            }
        }
    }
}
