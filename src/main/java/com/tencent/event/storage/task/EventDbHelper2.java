/*
 * SQLiteOpenHelper for the event store at schema version 1. onCreate builds the events table with
 * its status index, plus the config and user tables. An upgrade only logs the two versions and
 * leaves the data untouched. A downgrade drops and recreates every table in one transaction and
 * then reports the version change. delete closes the helper and removes the database file by name.
 */
package com.tencent.event.storage.task;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;

public class EventDbHelper2 extends SQLiteOpenHelper {

    /**
     * Kept so delete can remove the file by the same name that was passed to the constructor.
     */
    String dbName = "";
    private Context context = null;

    /**
     * 初始化
     *
     * @param ctx  Context
     * @param name String
     */
    public EventDbHelper2(Context ctx, String name) {
        super(ctx, name, null, 1);
        dbName = name;
        // The application context is stored so the helper holds no reference to a shorter-lived
        // context.
        context = ctx.getApplicationContext();
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    /** Closes this database and deletes its file, for a store that can no longer be written. */
    public void delete() {
        // The helper is closed first so its connection is released before the file is removed.
        close();
        context.deleteDatabase(dbName);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps event_id values from being reused after rows are deleted; status
        // gets its own index for lookups by state.
        db.execSQL("create table if not exists events(event_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "content TEXT, status INTEGER, send_count INTEGER, timestamp LONG)");
        db.execSQL("CREATE INDEX if not exists status_idx ON events(status)");

        db.execSQL("create table if not exists config(type INTEGER PRIMARY KEY NOT NULL, content TEXT, "
                + "md5sum TEXT, version INTEGER)");

        db.execSQL("create table if not exists user(uid TEXT PRIMARY KEY, user_type INTEGER, app_ver TEXT, "
                + "ts LONG)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        StringBuilder append = sb.append("upgrade DB from oldVersion ").append(oldVersion).append(
                " to newVersion ").append(newVersion);
        StringOptimizer.recycleStringBuilder(sb);
        OdkLog.logInfo(append.toString());
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Dropping and recreating share one transaction. If any step throws,
            // setTransactionSuccessful is skipped and endTransaction rolls everything back,
            // leaving the old tables in place.
            db.beginTransaction();
            dropTables(db);
            onCreate(db);
            db.setTransactionSuccessful();
        } catch (Throwable t) {
            OdkLog.logErrorThrowable("onDowngrade", t);
        } finally {
            db.endTransaction();
        }
        // The version change is reported whether or not the rebuild succeeded.
        ErrorReporter reporter = ErrorReporter.getInstance(context);
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        StringBuilder append = sb.append("current version is ").append(oldVersion).append(
                " down to version :").append(newVersion);
        StringOptimizer.recycleStringBuilder(sb);
        reporter.report(null, 7001, append.toString(), 0L);
    }

    /**
     * 删除表
     *
     * @param db SQLiteDatabase
     */
    private void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS events ");
        db.execSQL("DROP TABLE IF EXISTS config ");
        db.execSQL("DROP TABLE IF EXISTS user ");
        // 删除events表时其索引已随之删除
        db.execSQL("DROP INDEX IF EXISTS status_idx ");
    }
}
