/*
 * Keeps analytics event records in a per-process SQLite database, in an "events" table whose rows
 * carry encoded content, a status (1 waiting, 2 being sent), a send count and a timestamp, plus an
 * "io_stat" table of stored text entries. The public entry points only check the enabled flag and
 * queue jobs on an executor built on ExecutorManager.dbExecutor. The package-private methods work
 * on the database field directly and need it opened first through init and then checkDbStatus. The
 * storedEventCount, sentEventCount and ioStatCount fields are shared across these paths.
 * sendStoredEvents, clearOverData and the failure reports all read these counters.
 */
package com.tencent.O00000oo.O000000o.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.info.DeviceInfo2;
import com.tencent.device.info.SystemConfig;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.ExecutorManager;
import com.tencent.device.util.FlowUtils;
import com.tencent.device.util.HttpCallback;
import com.tencent.device.util.Md5Util2;
import com.tencent.device.util.RC4Codec;
import com.tencent.device.util.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Process-wide singleton obtained through getInstance; the constructor is private and queues a
 * load job as soon as the instance exists.
 */
public class SqliteEventStore {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile SqliteEventStore instance = null;
    private String dbName;
    SQLiteDatabase database;
    private EventDatabaseHelper dbHelper;
    /**
     * Public methods hand their work to this executor instead of touching the database on the
     * caller's thread.
     */
    private TaskExecutor executor = new TaskExecutor(ExecutorManager.dbExecutor);
    /**
     * Reused by recoveryAllSendingEvents, which puts status 1 into it on every call before using
     * it as the update values.
     */
    ContentValues recoveryValues = new ContentValues(1);
    /**
     * Starts at -1, meaning no count is known yet. clearOverData compares it with the configured
     * maximum, and at -1 it always returns 0 without deleting. Every failure report carries the
     * current value, -1 included.
     */
    AtomicLong storedEventCount = new AtomicLong(-1);
    /**
     * storeEvents assigns getAndIncrement() + 1, so the first record stored in this instance gets
     * index 1, the next 2, and so on.
     */
    private AtomicInteger eventIdCounter = new AtomicInteger(0);
    SparseArray caches = new SparseArray(1000);
    /**
     * Raised by markEventsSending by the number of rows it updated. sendStoredEvents uses it to
     * skip work when every stored event is already in flight or a batch limit is reached.
     */
    AtomicInteger sentEventCount = new AtomicInteger(0);
    /**
     * When false, every public write, delete, recovery and send method drops its request without
     * queuing anything.
     */
    volatile boolean enabled = true;
    /**
     * Holds the io_stat row count read in initIoStatTable; flushIoStat does nothing while it is 0.
     */
    volatile int ioStatCount = 0;
    HttpCallback listener = new IoStatCallback(this);
    Context appContext;
    /**
     * Number of oldest events clearOverData removes per pass, fixed at construction by integer
     * division: a maximum of 10000 gives 500, and a maximum below 20 gives 0.
     */
    private int clearLimit;

