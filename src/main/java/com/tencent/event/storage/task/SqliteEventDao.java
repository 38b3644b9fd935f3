/*
 * Stores analytics events in a per-process SQLite table named events and queues most writes onto a
 * background job queue so callers get an immediate result. A row's status is 1 while it waits to
 * be picked up by queryEvents and 2 after updateSendingEvents marks it; recoverSendingEvents turns
 * every 2 back into 1. The public entry points wrap each change in a job object tagged with a
 * number from the shared sequence counter and return that number, or -1 when the store is
 * disabled. initHelper must run before checkDbStatus, and checkDbStatus must have opened the
 * database before the synchronous methods that use it directly. Size limits come from eventCount,
 * which clearOverData trims in batches of one twentieth of the configured maximum.
 */
package com.tencent.event.storage.task;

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
import com.tencent.config.store.DeviceInfo2;
import com.tencent.config.store.SystemConfig;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.odk.player.event.OdkPlayer;
import com.tencent.statistics.report.StatisticsManager;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.ContentDecoder;
import com.tencent.net.util.JobQueue;
import com.tencent.net.util.Md5Utils;
import com.tencent.net.util.OdkLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class SqliteEventDao {

    private String dbName;

    /**
     * Single named queue that receives every asynchronous job built in this class, from the
     * constructor's load job to insert, delete and recovery tasks.
     */
    private JobQueue handler = new JobQueue("player_odk_database_handler", true);

    /**
     * Reused by recoverSendingEvents for its one status column so each call does not allocate new
     * values.
     */
    ContentValues recoveryValues = new ContentValues(1);

    /**
     * Starts at -1, so clearOverData returns 0 and clearSentEvents does not stop on its zero check
     * until the count is set.
     */
    AtomicLong eventCount = new AtomicLong(-1);

    /**
     * Source of the numbers handed to queued tasks and returned to callers; getAndIncrement gives
     * each call a distinct value.
     */
    private AtomicInteger sequence = new AtomicInteger(0);

    SparseArray sparseCache = new SparseArray<>(1000);

    private EventDbHelper2 helper;

    /**
     * One twentieth of the maximum stored event count, set in the constructor; for a maximum of
     * 10000 it is 500.
     */
    private int clearBatchSize;

    /**
     * Assigned by checkDbStatus; updateSendingEvents, recoverSendingEvents, getEventCount,
     * queryEvents and clearOverData use it directly.
     */
    SQLiteDatabase database;

    /**
     * Running total of rows marked as sending, compared with eventCount and the batch size in
     * clearSentEvents.
     */
    AtomicInteger sentCount = new AtomicInteger(0);

    volatile boolean enabled = true;

    volatile boolean checkFailed = false;

    Context appContext;

    /**
     * Private so instances come only from getInstance.
     */
    private SqliteEventDao(Context context) {
        // A null context fails before the try block, so it reaches the caller instead of the error
        // reporter.
        if (context == null) {
            throw new IllegalArgumentException("sqlite init context can not be null");
        }


        try {
            appContext = context.getApplicationContext();
            // Falls back to the given context when it has no application context.
            if (appContext == null) {
                appContext = context;
            }
            clearBatchSize = StatConfig2.getMaxStoreEventCount() / 20;

            // Loading is deferred to the job queue, so the constructor returns before the database
            // is opened.
            handler.execute(new DelayedLoadJob(this));

        } catch (Throwable e) {
            OdkLog.logErrorThrowable("sqlitedao init", e);

            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("sqlite dao init exception: ")
                    .append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            ErrorReporter.getInstance(context).report(e, 1001, builder.toString());
        }
    }

    /**
     * Sets up the helper for the database file; a name already set is kept, so only the first call
     * builds it.
     */
    public void initHelper(Context context) {
        if (TextUtils.isEmpty(dbName)) {
            StringBuilder databaseNameBuilder = new StringBuilder("acme_odk_player");
            String packageName = context.getPackageName();
            String processName = DeviceInfo2.getProcessName(context);
            // Adds the process name and the MD5 hex of the package name, so each process of the
            // app gets its own database file.
            databaseNameBuilder.append("_").append(processName).append("_").append(Md5Utils.md5Hex(packageName));
            databaseNameBuilder.append(".db");
            dbName = databaseNameBuilder.toString();
        }

        helper = new EventDbHelper2(context, dbName);
    }


    /**
     * Returns true when onlyOpen is set and the open succeeds; otherwise it also proves the
     * database can be written to.
     */
    boolean checkDbStatus(boolean onlyOpen) {
        try {

            // Stores the opened database in the shared field used by the synchronous methods.
            database = helper.getWritableDatabase();

            if (onlyOpen) {
                return true;
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("checkDbStatus", e);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("checkDbStatus  ")
                    .append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(e, 7003, builder.toString(),
                    eventCount.get());
            // An open failure is reported with code 7003 and ends the check with false.
            return false;
        }

        // Inserts and deletes a probe row to verify that the database is writable.
        boolean ret = true;
        try {
            ContentValues values = new ContentValues();
            values.put("content", "test");
            values.put("send_count", 0);
            values.put("status", 1);
            values.put("timestamp", System.currentTimeMillis());

            // The probe insert and delete run in one transaction; setTransactionSuccessful
            // followed by endTransaction in the finally block commits it.
            database.beginTransaction();

            long id = database.insertOrThrow("events", null, values);
            int deletedRows = database.delete("events", "content = ?", new String[]{"test"});
            database.setTransactionSuccessful();
            // Both steps must touch a row; an insert returning -1 or a delete removing nothing
            // makes the check fail.
            ret = id > 0 && deletedRows > 0;
            if (ret) {
                OdkLog.logInfo("db check ok");
            }
        } catch (SQLiteFullException e) {
            OdkLog.logWarn("db is full");
            ret = true;
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("checkDbStatus", e);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("checkDbStatus  ")
                    .append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(e, 7003, builder.toString(),
                    eventCount.get());
            ret = false;
        } finally {
            try {
                database.endTransaction();
            } catch (Throwable e) {
                OdkLog.logErrorThrowable("checkDbStatus endTransaction ", e);
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("checkDbStatus  endTransaction ")
                        .append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(e, 7003, builder.toString(),
                        eventCount.get());
            }
        }
        return ret;
    }

    /**
     * Closes an open handle before deleting the file named by dbName so the file is not deleted
     * while a connection holds it.
     */
    private void resetDatabase(Context context) {
        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
        context.deleteDatabase(dbName);
    }

    private static volatile SqliteEventDao instance = null;

    /**
     * Double-checked locking; instance is volatile so a thread that sees it non-null also sees the
     * constructed object.
     */
    public static SqliteEventDao getInstance(Context context) {

        if (instance == null) {
            synchronized (SqliteEventDao.class) {
                if (instance == null) {
                    instance = new SqliteEventDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once with an event whose id is -1; the row is written later by InsertEventTask on
     * the job queue.
     */
    public StoredEvent insertEvent(String event, final boolean immediateSend) {
        int sequence = this.sequence.getAndIncrement();

        long time = System.currentTimeMillis();
        // Content is encoded before it is held in the event and written to the row.
        final StoredEvent storeEvent = new StoredEvent(-1L, encodeContent(event), 1, 0, time);

        storeEvent.setSendState(sequence);

        final String ei = CommonUtils.extractEi(event);

        // When disabled the rejection is recorded against the extracted value and the event is
        // returned without any write.
        if (!enabled) {
            StatisticsManager.onEventRejectByDb(OdkPlayer.getAppContext(), ei);
            return storeEvent;
        }
        // An event sent at once is stored as status 2 with a send count of 1, so queryEvents does
        // not pick it up again.
        if (immediateSend) {
            storeEvent.setStatus(2);
            storeEvent.setSendCount(1);
        }

        ContentValues values = new ContentValues();
        values.put("content", storeEvent.getContent());
        values.put("send_count", storeEvent.getSendCount());
        values.put("status", storeEvent.getStatus());
        values.put("timestamp", storeEvent.getTimestamp());

        handler.execute(new InsertEventTask(this, sequence, true, ei, values, immediateSend, event));

        return storeEvent;
    }

    /**
     * Runs on the caller's thread against the already opened database, setting status 2 and adding
     * one to the send count of each listed row.
     */
    public int updateSendingEvents(List eventList) {
        long startTime = System.nanoTime();
        int sum = 0;
        try {
            ContentValues values = new ContentValues(1);


            // All updates share one transaction; if any step throws, setTransactionSuccessful is
            // skipped, the changes roll back and the method returns 0.
            database.beginTransaction();

            for (StoredEvent event : (List<StoredEvent>) eventList) {
                values.clear();
                values.put("status", 2);
                values.put("send_count", event.getSendCount() + 1);

                // Each row is matched by its numeric id, for example event_id = 42.
                StringBuilder selectionBuilder = StringOptimizer.obtainStringBuilder().append("event_id = ")
                        .append(event.getEventId());
                StringOptimizer.recycleStringBuilder(selectionBuilder);
                String selection = selectionBuilder.toString();
                int count = database.update("events", values, selection, null);
                sum += count;
                // A row that no longer exists updates nothing and is reported with code 7006; the
                // loop goes on with the rest.
                if (count == 0) {
                    StringBuilder msgBuilder = StringOptimizer.obtainStringBuilder()
                            .append("sendingEvent failed , selection : ").append(selection).append(" send times = ")
                            .append(event.getSendCount() + 1);
                    StringOptimizer.recycleStringBuilder(msgBuilder);
                    String msg = msgBuilder.toString();
                    OdkLog.logError(msg);
                    ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7006, msg,
                            eventCount.get());
                } else {
                    StringBuilder msgBuilder = StringOptimizer.obtainStringBuilder().append("sendingEvent event ")
                            .append(selection).append(" send times = ").append(event.getSendCount() + 1)
                            .append(" successful ");
                    StringOptimizer.recycleStringBuilder(msgBuilder);
                    OdkLog.logDebug(msgBuilder.toString());
                }
            }
            database.setTransactionSuccessful();
            // Counts only rows actually updated and committed; clearSentEvents compares this with
            // eventCount.
            sentCount.getAndAdd(sum);
        } catch (Throwable cause) {
            sum = 0;
            OdkLog.logErrorThrowable("sendingEvent", cause);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("sendingEvent ")
                    .append(cause.toString());
            StringOptimizer.recycleStringBuilder(builder);
            ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(cause, 7003, builder.toString(),
                    eventCount.get());
        } finally {
            try {
                database.endTransaction();
            } catch (Throwable cause) {
                OdkLog.logErrorThrowable("sendingEvent endTransaction", cause);
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("sendingEvent endTransaction ")
                        .append(cause.toString());
                StringOptimizer.recycleStringBuilder(builder);
                ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(cause, 7003, builder.toString(),
                        eventCount.get());
            }
        }

        long endTime = System.nanoTime();
        // Elapsed time is converted by CommonUtils.toSeconds and compared with the send interval;
        // a slow run is reported with code 7004 but the count is still returned.
        long costTime = CommonUtils.toSeconds(endTime - startTime);
        if (costTime > SystemConfig.getSendInterval() ){
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("sendingEvent excute too long  ")
                    .append(costTime).append(" ms");
            StringOptimizer.recycleStringBuilder(builder);
            ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7004, builder.toString(),
                    eventCount.get());
        }
        return sum;
    }

    /**
     * Returns -1 when disabled, 0 for a null or empty list, otherwise the sequence number of the
     * queued DeleteSentEventsTask.
     */
    public int deleteEvents(List eventList) {

        if (!enabled) {
            return -1;
        }

        if (eventList == null || eventList.size() == 0) return 0;

        int sequence = this.sequence.getAndIncrement();

        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append("event_id in (");
        for (Object obj : eventList) {
            StoredEvent event = (StoredEvent) obj;
            selectionBuilder.append(event.getEventId()).append(",");
        }
        // Removes the trailing comma; ids 3 and 7 give event_id in (3,7). The empty-list check
        // above keeps the opening parenthesis from being removed instead.
        selectionBuilder.deleteCharAt(selectionBuilder.length() - 1);
        selectionBuilder.append(")");

        String selection = selectionBuilder.toString();

        handler.execute(new DeleteSentEventsTask(this, sequence, false, selection, eventList));

        return sequence;

    }

    /**
     * Queues a DeleteEventTask for the event and returns its sequence number, or -1 when disabled.
     */
    public int saveEvent(final StoredEvent event) {
        if (!enabled) {
            return -1;
        }
        int sequence = this.sequence.getAndIncrement();

        handler.execute(new DeleteEventTask(this, sequence, false, event));

        return sequence;
    }


    /**
     * Unlike deleteEvents, an empty or null list returns -1 here rather than 0.
     */
    public int deleteEventsCounted(List eventList) {
        if (!enabled) {
            return -1;
        }

        if (eventList == null || eventList.size() <= 0) {
            return -1;
        }

        final int once = sequence.getAndIncrement();

        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append("event_id in (");
        for (StoredEvent event : (List<StoredEvent>) eventList) {
            selectionBuilder.append(event.getEventId());
            selectionBuilder.append(",");
        }
        selectionBuilder.deleteCharAt(selectionBuilder.length() - 1);
        selectionBuilder.append(")");

        String selection = selectionBuilder.toString();
        // The list size goes to the task with the selection.
        int count = eventList.size();

        handler.execute(new RecoverSendingEventsTask(this, once, false, selection, count));

        return once;
    }

    /**
     * A null event returns -1 without using up a sequence number.
     */
    public int deleteEvent(StoredEvent event) {
        if (!enabled) {
            return -1;
        }

        if (event == null) return -1;

        final int once = sequence.getAndIncrement();

        handler.execute(new RecoverSendingEventTask(this, once, false, event));
        return once;
    }

    /**
     * Runs synchronously and puts every row with status 2 back to status 1 so queryEvents can
     * return them again.
     */
    final void recoverSendingEvents() {
        recoveryValues.put("status", 1);
        long beginTime = System.nanoTime();
        final int rows = database.update("events", recoveryValues, "status=2", null);
        long endTime = System.nanoTime();

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("recoveryAllSendingEvent ").append(rows);
        StringOptimizer.recycleStringBuilder(builder);
        OdkLog.logDebug(builder.toString());
        long costTime = CommonUtils.toSeconds(endTime - beginTime);
        if (costTime > SystemConfig.getSendInterval() ){
            StringBuilder costBuilder = StringOptimizer.obtainStringBuilder()
                    .append("recoveryAllSendingEvent excute too long  ").append(costTime).append(" ms");
            StringOptimizer.recycleStringBuilder(costBuilder);
            ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7004, costBuilder.toString(),
                    eventCount.get());
        }

    }

    /**
     * Counts every row in the table, whatever its status.
     */
    final long getEventCount() {
        return DatabaseUtils.queryNumEntries(database, "events");
    }

    /**
     * Returns up to count rows with status 1 in no specified order, each with decoded content and
     * the extracted value set as extra.
     */
    public List queryEvents(int count) {
        List<StoredEvent> eventList = new ArrayList<StoredEvent>();


        Cursor cursor = null;
        try {
            long startTime = System.nanoTime();
            // The limit goes to SQLite as text; a count of 50 becomes LIMIT 50.
            cursor = database.query("events", null, "status=1", null, null, null, null, Integer.toString(count));

            long endTime = System.nanoTime();
            long costTime = CommonUtils.toSeconds(endTime - startTime);
            if (costTime > SystemConfig.getSendInterval() ){
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("queryEvent excute too long  ")
                        .append(costTime).append(" ms");
                StringOptimizer.recycleStringBuilder(builder);
                ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7004, builder.toString(),
                        eventCount.get());
            }
            // The do-while relies on isCursorNotEmpty having placed the cursor on the first row.
            if (CommonUtils.isCursorNotEmpty(cursor)) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex("event_id"));
                    String content = decodeContent(cursor.getString(cursor.getColumnIndex("content")));
                    int status = cursor.getInt(cursor.getColumnIndex("status"));
                    int sendCount = cursor.getInt(cursor.getColumnIndex("send_count"));
                    long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));

                    StoredEvent event = new StoredEvent(id, content, status, sendCount, timestamp);
                    event.setExtra(CommonUtils.extractEi(content));

                    eventList.add(event);
                } while (cursor.moveToNext());
            }
        } catch (Throwable cause) {
            OdkLog.logErrorThrowable("queryEvent", cause);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("queryEvent ")
                    .append(cause.toString());
            StringOptimizer.recycleStringBuilder(builder);
            ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(cause, 7003, builder.toString());
        } finally {
            CommonUtils.closeCursor(cursor);
        }
        return eventList;

    }

    /**
     * Reverses encodeContent: Base64 decoding first, then ContentDecoder.decode, read back as
     * UTF-8.
     */
    public static String decodeContent(String content) {
        if (content == null) {
            return null;
        }
        String ret = content;
        // android.util.Base64 exists only from API level 8, so older devices get the text
        // unchanged.
        if (Build.VERSION.SDK_INT >= 8) {
            try {
                ret = new String(ContentDecoder.decode(Base64.decode(content.getBytes("UTF-8"), Base64.DEFAULT)),
                        "UTF-8");
            } catch (Throwable e) {
                OdkLog.logErrorThrowable("decode error", e);
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("sqlite decode error ")
                        .append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(e, 1004, builder.toString());
            }
            return ret;
        }

        return ret;
    }

    /**
     * Turns the text into UTF-8 bytes, passes them through ContentDecoder.encode, then stores them
     * as Base64 text.
     */
    public static String encodeContent(String content) {
        if (content == null) {
            return null;
        }
        String ret = content;
        if (Build.VERSION.SDK_INT >= 8) {
            try {
                ret = new String(Base64.encode(ContentDecoder.encode(content.getBytes("UTF-8")), Base64.DEFAULT),
                        "UTF-8");
            } catch (Throwable e) {
                OdkLog.logErrorThrowable("encode error", e);
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("sqlite encode error ")
                        .append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(e, 1003, builder.toString());

            }
        }

        return ret;
    }

    /**
     * Does nothing until eventCount reaches the configured maximum, then deletes one batch and
     * lowers eventCount by the rows removed.
     */
    final int clearOverData() {
        if (eventCount.get() < StatConfig2.getMaxStoreEventCount()) {
            return 0;
        }
        StringBuilder countBuilder = StringOptimizer.obtainStringBuilder().append("Too many events stored in db ")
                .append(eventCount.get());
        StringOptimizer.recycleStringBuilder(countBuilder);
        OdkLog.logDebug(countBuilder.toString());

        long beginTime = System.nanoTime();
        // Deletes the oldest clearBatchSize events.
        int deletedRows = database.delete("events",
                "event_id< (select event_id from events order by event_id asc limit " + clearBatchSize + " , 1)",
                null);
        long endTime = System.nanoTime();
        eventCount.getAndAdd(-deletedRows);

        // A count other than the batch size, including zero from a short table, is reported with
        // code 7006.
        if (deletedRows != clearBatchSize) {
            StringBuilder msgBuilder = StringOptimizer.obtainStringBuilder()
                    .append("clearOverDataSync failed , need delete count is ").append(clearBatchSize)
                    .append(" , real delete count is ").append(deletedRows);
            StringOptimizer.recycleStringBuilder(msgBuilder);
            String msg = msgBuilder.toString();
            OdkLog.logError(msg);
            ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7006, msg,
                    eventCount.get());
        } else {

            StringBuilder msgBuilder = StringOptimizer.obtainStringBuilder().append("clearOverData Delete ")
                    .append(deletedRows).append(" events in db.");
            StringOptimizer.recycleStringBuilder(msgBuilder);
            OdkLog.logInfo(msgBuilder.toString());
        }

        long costTime = CommonUtils.toSeconds(endTime - beginTime);
        if (costTime > SystemConfig.getSendInterval() ){
            StringBuilder costBuilder = StringOptimizer.obtainStringBuilder().append("clearOverData excute too long ")
                    .append(costTime).append(" ms");
            StringOptimizer.recycleStringBuilder(costBuilder);
            ErrorReporter.getInstance(OdkPlayer.getAppContext()).report(null, 7004, costBuilder.toString(),
                    eventCount.get());
        }

        return deletedRows;
    }

    /**
     * Queues a CountRecordsJob with sequence 0 instead of drawing a number from the counter.
     */
    final void clearOverDataAsync() {
        handler.execute(new CountRecordsJob(SqliteEventDao.this, 0, false));
    }

    /**
     * Queues a SendStoredEventJob unless the store is disabled, holds no events, has as many sent
     * rows as events, or has already sent a full batch.
     */
    public void clearSentEvents() {
        if (!enabled) {
            return;
        }

        if (eventCount.get() == 0) {
            return;
        }

        if (eventCount.get() == sentCount.get()) {
            return;
        }
        if (sentCount.get() >= SystemConfig.getBatchSize()) {

            return;
        }

        handler.execute(new SendStoredEventJob(this));
    }

}
