/*
 * A SQLiteOpenHelper at schema version 1 for a database named by the caller, holding the events,
 * config, user and io_stat tables and a status index on events. onCreate builds the schema with
 * create-if-not-exists statements, so running it again on an existing schema changes nothing.
 * onUpgrade changes no tables. onDowngrade drops everything, rebuilds it inside one transaction,
 * and then reports the downgrade through ExceptionReportManager with event code 7001.
 */
package com.tencent.O00000oo.O000000o.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.util.DebugLog;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;

public class EventDatabaseHelper extends SQLiteOpenHelper {

    private String databaseName = "";
    private Context context = null;

    public EventDatabaseHelper(Context context, String name) {
        // Version 1 is passed to the base class. When the file on disk has a higher stored
        // version, SQLiteOpenHelper calls onDowngrade; when it has a lower one, it calls
        // onUpgrade.
        super(context, name, null, 1);
        this.databaseName = name;
        // The application context is kept because onDowngrade passes it to
        // ExceptionReportManager.getInstance.
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because event_id is AUTOINCREMENT, SQLite does not reuse ids of deleted rows. The
        // status_idx index created below serves lookups by status.
        String createSql = "create table if not exists events(event_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT, status INTEGER, send_count INTEGER, timestamp LONG)";
        db.execSQL(createSql);

        String statusIdxSql = "CREATE INDEX if not exists status_idx ON events(status)";
        db.execSQL(statusIdxSql);


        createSql = "create table if not exists config(type INTEGER PRIMARY KEY NOT NULL, content TEXT, md5sum TEXT, version INTEGER)";
        db.execSQL(createSql);


        createSql = "create table if not exists user(uid TEXT PRIMARY KEY, user_type INTEGER, app_ver TEXT, ts LONG)";
        db.execSQL(createSql);

        createSql = "create table if not exists io_stat(event_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT)";
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration happens on upgrade: the existing tables and rows are left exactly as they
        // were.
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("upgrade DB from oldVersion ").append(oldVersion).append(" to newVersion ")
                .append(newVersion);
        StringOptimizer.recycleStringBuilder(sb);
        DebugLog.logInfo(sb.toString());
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // The drop and the rebuild share one transaction. If either one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls both back; the error is
            // only logged.
            db.beginTransaction();
            dropTables(db);
            onCreate(db);
            db.setTransactionSuccessful();
        } catch (Throwable tr) {
            DebugLog.logError("onDowngrade", tr);
        } finally {
            db.endTransaction();
        }
        // The report sits after the try block, so it is sent even when the rebuild failed and was
        // rolled back.
        ExceptionReportManager manager = ExceptionReportManager.getInstance(context);
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("current version is ").append(oldVersion)
                .append(" down to version :").append(newVersion);
        StringOptimizer.recycleStringBuilder(sb);
        manager.reportWithCount(
                null,
                7001,
                sb.toString(), 0L);
    }

    private void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS events ");
        db.execSQL("DROP TABLE IF EXISTS config ");
        db.execSQL("DROP TABLE IF EXISTS user ");
        // IF EXISTS stops this statement from failing after dropping the events table has already
        // removed its index.
        db.execSQL("DROP INDEX IF EXISTS status_idx ");
        db.execSQL("DROP TABLE IF EXISTS io_stat ");
    }
}