    private SqliteEventStore(Context context) {
        boolean z = false;
        // The null check sits outside the try block so the IllegalArgumentException reaches the
        // caller instead of being caught and reported.
        if (context == null) {
            z = true;
        }
        if (z) {
            throw new IllegalArgumentException("sqlite init context can not be null");
        }
        try {
            Context applicationContext = context.getApplicationContext();
            // Falls back to the passed context when it has no application context.
            if (applicationContext == null) {
                applicationContext = context;
            }
            this.appContext = applicationContext;
            this.clearLimit = StatConfig2.getMaxStoreEventCount() / 20;
            // Database work is deferred to the executor, so construction never opens or reads the
            // database itself.
            this.executor.runTask(new DelayedLoadJob(this));
        } catch (Throwable th) {
            DebugLog.logError("sqlitedao init", th);
            ExceptionReportManager instance = ExceptionReportManager.getInstance(context);
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("sqlite dao init exception: ").append(th.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            instance.reportError(th, 1001, obtainStringBuilder.toString());
        }
    }

    public void init(Context context) {
        // The name is built only once; later calls reuse it and only recreate the helper.
        if (TextUtils.isEmpty(this.dbName)) {
            // The name has the form tencent_odk_<process name>_<md5 of package name>.db, so each
            // named process of the app gets its own file.
            StringBuilder stringBuilder = new StringBuilder("tencent_odk");
            String packageName = context.getPackageName();
            String processName = DeviceInfo2.getCurrentProcessName(context);
            stringBuilder.append("_").append(processName);
            stringBuilder.append("_").append(Md5Util2.md5String(packageName));
            stringBuilder.append(".db");
            this.dbName = stringBuilder.toString();
        }
        this.dbHelper = new EventDatabaseHelper(context, this.dbName);
    }

    // Opens the database and, unless only opening was requested, verifies it with a test insert and delete.
    boolean checkDbStatus(boolean z) {
        try {
            // If opening fails, the method reports code 7003 and returns false before any test
            // write is tried.
            this.database = this.dbHelper.getWritableDatabase();
            // With z true, a successful open is enough and the insert and delete probe is skipped.
            if (z) {
                return true;
            }
        } catch (Throwable th32) {
            DebugLog.logError("checkDbStatus", th32);
            ExceptionReportManager instance4 = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder obtainStringBuilder4 = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder4.append("checkDbStatus  ").append(th32.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder4);
            instance4.reportWithCount(th32, 7003, obtainStringBuilder4.toString(), this.storedEventCount.get());
            return false;
        }
        // Probe: insert a row with content "test" and delete rows with that content inside one
        // transaction, so the probe leaves no rows behind.
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("content", "test");
            contentValues.put("send_count", Integer.valueOf(0));
            contentValues.put("status", Integer.valueOf(1));
            contentValues.put("timestamp", Long.valueOf(System.currentTimeMillis()));
            this.database.beginTransaction();
            // insertOrThrow raises an exception rather than returning -1, which sends failures to
            // the catch blocks below.
            long insertOrThrow = this.database.insertOrThrow("events", null, contentValues);
            int delete = this.database.delete("events", "content = ?", new String[]{"test"});
            // The transaction is marked successful before the counts are checked, so the probe
            // commits even when it reports failure.
            this.database.setTransactionSuccessful();
            // Passes only when the new row id and the deleted row count are both positive, for
            // example id 57 and 1 deleted gives true.
            if (insertOrThrow <= 0 || delete <= 0) {
                z = false;
            } else {
                DebugLog.logInfo("db check ok");
                z = true;
            }
            return z;
        } catch (SQLiteFullException e) {
            DebugLog.logWarn("db is full");
            return true;
        } catch (Throwable th3) {
            DebugLog.logError("checkDbStatus", th3);
            ExceptionReportManager instance22 = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder obtainStringBuilder22 = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder22.append("checkDbStatus  ").append(th3.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder22);
            instance22.reportWithCount(th3, 7003, obtainStringBuilder22.toString(), this.storedEventCount.get());
            return false;
        } finally {
            try {
                this.database.endTransaction();
            } catch (Throwable th4) {
                DebugLog.logError("checkDbStatus endTransaction ", th4);
                ExceptionReportManager instance3 = ExceptionReportManager.getInstance(EventReporter.getContext());
                StringBuilder obtainStringBuilder3 = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder3.append("checkDbStatus  endTransaction ").append(th4.toString());
                StringOptimizer.recycleStringBuilder(obtainStringBuilder3);
                instance3.reportWithCount(th4, 7003, obtainStringBuilder3.toString(), this.storedEventCount.get());
            }
        }
    }

