// Stand-in for the WNS report SDK's record table (not in the tree; outside code): the report lines
// AbsReportAction keeps until they are sent, one SQLite database per report type.
package com.tencent.wns.report.send;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.DatabaseUtils;

import com.tencent.base.AppContext;

import java.util.ArrayList;
import java.util.List;

public class ReportDbStore extends SQLiteOpenHelper {
    public static class CacheRecord {
        public long id;
        public String data;

        public CacheRecord(long id, String data) {
            this.id = id;
            this.data = data;
        }
    }

    public static synchronized ReportDbStore newInstance(String name) {
        return new ReportDbStore(name);
    }

    private ReportDbStore(String name) {
        super(AppContext.getContext(), name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE records (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isOverLimit(int max) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "records") > max;
    }

    public long insertRecord(String data) {
        ContentValues values = new ContentValues();
        values.put("data", data);
        return getWritableDatabase().insert("records", null, values);
    }

    public List<CacheRecord> getRecords(int count) {
        List<CacheRecord> list = new ArrayList<CacheRecord>();
        Cursor cursor = getReadableDatabase().query("records", new String[] {"_id", "data"}, null, null, null, null,
                "_id", String.valueOf(count));
        try {
            while (cursor.moveToNext()) {
                list.add(new CacheRecord(cursor.getLong(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void deleteRecords(List<Long> ids) {
        SQLiteDatabase db = getWritableDatabase();
        for (Long id : ids) {
            db.delete("records", "_id = ?", new String[] {String.valueOf(id)});
        }
    }
}
