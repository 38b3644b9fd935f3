/*
 * Keeps a per-process SQLite store of exception reports that could not be sent, or that repeat an
 * earlier report. A single shared instance opens and probes the database once, then removes rows
 * written by other SDK versions and trims the table to size. Rows with the same md5 are merged by
 * raising a repeat counter. The sender pulls one pending row at a time, and its id stays in an
 * in-flight set until the sender either deletes the row or reports the send as failed. A row count
 * held in memory decides when the oldest rows are trimmed.
 */
package com.tencent.O00000oo.O000000o.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.info.DeviceInfo2;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.FlowUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class ExceptionDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "exception";

    public static final String FIELD_ID = "_id";

    public static final String FILED_CONTENT = "content";

    public static final String FIELD_MD5 = "md5";

    public static final String FIELD_TIMESTAMP = "last_occur_time";

    public static final String FIELD_RETRY = "times";

    public static final String SDK_VERSION = "sdk_version";

    public static final String FIELD_STATUS = "status";

    public static final int STATUS_NONE = 2;

    public static final int MAX_INSTORE_COUNT = 5000;

    /**
     * Set only after the helper has been fully initialised, so other threads never see a
     * half-prepared instance through the double-checked lock.
     */
    private static volatile ExceptionDbHelper instance = null;

    /**
     * Only a successful database check sets this to true. While it is false, saving, deleting and
     * reading pending rows all do nothing.
     */
    private volatile Boolean initialized = false; // false : can not use db

    private SQLiteDatabase database;

    /**
     * Remembers the per-process file name so that resetDatabase can delete that file.
     */
    private static String dbName;

    /**
     * An approximate row count in memory. Inserts raise it, deletes lower it, and countRecords
     * resets it to the exact table size. It is compared with MAX_INSTORE_COUNT to decide when to
     * trim.
     */
    private AtomicLong recordCount = new AtomicLong(0);

    /**
     * Holds the ids of rows handed out by getPendingRecord that are not yet deleted or marked
     * failed. These rows are skipped both when picking the next pending row and when merging a
     * duplicate md5.
     */
    private Set sentIds = new HashSet(100);

    public static ExceptionDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ExceptionDbHelper.class) {
                if (instance == null) {
                    // Computes the process-specific name once. resetDatabase needs it later to
                    // delete the file.
                    dbName = dbFileName(context);
                    ExceptionDbHelper tmp = new ExceptionDbHelper(context, dbFileName(context));
                    tmp.initDatabase(context);
                    instance = tmp;
                }
            }
        }

        return instance;
    }

    private ExceptionDbHelper(Context context, String fileName) {
        super(context, fileName, null, 1);
    }

    /**
     * The first attempt opens the database and runs a probe write. If that fails, the file is
     * deleted and reopened without the probe. Only once the database is open is old-SDK data
     * purged, the table counted, and the oldest rows trimmed if there are more than 5000.
     */
    private void initDatabase(Context context) {
        boolean ok = checkDatabase(false);
        if (!ok) {
            resetDatabase(context);
            ok = checkDatabase(true);
        }
        if (ok && database != null) {
            initialized = true;
            deleteOldVersionRecords("5.1.9.012");
            // Runs after the purge, so the counter is replaced with the exact number of rows left.
            countRecords();
            if (recordCount.get() > MAX_INSTORE_COUNT) {
                trimOldRecords();
            }
        }
    }

    /**
     * For a process named "main" the result is "odk_main_exception.db", so each process writes to
     * its own database file.
     */
    private static String dbFileName(Context context) {
        String ret;
        String currentPorcessName = DeviceInfo2.queryCurrentProcessName(context);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("odk_").append(currentPorcessName)
                .append("_exception.db");
        StringOptimizer.recycleStringBuilder(builder);
        ret = builder.toString();

        return ret;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("create table if not exists exception(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT,md5 TEXT, last_occur_time LONG, occur_times INTEGER, sdk_version TEXT, status INTEGER, times INTEGER)");
        // The time index supports the ordered subquery in trimOldRecords. Any md5 index that
        // exists is dropped when the table is created.
        database.execSQL("DROP INDEX IF EXISTS md5_idx");
        database.execSQL("CREATE INDEX if not exists occur_time_idx ON exception(last_occur_time)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // On a schema version downgrade the table and its indexes are dropped and rebuilt, so
        // every stored report is lost.
        database.execSQL("DROP TABLE IF EXISTS exception");
        database.execSQL("DROP INDEX IF EXISTS occur_time_idx");
        database.execSQL("DROP INDEX IF EXISTS md5_idx");
        onCreate(database);
    }

    /**
     * An md5 that is already stored and not in flight only updates that row. Otherwise a new row
     * is inserted, and the counter rises only when the insert succeeds. After a new row, the table
     * is trimmed if the counter is above 5000.
     */
    protected void saveRecord(ExceptionRecord record) {
        if (initialized) {
            if (fillExistingRecord(record)) {
                updateRetryCount(record);
            } else {
                ContentValues values = toContentValues(record);
                if (database.insert(TABLE_NAME, null, values) != -1) {
                    recordCount.getAndIncrement();
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("save exception ")
                            .append(record).append(" successful");
                    StringOptimizer.recycleStringBuilder(builder);
                    DebugLog.logDebug(builder.toString());
                } else {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("save exception ")
                            .append(record).append(" failed");
                    StringOptimizer.recycleStringBuilder(builder);
                    DebugLog.logDebug(builder.toString());
                }

                if (recordCount.get() > MAX_INSTORE_COUNT) {
                    trimOldRecords();
                }
            }
        }
    }

    /**
     * record.getType() holds the stored "times" value, copied in by fillExistingRecord. Writing
     * that value plus one counts another occurrence, and the row's timestamp moves to now.
     */
    private void updateRetryCount(ExceptionRecord record) {
        ContentValues values = new ContentValues();
        values.put(FIELD_RETRY, record.getType() + 1);
        values.put(FIELD_TIMESTAMP, System.currentTimeMillis());
        StringBuilder whereBuilder = StringOptimizer.obtainStringBuilder().append(FIELD_ID + "=").append(record.getId());
        StringOptimizer.recycleStringBuilder(whereBuilder);
        int updated = database.update(TABLE_NAME, values, whereBuilder.toString(), null);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("update exception sending where _id = ")
                .append(record.getId())
                .append(" md5 : ")
                .append(record.getMessage())
                .append(" times ")
                .append(values.getAsInteger(FIELD_RETRY))
                .append(" ")
                .append(updated == 0 ? " failed " : " successful");
        StringOptimizer.recycleStringBuilder(builder);
        DebugLog.logDebug(builder.toString());
    }

    /**
     * Looks up rows whose md5 equals the record's message and takes the first one whose id is not
     * in flight. That row's id and "times" value are copied into the record. Query errors are
     * logged and treated as "not found", which leads to a fresh insert.
     */
    private boolean fillExistingRecord(ExceptionRecord record) {
        boolean existed = false;
        Cursor cursor = null;
        String md5 = record.getMessage();

        try {
            cursor = database.query(TABLE_NAME, new String[] {
                    ExceptionDbHelper.FIELD_ID, ExceptionDbHelper.FIELD_RETRY
            }, ExceptionDbHelper.FIELD_MD5 + "=? ", new String[] {
                    md5
            }, null, null, null);

            long id;
            if (FlowUtils.hasFirstRow(cursor)) {
                do {
                    id = cursor.getLong(cursor.getColumnIndex(ExceptionDbHelper.FIELD_ID));
                    if (!sentIds.contains(id)) {
                        record.setId(id);
                        record.setType(cursor.getInt(cursor.getColumnIndex(ExceptionDbHelper.FIELD_RETRY)));
                        existed = true;
                        break;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            DebugLog.logError("localHasThisException", e);
        } finally {
            FlowUtils.closeCursor(cursor);
        }
        return existed;
    }

    /**
     * The record's tag becomes the report content and its message becomes the md5. Every new row
     * is stamped with the current SDK version and STATUS_NONE.
     */
    private ContentValues toContentValues(ExceptionRecord record) {
        ContentValues values = new ContentValues();
        values.put(FILED_CONTENT, record.getTag());
        values.put(FIELD_MD5, record.getMessage());
        values.put(FIELD_TIMESTAMP, record.getTimestamp());
        values.put(FIELD_RETRY, record.getType());
        values.put(SDK_VERSION, "5.1.9.012");
        values.put(FIELD_STATUS, STATUS_NONE);
        return values;
    }

    protected long countRecords() {
        long count = DatabaseUtils
                .queryNumEntries(database, TABLE_NAME);
        recordCount.set(count);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("there has ").append(count)
                .append(" exception");
        StringOptimizer.recycleStringBuilder(builder);
        DebugLog.logDebug(builder.toString());
        return count;
    }

    /**
     * Deletes every row whose sdk_version differs from the given one and lowers the counter by the
     * number of rows removed.
     */
    protected void deleteOldVersionRecords(String sdkVersion) {
        int before = database.delete(TABLE_NAME, SDK_VERSION + " !=? ", new String[] {
                sdkVersion
        });
        recordCount.getAndAdd(-before);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("delete last sdk exception ")
                .append(before);
        StringOptimizer.recycleStringBuilder(builder);
        DebugLog.logDebug(builder.toString());
    }

    public void trimOldRecords() {
        // Removes the oldest records, up to the 501st oldest occurrence time
        String whereClause = FIELD_TIMESTAMP + " <= (select last_occur_time from exception order by last_occur_time asc limit 500 , 1)";
        int deleted = database.delete(TABLE_NAME, whereClause, null);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("delete too old exception ").append(deleted);
        StringOptimizer.recycleStringBuilder(builder);
        DebugLog.logDebug(builder.toString());
        recordCount.getAndAdd(-deleted);
    }

    /**
     * Removes the row by id and lowers the counter by the number of rows actually deleted. The id
     * is also released from the in-flight set, so the set does not keep growing.
     */
    public void deleteRecord(ExceptionRecord record) {
        if (initialized) {
            long id = record.getId();
            String where = FIELD_ID + "=" + id;
            int rows = database.delete(TABLE_NAME, where, null);
            recordCount.getAndAdd(-rows);
            sentIds.remove(id);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("delete exception ")
                    .append(record.getId()).append(rows == 0 ? " failed" : " successful");
            StringOptimizer.recycleStringBuilder(builder);
            DebugLog.logDebug(builder.toString());
        }
    }

    /**
     * Returns the first row found that is not already in flight, or null if there is none or the
     * query fails. The returned id is added to the in-flight set.
     */
    public ExceptionRecord getPendingRecord() {
        ExceptionRecord record = null;

        if (initialized) {
            Cursor cursor = null;
            long id;
            String limit;
            // The query limit grows with the number of ids in flight. With none in flight it reads
            // 1 row. With 3 in flight it reads 6, so at least 3 of the rows read are outside the
            // set whenever the table holds that many.
            if (sentIds.size() == 0) {
                limit = "1";
            } else {
                limit = String.valueOf(sentIds.size() * 2);
            }

            try {
                cursor = database.query(TABLE_NAME, null, null, null, null, null, null, limit);

                if (FlowUtils.hasFirstRow(cursor)) {
                    do {

                        id = cursor.getLong(cursor.getColumnIndex(ExceptionDbHelper.FIELD_ID));
                        if (!sentIds.contains(id)) {
                            record = new ExceptionRecord();

                            record.setId(id);
                            record.setTag(cursor.getString(cursor.getColumnIndex(ExceptionDbHelper.FILED_CONTENT)));
                            long timestamp = cursor.getLong(cursor.getColumnIndex(ExceptionDbHelper.FIELD_TIMESTAMP));
                            record.setTimestamp(timestamp);

                            String message = cursor.getString(cursor.getColumnIndex(ExceptionDbHelper.FIELD_MD5));
                            record.setMessage(message);

                            record.setType(cursor.getInt(cursor.getColumnIndex(ExceptionDbHelper.FIELD_RETRY)));

                            sentIds.add(id);
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("get one exception id :")
                                    .append(id).append(" md5: ").append(message);

                            StringOptimizer.recycleStringBuilder(builder);
                            DebugLog.logDebug(builder.toString());
                            break;
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable e) {
                DebugLog.logError("getOneStoredException", e);
            } finally {
                FlowUtils.closeCursor(cursor);
            }
        }
        return record;
    }

    /**
     * Only releases the id from the in-flight set. The row stays in the table, so a later
     * getPendingRecord can return it again.
     */
    public void markSendFailed(ExceptionRecord record) {
        long id = record.getId();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("exception id :").append(record.getId())
                .append(" send failed ");
        StringOptimizer.recycleStringBuilder(builder);
        DebugLog.logDebug(builder.toString());
        sentIds.remove(id);
    }

    /**
     * Closes any open handle before deleting the file, so the next getWritableDatabase call starts
     * from an empty database.
     */
    private void resetDatabase(Context context) {
        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }

        context.deleteDatabase(dbName);
    }

    /**
     * When the argument is true, opening the database writably is enough to succeed. When it is
     * false, a "test" row is inserted and deleted inside a transaction. The check passes only if
     * both steps affected rows, or if the disk is full, since a full database can still be read
     * and cleared. Every other error returns false.
     */
    private boolean checkDatabase(boolean needNotSave) {
        try {
            database = getWritableDatabase();

            if (needNotSave) {
                return true;
            }
        } catch (Throwable e) {
            DebugLog.logError("checkDbStatus", e);
            return false;
        }

        try {
            ContentValues values = new ContentValues();
            values.put(FILED_CONTENT, "test");
            values.put(FIELD_MD5, "test");
            values.put(FIELD_TIMESTAMP, System.currentTimeMillis());
            values.put(FIELD_RETRY, 1);
            values.put(SDK_VERSION, "5.1.9.012");
            values.put(FIELD_STATUS, STATUS_NONE);

            database.beginTransaction();
            long result = database.insertOrThrow(TABLE_NAME, null, values);
            int delete = database.delete(TABLE_NAME, FIELD_MD5 + " = ?", new String[] {
                    "test"
            });
            database.setTransactionSuccessful();

            if (result > 0 && delete > 0) {
                DebugLog.logInfo("db check ok");
                return true;
            }

        } catch (SQLiteFullException e) {
            DebugLog.logWarn("db is full");
            return true;
        } catch (Throwable e) {
            DebugLog.logError("checkDbStatus", e);
        } finally {
            // endTransaction runs on every path after the probe starts. Its own failure is only
            // logged, so the check still returns its result.
            try {
                database.endTransaction();
            } catch (Exception e) {
                DebugLog.logWarnWithThrowable("checkDbStatus endTransaction", e);
            }
        }
        return false;
    }
}
