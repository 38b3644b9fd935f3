/*
 * Per-process SQLite store of error records, used as a singleton. getInstance builds it once and
 * runs init, which probes the database with a test insert and delete, deletes and reopens the file
 * if the probe fails, then prunes rows and counts them. saveException either refreshes a matching
 * row that is not being sent or inserts a new one, trimming old rows once the count passes
 * DB_MAX_STORE. loadOneStored hands out one row whose id is not in sentIds and marks it as in
 * flight; deleteRecord removes it after a send and onSendFailed releases it so it can be loaded
 * again. storedCount mirrors the row count in memory and is adjusted on every insert and delete.
 */
package com.tencent.O00000oo.O00000Oo.O000000o.exception;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.config.store.DeviceInfo2;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.OdkLog;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("ALL")
public class ExceptionDatabase extends SQLiteOpenHelper {

    /**
     * Volatile so the unlocked null check in getInstance sees a fully published reference.
     */
    private static volatile ExceptionDatabase instance = null;
    private static final int DATABASE_VERSION = 1;
    /**
     * Row count above which deleteOldest runs, checked at startup and after each insert.
     */
    private static final int DB_MAX_STORE = 5000;
    /**
     * Static because it is set in getInstance before construction and read later by resetDatabase
     * to delete the file.
     */
    private static String dbName;

    /**
     * Becomes true only when init's check passes and a handle is open; saveException, deleteRecord
     * and loadOneStored do nothing or return null while it is false.
     */
    private volatile Boolean dbReady;
    private SQLiteDatabase database;
    /**
     * In-memory row count, reset from the table by countStored and then kept current by adding or
     * subtracting the rows each write affects.
     */
    private AtomicLong storedCount;
    /**
     * Holds Long ids given out by loadOneStored that have not yet been deleted or released;
     * isDuplicate and loadOneStored skip these rows.
     */
    private Set sentIds = new HashSet<Long>(100);


    private ExceptionDatabase(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
        dbReady = false;
        storedCount = new AtomicLong(0);
     }

    /**
     * 获取错误记录数据库实例
     * @param context context
     * @return ExceptionDatabase instance
     */
    public static ExceptionDatabase getInstance(Context context) {
        // Double-checked locking: construction, naming and init run at most once per process, and
        // later calls return without taking the lock.
        if (instance == null) {
            synchronized (ExceptionDatabase.class) {
                if (instance == null) {
                    dbName = buildDbName(context);
                    instance = new ExceptionDatabase(context, buildDbName(context));
                    instance.init(context);
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        // The first check runs the full insert/delete probe; after a failure the file is deleted
        // and the second check only requires that the database opens. If both fail, dbReady stays
        // false.
        boolean ok = checkDb(false);
        if (!ok){
            resetDatabase(context);
            ok = checkDb(true);
        }
        if (ok && database != null){
            dbReady = true;
            deleteBySdkVersion("");
            // Counting after the delete sets storedCount from the table itself, so the count
            // reflects rows that survived startup.
            countStored();
            if (storedCount.get() > DB_MAX_STORE) {
                deleteOldest();
            }
        }
    }

    /**
     * 构造数据库名 "player_odk_"+dataProcessName+"_exception.db"
     * @param context 上下文
     * @return 数据库名
     */
    private static String buildDbName(Context context) {
        // The process name goes into the file name, so each process gets its own database file.
        String processName = DeviceInfo2.queryProcessName(context);
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("player_odk_").append(processName).append("_exception.db");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns follow ErrorRecord: "times" stores the record's type value and "last_occur_time"
        // drives pruning.
        String sql = "create table if not exists " + "exception" +
                "(" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "content" + " TEXT," +
                "md5" + " TEXT, " +
                "last_occur_time" + " LONG, " +
                "occur_times" + " INTEGER, " +
                "sdk_version" + " TEXT, " +
                "status" + " INTEGER, " +
                "times" + " INTEGER)";
        db.execSQL(sql);

        // Keeps occur_time_idx as the only index; that index serves the ordered subquery in
        // deleteOldest.
        db.execSQL("DROP INDEX IF EXISTS md5_idx");
        db.execSQL("CREATE INDEX if not exists occur_time_idx ON " + "exception" + "(" + "last_occur_time" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade discards every stored row and rebuilds the schema from onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + "exception");
        db.execSQL("DROP INDEX IF EXISTS occur_time_idx");
        db.execSQL("DROP INDEX IF EXISTS md5_idx");
        onCreate(db);
    }

    /**
     * 存储一条错误日志数据
     * @param errorRecord errorRecord 错误日志
     */
    protected void saveException(ErrorRecord errorRecord) {
        if (!dbReady) {
            return;
        }
        // On a match, isDuplicate has already copied the row's id and stored times into the
        // record, and updateRecordTimes relies on both.
        if (isDuplicate(errorRecord)) {
            updateRecordTimes(errorRecord);
            return;
        }

        ContentValues values = toContentValues(errorRecord);
        // insert returns -1 on failure, so storedCount grows only for a row actually written.
        long id = database.insert("exception", null, values);
        if (id != -1) {
            storedCount.getAndIncrement();
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("save exception ").append(errorRecord).append(" successful");
            StringOptimizer.recycleStringBuilder(builder);
            OdkLog.logDebug(builder.toString());
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("save exception ").append(errorRecord).append(" failed");
            StringOptimizer.recycleStringBuilder(builder);
            OdkLog.logDebug(builder.toString());
        }
        if (storedCount.get() > DB_MAX_STORE) {
            deleteOldest();
        }
    }


    private void updateRecordTimes(ErrorRecord record) {
        ContentValues values = new ContentValues();
        // The record's type holds the stored times from isDuplicate, so a row with times 3 is
        // written back as 4, and its last_occur_time moves to now.
        values.put("times", record.getType() + 1);
        values.put("last_occur_time", System.currentTimeMillis());
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("").append(record.getId());
        StringOptimizer.recycleStringBuilder(builder);
        // update returns the number of rows changed; 0 is logged as failed and nothing else reacts
        // to it.
        int rows = database.update("exception", values, builder.toString(), null);
        builder = StringOptimizer.obtainStringBuilder();
        builder.append("update exception sending")
                .append(" where _id = ")
                .append(record.getId())
                .append("")
                .append(record.getMd5())
                .append(" times ").append(values.getAsInteger("times"))
                .append(" ").append(rows == 0 ? " failed " : " successful");
        StringOptimizer.recycleStringBuilder(builder);
        OdkLog.logDebug(builder.toString());
    }


    /**
     * Queries rows using the record's md5 as the argument and takes the first row whose id is not
     * in sentIds, so an occurrence is never merged into a row that is currently being sent. As a
     * side effect it sets the record's id and type from that row. It returns false for an empty
     * cursor, when every match is in flight, or on any exception, and the cursor is closed in
     * every case.
     */
    private boolean isDuplicate(ErrorRecord record) {
        Cursor cursor = null;
        try {
            final String[] projection = {
                    "",
                    "times",
            };
            cursor = database.query("exception", projection, "",
                    new String[]{record.getMd5()}, null, null, null);
            if (CommonUtils.isCursorNotEmpty(cursor)) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex(""));
                    if (!sentIds.contains(id)) {
                        record.setId(id);
                        record.setType(cursor.getInt(cursor.getColumnIndex("times")));
                        return true;
                    }
                } while (cursor.moveToNext());
                return false;
            }
        } catch (Throwable t) {
            OdkLog.logErrorThrowable("localHasThisException", t);
        } finally {
            CommonUtils.closeCursor(cursor);
        }
        return false;
    }

