/*
 * Stores offline cache data in the web_offline.db SQLite database through one lazily created
 * shared instance. File records are looked up, upserted and deleted by cacheKey. Configs are
 * inserted, updated and deleted by url. Each is converted between row columns and
 * OfflineFileRecord or OfflineConfig fields. Every call asks the helper for a writable database,
 * and the first getInstance call needs WebOfflineManager's host context to be available.
 */
package com.tencent.offline.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.offline.cache.WebOfflineManager;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.List;

public class OfflineDbManager {
    private OfflineDbHelper dbHelper;
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile OfflineDbManager instance = null;

    private OfflineDbManager(Context context) {
        dbHelper = new OfflineDbHelper(context, "web_offline.db", null, 1);
    }

    public static OfflineDbManager getInstance() {
        if (instance == null) {
            synchronized (OfflineDbManager.class) {
                if (instance == null) {
                    instance = new OfflineDbManager(WebOfflineManager.getInstance().getHost().getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Upserts by cacheKey: a lookup decides between insert and update, because the unique cacheKey
     * column would make a second insert for the same key fail.
     */
    public void saveFileRecord(OfflineFileRecord record) {
        ContentValues values = new ContentValues();
        values.put("head", record.getHead());
        values.put("cacheKey", record.getCacheKey());
        values.put("path", record.getPath());
        values.put("hashCode", record.getHashCode());
        values.put("size", record.getSize());

        OfflineFileRecord oldRecord = getFileRecord(record.getCacheKey());
        if (oldRecord == null) {
            dbHelper.getWritableDatabase().insert(dbHelper.fileTableName, null, values);
        } else {
            dbHelper.getWritableDatabase().update(dbHelper.fileTableName,
                    values,
                    "cacheKey=?",
                    new String[] {record.getCacheKey()});
        }
    }

    /**
     * A null key takes the branch with an empty where clause and no arguments instead of matching
     * a single cacheKey.
     */
    public void deleteFileRecord(String cacheKey) {
        if (cacheKey == null) {
            dbHelper.getWritableDatabase().delete(dbHelper.fileTableName, "", null);
        } else {
            dbHelper.getWritableDatabase().delete(dbHelper.fileTableName, "cacheKey=?", new String[] {cacheKey});
        }
    }

    /**
     * Returns null when no row matches; otherwise the unique cacheKey column means at most one row
     * exists, and its columns are copied into a new record.
     */
    public OfflineFileRecord getFileRecord(String cacheKey) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("select * from ")
                .append(dbHelper.fileTableName)
                .append(" where cacheKey=?");
        StringOptimizer.recycleStringBuilder(builder);
        Cursor cursor = database.rawQuery(builder.toString(), new String[] {
                cacheKey
        });

        // The result of moveToFirst is ignored; isAfterLast below is true when the query returned
        // no rows.
        cursor.moveToFirst();

        OfflineFileRecord record = null;

        if (!cursor.isAfterLast()) {
            record = new OfflineFileRecord();
            record.setHead(cursor.getString(cursor.getColumnIndex("head")));
            record.setCacheKey(cursor.getString(cursor.getColumnIndex("cacheKey")));
            record.setPath(cursor.getString(cursor.getColumnIndex("path")));
            record.setHashCode(cursor.getString(cursor.getColumnIndex("hashCode")));
            record.setSize(cursor.getLong(cursor.getColumnIndex("size")));
        }

        cursor.close();
        return record;
    }

    /**
     * The url column is unique, so inserting a config whose url is already stored fails; use
     * updateConfig for an existing url.
     */
    public void insertConfig(OfflineConfig config) {
        dbHelper.getWritableDatabase().insert(dbHelper.configTableName, null, toContentValues(config));
    }

    /**
     * A null config takes the branch with an empty where clause and no arguments; otherwise only
     * the row with the config's url is removed.
     */
    public void deleteConfig(OfflineConfig config) {
        if (config == null) {
            dbHelper.getWritableDatabase().delete(dbHelper.configTableName, "", null);
        } else {
            dbHelper.getWritableDatabase().delete(dbHelper.configTableName, "url=?", new String[] {config.getUrl()});
        }
    }

    /**
     * Overwrites every column of the row whose url matches; when none matches, nothing is written.
     */
    public void updateConfig(OfflineConfig config) {
        dbHelper.getWritableDatabase().update(dbHelper.configTableName,
                toContentValues(config),
                "url=?",
                new String[] {config.getUrl()});
    }

    /**
     * Reads each row of the config table in cursor order; an empty table gives an empty list.
     */
    public List<OfflineConfig> getAllConfigs() {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("select * from ")
                .append(dbHelper.configTableName);
        StringOptimizer.recycleStringBuilder(builder);
        Cursor cursor = database.rawQuery(builder.toString(), null);

        cursor.moveToFirst();

        List<OfflineConfig> configs = new ArrayList<>();

        while (!cursor.isAfterLast()) {
            OfflineConfig offlineConfig = new OfflineConfig();
            offlineConfig.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            offlineConfig.setSonicTemplate(cursor.getString(cursor.getColumnIndex("sonicTemplate")));
            offlineConfig.setFileList(cursor.getString(cursor.getColumnIndex("fileList")));
            offlineConfig.setExpired(cursor.getLong(cursor.getColumnIndex("expired")));
            offlineConfig.setSaveTime(cursor.getLong(cursor.getColumnIndex("saveTime")));
            offlineConfig.setGray(cursor.getString(cursor.getColumnIndex("gray")));
            offlineConfig.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            offlineConfig.setVersion(cursor.getInt(cursor.getColumnIndex("version")));
            configs.add(offlineConfig);
            cursor.moveToNext();
        }

        cursor.close();

        return configs;
    }

    /**
     * The id is left out so SQLite assigns it, and a null expired or saveTime value is stored as a
     * null column.
     */
    private ContentValues toContentValues(OfflineConfig config) {
        ContentValues values = new ContentValues();
        values.put("url", config.getUrl());
        values.put("sonicTemplate", config.getSonicTemplate());
        values.put("fileList", config.getFileList());
        values.put("expired", config.getExpired());
        values.put("saveTime", config.getSaveTime());
        values.put("gray", config.getGray());
        values.put("status", config.getStatus());
        values.put("version", config.getVersion());
        return values;
    }
}