    /**
     * Closes and clears the open handle before deleting the file. Package-private methods that use
     * database then need it reopened through checkDbStatus.
     */
    void deleteDatabase(Context context) {
        if (this.database != null && this.database.isOpen()) {
            this.database.close();
            this.database = null;
        }
        context.deleteDatabase(this.dbName);
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static SqliteEventStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SqliteEventStore.class) {
                if (instance == null) {
                    instance = new SqliteEventStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Indexes are assigned on the caller's thread before queuing, so they follow call order. With
     * z true, records are marked as already sending (status 2, send count 1) before they are
     * written.
     */
    public void storeEvents(List list, boolean z) {
        // A null or empty list, or a disabled store, is dropped without assigning indexes.
        if (list != null && list.size() != 0 && this.enabled) {
            for (EventRecord eventRecord : (List<EventRecord>) list) {
                eventRecord.setIndex(this.eventIdCounter.getAndIncrement() + 1);
                if (z) {
                    eventRecord.setStatus(2);
                    eventRecord.setSendCount(1);
                }
            }
            this.executor.runTask(new InsertEventsJob(this, "storeEvents failed", list, z));
        }
    }

    /**
     * The row is built on the caller's thread with encoded content, status 1 and send count 0. The
     * raw string is passed along with it to the queued job.
     */
    public void insertException(String str) {
        if (this.enabled) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("content", encodeContent(str));
            contentValues.put("send_count", Integer.valueOf(0));
            contentValues.put("status", Integer.valueOf(1));
            contentValues.put("timestamp", Long.valueOf(System.currentTimeMillis()));
            this.executor.runTask(new InsertCrashJob(this, "insertExceptionAsync", contentValues, str));
        }
    }

    // Marks the given events as sending (status 2) and bumps their send count in one transaction.
    int markEventsSending(List list) {
        int i = 0;
        // The start time covers the whole transaction, including failing runs, for the
        // slow-operation check below.
        long nanoTime = System.nanoTime();
        try {
            ContentValues contentValues = new ContentValues(1);
            this.database.beginTransaction();
            for (EventRecord eventRecord : (List<EventRecord>) list) {
                contentValues.clear();
                contentValues.put("status", Integer.valueOf(2));
                // The new send count comes from the in-memory record, not from the row: a record
                // holding 2 writes 3 whatever the row currently has.
                contentValues.put("send_count", Integer.valueOf(eventRecord.getSendCount() + 1));
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                // The selection embeds the numeric event id directly, so no selection arguments
                // are passed.
                obtainStringBuilder.append("event_id").append(" = ").append(eventRecord.getEventId());
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                String obtainStringBuilder2 = obtainStringBuilder.toString();
                int update = this.database.update("events", contentValues, obtainStringBuilder2, null);
                i += update;
                // A zero update means no row has that id. It is reported with code 7006, but the
                // loop goes on with the remaining records.
                if (update == 0) {
                    obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                    obtainStringBuilder.append("sendingEvent failed , selection : ").append(obtainStringBuilder2);
                    obtainStringBuilder.append(" send times = ").append(eventRecord.getSendCount() + 1);
                    StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                    String obtainStringBuilder3 = obtainStringBuilder.toString();
                    DebugLog.logErrorMessage(obtainStringBuilder3);
                    ExceptionReportManager.getInstance(EventReporter.getContext()).reportWithCount(null, 7006, obtainStringBuilder3, this.storedEventCount.get());
                } else {
                    obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                    obtainStringBuilder.append("sendingEvent event ").append(obtainStringBuilder2);
                    obtainStringBuilder.append(" send times = ").append(eventRecord.getSendCount() + 1);
                    obtainStringBuilder.append(" successful ");
                    StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                    DebugLog.logDebug(obtainStringBuilder.toString());
                }
            }
            // The commit is reached only if every update ran without throwing. Otherwise
            // endTransaction rolls back all updates in this call, and i is reset to 0.
            this.database.setTransactionSuccessful();
            // Only the rows counted in this committed call are added to the shared sent counter.
            this.sentEventCount.getAndAdd(i);
        } catch (Throwable th2) {
            i = 0;
            DebugLog.logError("sendingEvent", th2);
            ExceptionReportManager instance2 = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder obtainStringBuilder5 = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder5.append("sendingEvent ").append(th2.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder5);
            instance2.reportWithCount(th2, 7003, obtainStringBuilder5.toString(), this.storedEventCount.get());
        } finally {
            try {
                this.database.endTransaction();
            } catch (Throwable th3) {
                DebugLog.logError("sendingEvent endTransaction", th3);
                ExceptionReportManager instance4 = ExceptionReportManager.getInstance(EventReporter.getContext());
                StringBuilder obtainStringBuilder7 = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder7.append("sendingEvent endTransaction ").append(th3.toString());
                StringOptimizer.recycleStringBuilder(obtainStringBuilder7);
                instance4.reportWithCount(th3, 7003, obtainStringBuilder7.toString(), this.storedEventCount.get());
            }
        }
        // The elapsed value is compared against SystemConfig.getSyncTimeout, and anything over it
        // is reported with code 7004.
        long microsToSeconds = FlowUtils.microsToSeconds(System.nanoTime() - nanoTime);
        if (microsToSeconds > SystemConfig.getSyncTimeout()) {
            ExceptionReportManager instance5 = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder obtainStringBuilder8 = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder8.append("sendingEvent excute too long  ").append(microsToSeconds).append(" ms");
            StringOptimizer.recycleStringBuilder(obtainStringBuilder8);
            instance5.reportWithCount(null, 7004, obtainStringBuilder8.toString(), this.storedEventCount.get());
        }
        // Records the requested count next to the updated count; after a failure the updated count
        // is 0.
        IoStatistics.recordUpdate(this.appContext, list.size(), i, microsToSeconds);
        return i;
    }

    /**
     * Ignored when disabled or when the list is null or empty; otherwise the deletion runs later
     * on the executor.
     */
    public void deleteSentEvents(List list) {
        if (this.enabled && list != null && list.size() != 0) {
            this.executor.runTask(new DeleteEventsJob(this, "deleteSentEvent", list));
        }
    }

    /**
     * Ignored when disabled or when the list is null or empty. The list size is passed separately
     * to the queued task.
     */
    public void recoverySendingEvents(List list) {
        if (this.enabled && list != null && list.size() != 0) {
            this.executor.runTask(new RecoverSendingTask(this, "recoverySendingEvent", list, list.size()));
        }
    }

    /**
     * Puts every row left at status 2 back to status 1 so it is picked up again by queryEvents. It
     * runs without a transaction and lets any database exception reach its caller.
     */
    final void recoveryAllSendingEvents() {
        this.recoveryValues.put("status", Integer.valueOf(1));
        long nanoTime = System.nanoTime();
        int update = this.database.update("events", this.recoveryValues, "status=2", null);
        long nanoTime2 = System.nanoTime();
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append("recoveryAllSendingEvent ").append(update);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        DebugLog.logDebug(obtainStringBuilder.toString());
        long microsToSeconds = FlowUtils.microsToSeconds(nanoTime2 - nanoTime);
        // The same count is recorded as both requested and done, since the statement targets all
        // sending rows at once.
        IoStatistics.recordUpdate(this.appContext, update, update, microsToSeconds);
        if (microsToSeconds > SystemConfig.getSyncTimeout()) {
            ExceptionReportManager instance = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder2.append("recoveryAllSendingEvent excute too long  ").append(microsToSeconds).append(" ms");
            StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
            instance.reportWithCount(null, 7004, obtainStringBuilder2.toString(), this.storedEventCount.get());
        }
    }

    /**
     * Returns the cached counter, which is -1 until a count has been stored; it does not query the
     * database.
     */
    public long getStoredEventCount() {
        return this.storedEventCount.get();
    }

    /**
     * Counts the rows in the events table on the open database, unlike getStoredEventCount.
     */
    final long getEventCount() {
        return DatabaseUtils.queryNumEntries(this.database, "events");
    }

    /**
     * Returns up to i waiting (status 1) events with decoded content. With no ORDER BY, SQLite
     * decides which rows come back. On an exception, the rows already read are still returned.
     */
    List queryEvents(int i) {
        List arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            long nanoTime = System.nanoTime();
            // The limit is passed as text; SQLite treats a negative limit as no limit.
            cursor = this.database.query("events", null, "status=1", null, null, null, null, Integer.toString(i));
            long microsToSeconds = FlowUtils.microsToSeconds(System.nanoTime() - nanoTime);
            if (microsToSeconds > SystemConfig.getSyncTimeout()) {
                ExceptionReportManager instance = ExceptionReportManager.getInstance(EventReporter.getContext());
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("queryEvent excute too long  ").append(microsToSeconds).append(" ms");
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                instance.reportWithCount(null, 7004, obtainStringBuilder.toString(), this.storedEventCount.get());
            }
            if (FlowUtils.hasFirstRow(cursor)) {
                do {
                    long j = cursor.getLong(cursor.getColumnIndex("event_id"));
                    // Content that fails to decode stays in its stored form, because decodeContent
                    // returns its input on error.
                    String decodeContent = decodeContent(cursor.getString(cursor.getColumnIndex("content")));
                    int i2 = cursor.getInt(cursor.getColumnIndex("status"));
                    int i3 = cursor.getInt(cursor.getColumnIndex("send_count"));
                    long j2 = cursor.getLong(cursor.getColumnIndex("timestamp"));
                    arrayList.add(new EventRecord(j, decodeContent, i2, i3, j2));
                } while (cursor.moveToNext());
            }
            int count = cursor == null ? 0 : cursor.getCount();
            // An elapsed value of 0 is recorded as 1.
            IoStatistics.recordQuery(this.appContext, count, microsToSeconds == 0 ? 1 : microsToSeconds, this.storedEventCount.get());
        } catch (Throwable e) {
            DebugLog.logError("queryEvent", e);
            ExceptionReportManager instance2 = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder2.append("queryEvent ").append(e.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
            instance2.reportError(e, 7003, obtainStringBuilder2.toString());
        } finally {
            // The cursor is closed on every path, including a failed query that left it null.
            FlowUtils.closeCursor(cursor);
        }
        return arrayList;
    }

    // Returns the input unchanged when it cannot be decoded.
    public static String decodeContent(String str) {
        if (str == null) {
            return null;
        }
        // Below API level 8 content is neither encoded nor decoded, matching encodeContent, so
        // stored text stays plain there.
        if (Build.VERSION.SDK_INT < 8) {
            return str;
        }
        try {
            // Reverses encodeContent: Base64-decode the UTF-8 bytes, decrypt with
            // RC4Codec.decryptWithKeyV3, then read the result as UTF-8.
            return new String(RC4Codec.decryptWithKeyV3(Base64.decode(str.getBytes("UTF-8"), 0)), "UTF-8");
        } catch (Throwable th) {
            DebugLog.logError("decode error", th);
            ExceptionReportManager instance = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("sqlite decode error ").append(th.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            instance.reportError(th, 1004, obtainStringBuilder.toString());
            return str;
        }
    }

    // Returns the input unchanged when it cannot be encoded.
    public static String encodeContent(String str) {
        if (str == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 8) {
            return str;
        }
        try {
            // Encrypts the UTF-8 bytes with RC4Codec.encryptWithKeyV3, then Base64-encodes them
            // with default flags so the result can be stored as text.
            return new String(Base64.encode(RC4Codec.encryptWithKeyV3(str.getBytes("UTF-8")), 0), "UTF-8");
        } catch (Throwable th) {
            DebugLog.logError("encode error", th);
            ExceptionReportManager instance = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("sqlite encode error ").append(th.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            instance.reportError(th, 1003, obtainStringBuilder.toString());
            return str;
        }
    }

    // Deletes the oldest clearLimit events once the stored count reaches the configured maximum.
    final int clearOverData() {
        // Returns 0 without touching the database while the counter is below the configured
        // maximum, including the unknown value -1.
        if (this.storedEventCount.get() < ((long) StatConfig2.getMaxStoreEventCount())) {
            return 0;
        }
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append("Too many events stored in db ").append(this.storedEventCount.get());
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        DebugLog.logDebug(obtainStringBuilder.toString());
        long nanoTime = System.nanoTime();
        SQLiteDatabase sQLiteDatabase = this.database;
        obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        // Deletes rows whose id is below the id at offset clearLimit. With clearLimit 500, the
        // subquery yields the 501st lowest id and the 500 rows below it go. With too few rows, the
        // subquery is NULL and nothing matches. With clearLimit 0, no id is below the lowest, so
        // nothing is deleted.
        obtainStringBuilder.append("event_id< (select event_id from events order by event_id asc limit ").append(this.clearLimit).append(" , 1)");
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        int delete = sQLiteDatabase.delete("events", obtainStringBuilder.toString(), null);
        long nanoTime2 = System.nanoTime();
        // The counter drops by the rows actually deleted, not by clearLimit.
        this.storedEventCount.getAndAdd((long) (-delete));
        // A short deletion is reported with code 7006 and not retried in this call.
        if (delete != this.clearLimit) {
            obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("clearOverDataSync failed , need delete count is ").append(this.clearLimit);
            obtainStringBuilder.append(" , real delete count is ").append(delete);
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            String obtainStringBuilder2 = obtainStringBuilder.toString();
            DebugLog.logErrorMessage(obtainStringBuilder2);
            ExceptionReportManager.getInstance(EventReporter.getContext()).reportWithCount(null, 7006, obtainStringBuilder2, this.storedEventCount.get());
        } else {
            obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("clearOverData Delete ").append(delete).append(" events in db.");
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            DebugLog.logInfo(obtainStringBuilder.toString());
        }
        long microsToSeconds = FlowUtils.microsToSeconds(nanoTime2 - nanoTime);
        if (microsToSeconds > SystemConfig.getSyncTimeout()) {
            ExceptionReportManager instance = ExceptionReportManager.getInstance(EventReporter.getContext());
            obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("clearOverData excute too long ").append(microsToSeconds).append(" ms");
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            instance.reportWithCount(null, 7004, obtainStringBuilder.toString(), this.storedEventCount.get());
        }
        IoStatistics.recordDelete(this.appContext, this.clearLimit, delete, microsToSeconds);
        return delete;
    }

    final void clearOverDataAsync() {
        this.executor.runTask(new FlushStoreJob(this, "clearOverDataAsync"));
    }

    public void sendStoredEvents() {
        // Queues a send only when enabled, when the counter is non-zero, when not every stored
        // event is already counted as sent, and when the sent count is below
        // SystemConfig.getBatchCount. For example, 50 stored and 50 sent skips it.
        if (this.enabled && this.storedEventCount.get() != 0 && this.storedEventCount.get() != ((long) this.sentEventCount.get()) && this.sentEventCount.get() < SystemConfig.getBatchCount()) {
            // The io_stat flush is queued on the executor before the send job.
            flushIoStat();
            this.executor.runTask(new SendStoredEventsJob(this, "sendStoredEvent"));
        }
    }

    final void initIoStatTable() {
        try {
            // Creates io_stat on first use and then loads its row count into ioStatCount.
            this.database.execSQL("create table if not exists io_stat(event_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT)");
            this.ioStatCount = (int) DatabaseUtils.queryNumEntries(this.database, "io_stat");
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("there has ").append(this.ioStatCount).append(" in io_stat table");
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            DebugLog.logDebug(obtainStringBuilder.toString());
            // More than 100 rows triggers a trim of the oldest entries. Exceptions here are caught
            // and reported with code 7003; other Throwables are not caught.
            if (this.ioStatCount > 100) {
                clearIoStatOverflow();
            }
        } catch (Exception e) {
            DebugLog.logError("initIoStatTable operator", e);
            ExceptionReportManager instance = ExceptionReportManager.getInstance(EventReporter.getContext());
            StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder2.append("initIoStatTable operator ").append(e.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
            instance.reportWithCount(e, 7003, obtainStringBuilder2.toString(), this.storedEventCount.get());
        }
    }

    final void clearIoStatOverflow() {
        // Removes the rows with ids below the 21st lowest, which are the 20 oldest. With 20 rows
        // or fewer the subquery is NULL and nothing is deleted.
        int delete = this.database.delete("io_stat", "event_id< (select event_id from io_stat order by event_id asc limit 20 , 1)", null);
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append("delete ").append(delete);
        obtainStringBuilder.append(" record from io_stat table");
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        DebugLog.logDebug(obtainStringBuilder.toString());
    }

    /**
     * Dropped when disabled; otherwise the string is written later on the executor.
     */
    protected void saveIoStatContent(String str) {
        if (this.enabled) {
            this.executor.runTask(new InsertIoStatJob(this, "saveIoStatContent", str));
        }
    }

    protected void flushIoStat() {
        // Skipped while ioStatCount is 0, so nothing is queued before initIoStatTable has found
        // stored rows.
        if (this.enabled && this.ioStatCount != 0) {
            this.executor.runTask(new ReadStoredIoStatJob(this, ""));
        }
    }
}