    /**
     * error record to contentValues
     * @param errorRecord errorRecord
     * @return contentValues
     */
    private ContentValues toContentValues(ErrorRecord errorRecord) {
        // New rows get status 2 and a fixed sdk_version, and the record's type is stored as the
        // "times" count.
        ContentValues values = new ContentValues();
        values.put("content", errorRecord.getContent());
        values.put("", errorRecord.getMd5());
        values.put("last_occur_time", errorRecord.getTime());
        values.put("times", errorRecord.getType());
        values.put("sdk_version", "4.2.7");
        values.put("status", 2);
        return values;
    }

    protected long countStored() {
        // Counts the table directly and overwrites storedCount, correcting any drift from the
        // incremental updates.
        long number = DatabaseUtils.queryNumEntries(database, "exception");
        storedCount.set(number);
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("there has ").append(number).append(" exception");
        StringOptimizer.recycleStringBuilder(builder);
        OdkLog.logDebug(builder.toString());
        return number;
    }

    protected void deleteBySdkVersion(String version) {
        // Removes every row whose sdk_version differs from the given value and subtracts the
        // deleted count from storedCount.
        int affectedRows = database.delete("exception", "sdk_version" + " !=? ",
                new String[]{version});
        storedCount.getAndAdd(-affectedRows);
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("delete last sdk exception ").append(affectedRows);
        StringOptimizer.recycleStringBuilder(builder);
        OdkLog.logDebug(builder.toString());
    }

    public void deleteOldest() {
        // The subquery skips the 500 oldest times and takes the next one (the 501st oldest), and
        // every row at or before that time is deleted. With 5001 rows, at least 501 go, more if
        // times tie. With 500 rows or fewer the subquery yields NULL, the comparison matches
        // nothing, and nothing is deleted.
        String where = "last_occur_time" + " <= " +
                "(select last_occur_time from " + "exception" +
                " order by " + "last_occur_time" + " asc limit 500 , 1)";
        int affectedRows = database.delete("exception", where, null);
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("delete too old exception ").append(affectedRows);
        StringOptimizer.recycleStringBuilder(builder);
        OdkLog.logDebug(builder.toString());
        storedCount.getAndAdd(-affectedRows);
    }

