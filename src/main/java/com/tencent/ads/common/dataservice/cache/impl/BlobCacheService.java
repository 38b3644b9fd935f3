package com.tencent.ads.common.dataservice.cache.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.ads.common.dataservice.Request;
import com.tencent.ads.common.dataservice.RequestHandler;
import com.tencent.ads.common.dataservice.cache.CacheResponse;
import com.tencent.ads.common.dataservice.cache.CacheService;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Keeps byte[] values in one table of the given database, keyed by the request's url, with an
// extra string and a time. A null database (it could not be opened) holds nothing.
public class BlobCacheService implements CacheService {
    private final SQLiteDatabase db;
    private final String table;

    public BlobCacheService(SQLiteDatabase database, String table) {
        this.db = database;
        this.table = table;
        if (db != null) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (K TEXT PRIMARY KEY, T INTEGER, E TEXT, V BLOB)");
        }
    }

    private Cursor query(Request request, String column) {
        if (db == null || request == null || request.url() == null) {
            return null;
        }
        return db.query(table, new String[]{column}, "K=?", new String[]{request.url()}, null, null, null);
    }

    @Override
    public Object get(Request request) {
        Cursor c = query(request, "V");
        try {
            return c != null && c.moveToFirst() ? c.getBlob(0) : null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    @Override
    public long getTime(Request request) {
        Cursor c = query(request, "T");
        try {
            return c != null && c.moveToFirst() ? c.getLong(0) : 0L;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    @Override
    public String getExtra(Request request) {
        Cursor c = query(request, "E");
        try {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    @Override
    public long size() {
        if (db == null) {
            return 0L;
        }
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
        try {
            return c.moveToFirst() ? c.getLong(0) : 0L;
        } finally {
            c.close();
        }
    }

    @Override
    public boolean put(Request request, Object data, String extra, long time) {
        if (db == null || request == null || request.url() == null || !(data instanceof byte[])) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("K", request.url());
        values.put("T", time);
        values.put("E", extra);
        values.put("V", (byte[]) data);
        return db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    @Override
    public boolean touch(Request request, long time) {
        if (db == null || request == null || request.url() == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("T", time);
        return db.update(table, values, "K=?", new String[]{request.url()}) > 0;
    }

    @Override
    public void remove(Request request) {
        if (db != null && request != null && request.url() != null) {
            db.delete(table, "K=?", new String[]{request.url()});
        }
    }

    @Override
    public void clear() {
        if (db != null) {
            db.delete(table, null, null);
        }
    }

    // Removes the entries whose time is before the given time; returns how many went.
    public int trimToTime(long time) {
        if (db == null) {
            return 0;
        }
        return db.delete(table, "T<?", new String[]{String.valueOf(time)});
    }

    // Keeps the newest maxCount entries (by time); returns how many went.
    public int trimToCount(int maxCount) {
        if (db == null) {
            return 0;
        }
        return db.delete(table, "K NOT IN (SELECT K FROM " + table + " ORDER BY T DESC LIMIT ?)",
                new String[]{String.valueOf(Math.max(maxCount, 0))});
    }

    public void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    @Override
    public void exec(Request request, RequestHandler<Request, CacheResponse> handler) {
        if (handler != null) {
            handler.onRequestStart(request);
        }
        CacheResponse response = execSync(request);
        if (handler != null) {
            if (response.result() != null && response.error() == null) {
                handler.onRequestFinish(request, response);
            } else {
                handler.onRequestFailed(request, response);
            }
        }
    }

    @Override
    public BlobCacheResponse execSync(Request request) {
        Object data = get(request);
        if (data == null) {
            return new BlobCacheResponse(0L, null, null, null);
        }
        return new BlobCacheResponse(getTime(request), (byte[]) data, getExtra(request), null);
    }

    @Override
    public void abort(Request request, RequestHandler<Request, CacheResponse> handler, boolean mayInterruptIfRunning) {
        // exec runs to its end on the calling thread, so nothing is left to abort.
    }
}
