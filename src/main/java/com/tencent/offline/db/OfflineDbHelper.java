/*
 * Creates the offline-cache SQLite schema: a config table whose url column is unique and a file
 * table whose cacheKey column is unique, each with an autoincrement id. OfflineDbManager reads the
 * package-private table name fields to build its queries, so renaming a table here changes both.
 */
package com.tencent.offline.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OfflineDbHelper extends SQLiteOpenHelper {
    final String configTableName = "tb_offline_config";
    final String fileTableName = "tb_offline_file";
    private final String createConfigTableSql = "CREATE TABLE IF NOT EXISTS " + configTableName +
            "(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "url TEXT unique," +
            "sonicTemplate TEXT," +
            "fileList TEXT," +
            "expired Long," +
            "saveTime Long," +
            "gray TEXT," +
            "version INTEGER," +
            "status INTEGER" +
            ")" +
            ";";

    private final String createFileTableSql = "CREATE TABLE IF NOT EXISTS " + fileTableName +
            "(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "head TEXT," +
            "cacheKey TEXT unique," +
            "path TEXT," +
            "hashCode TEXT," +
            "size Long" +
            ")" +
            ";";

    public OfflineDbHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    /**
     * This runs only when the database file is first created, and IF NOT EXISTS keeps the
     * statements harmless if a table is already there.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createConfigTableSql);
        db.execSQL(createFileTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