    public void deleteRecord(ErrorRecord record) {
        if (!dbReady) {
            return;
        }

        long recordId = record.getId();
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("").append(recordId);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        // Deletes the row for the record's id, then drops the id from sentIds so the in-flight set
        // does not keep ids that no longer exist.
        int affectedRows = database.delete("exception", stringBuilder.toString(),
                null);
        storedCount.getAndAdd(-affectedRows);
        sentIds.remove(recordId);
        stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("delete exception ").append(record.getId()).
                append(affectedRows == 0 ? " failed" : " successful");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        OdkLog.logDebug(stringBuilder.toString());
    }

    public ErrorRecord loadOneStored() {
        if (!dbReady) {
            return null;
        }
        String limit = "1";
        // With nothing in flight one row is enough. Otherwise it reads twice as many rows as are
        // in flight, so 3 in-flight ids allow up to 6 rows, leaving room to find a row past them.
        if (sentIds.size() != 0) {
            limit = String.valueOf(sentIds.size() * 2);
        }

        Cursor cursor = null;
        try {
            cursor = database.query("exception", null, null, null, null, null,
                    null, limit);
            if (CommonUtils.isCursorNotEmpty(cursor)) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex(""));
                    // The first row not already handed out is returned and its id is added to
                    // sentIds, so the next call skips it. It returns null when no such row is in
                    // the window or when the query throws.
                    if (!sentIds.contains(id)) {
                        ErrorRecord record = new ErrorRecord();
                        record.setId(id);
                        record.setContent(cursor.getString(cursor.getColumnIndex("content")));
                        record.setTime(cursor.getLong(cursor.getColumnIndex("last_occur_time")));
                        String md5 = cursor.getString(cursor.getColumnIndex(""));
                        record.setMd5(md5);
                        record.setType(cursor.getInt(cursor.getColumnIndex("times")));
                        sentIds.add(id);
                        StringBuilder builder = StringOptimizer.obtainStringBuilder();
                        builder.append("get one exception id :").append(id).append("").append(md5);
                        StringOptimizer.recycleStringBuilder(builder);
                        OdkLog.logDebug(builder.toString());
                        return record;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
            OdkLog.logErrorThrowable("getOneStoredException", t);
        } finally {
            CommonUtils.closeCursor(cursor);
        }
        return null;
    }

    public void onSendFailed(ErrorRecord record) {
        long id = record.getId();
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("exception id :").append(record.getId()).append(" send failed ");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        OdkLog.logDebug(stringBuilder.toString());
        // Only frees the id for loadOneStored; the row stays stored and dbReady is not checked.
        sentIds.remove(id);
    }

    /**
     * 关闭并删除数据库
     * @param context 上下文
     */
    private void resetDatabase(Context context) {
        // Closes an open handle before deleting the file; the next getWritableDatabase then
        // creates a fresh file through onCreate.
        if (database != null && database.isOpen()){
            database.close();
            database = null;
        }
        context.deleteDatabase(dbName);
    }

    /**
     * When after is true, success only needs getWritableDatabase to open. When it is false, a test
     * row is also inserted and deleted inside a transaction, so the probe leaves no row behind.
     */
    private boolean checkDb(boolean after){
        try {
            database = getWritableDatabase();
            if (after){
                return true;
            }
        } catch (Throwable throwable) {
            OdkLog.logErrorThrowable("checkDbStatus", throwable);
            return false;
        }

        try{
            ContentValues contentValues = new ContentValues();
            contentValues.put("content", "test");
            contentValues.put("", "test");
            contentValues.put("last_occur_time", System.currentTimeMillis());
            contentValues.put("times", 1);
            contentValues.put("sdk_version", "4.2.7");
            contentValues.put("status", 2);
            database.beginTransaction();
            long checkInsertResult = database.insertOrThrow("exception", null, contentValues);
            int checkDeleteResult = database.delete("exception", "",
                    new String[]{"test"});
            database.setTransactionSuccessful();
            // Passing needs both a positive insert id and at least one deleted row; anything else
            // makes init reset the file.
            if (checkInsertResult > 0 && checkDeleteResult > 0){
                // 检查正常
                OdkLog.logInfo("db check ok");
                return true;
            } else {
                return false;
            }

        } catch (SQLiteFullException e){
            OdkLog.logWarn("db is full");
            return true;
        } catch (Throwable throwable) {
            OdkLog.logErrorThrowable("checkDbStatus", throwable);
        } finally {
            try{
                // Runs on every path after the open: it commits when setTransactionSuccessful was
                // reached and rolls back otherwise, and its own errors are only logged.
                database.endTransaction();
            } catch (Exception e){
                OdkLog.logWarnThrowable("checkDbStatus endTransaction", e);
            }

        }
        return false;
    }

}
