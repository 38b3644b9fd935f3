/*
 * Stores report events in two SQLite databases, a main one and a priority one whose file name adds
 * a "pri_" prefix, and posts batches of them to a report server. The constructor opens the stores
 * only when a database file exists and holds rows, turns rows left in status 2 back to status 1,
 * and then builds the worker queue and HTTP client. sendStoredEvents splits a requested count into
 * chunks of at most 30. For each chunk, loadUnsentEvents peeks pending rows, marks them as sending
 * and hands them to a SendListTask, while postEvents encodes one batch, posts it and reports the
 * result through a SendCallback. pendingCount is shared by every path and is reset from the row
 * counts of both tables.
 */
package com.tencent.event.storage.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.os.Build;
import android.util.Base64;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatConfig2;
import com.tencent.config.store.DeviceInfo2;
import com.tencent.config.store.SystemConfig;
import com.tencent.net.util.ContentDecoder;
import com.tencent.net.util.JobExecutor;
import com.tencent.net.util.JobQueue;
import com.tencent.net.util.OdkLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 该类负责报表发送，以及报表内容的DB保存
 */
public class StatStore {

    /**
     * Base file name only; getDbFileName appends the suffix from appendDeviceSuffix, so different
     * suffixes give separate database files.
     */
    private static String defaultDbName = "omg_analysis.db";
    private static Context appContext = null;
    private static volatile String reportHost = "stats.example:80/";
    /**
     * Built once when the class loads, so a later change to reportHost would not reach this value;
     * getReportUrl returns it as is.
     */
    private static volatile String reportUrl = "http://" + reportHost + "mstat/report";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built
     * reference.
     */
    private static volatile StatStore instance = null;
    private static final String TAG = "StatStore";
    /**
     * Filled on the first call to appendDeviceSuffix and reused afterwards; it stays null if the
     * lookup returns null, and then the next call tries again.
     */
    private static String deviceSuffix = null;
    /**
     * One static buffer reused by postEvents for each request body; it is replaced with a fresh
     * one after an OutOfMemoryError.
     */
    private static StringBuilder logBuilder = new StringBuilder(1000);
    /**
     * Stays null when the constructor stops early because no database file exists.
     */
    private EventDbHelper2 mainDb = null;
    private EventDbHelper2 priDb = null;
    /**
     * Created only at the end of the constructor, so it exists only when pending events remained
     * at startup.
     */
    DefaultHttpClient httpClient = null;
    // 单进程http请求序号，一直增加
    private long requestIndex = 0;
    /**
     * Stays null unless the constructor reaches its end; the async methods check it before
     * queuing.
     */
    private JobQueue worker = null;

    private String mainDbName = "";
    private String priDbName = "";

    //待发送事件数目,单进程内使用
    volatile AtomicInteger pendingCount = new AtomicInteger(0);

    /**
     * Turned off when neither file exists or both databases were empty, and sendIfPending then
     * does nothing.
     */
    private boolean storeEnabled = true;

    private StatStore(Context context) {
        try {
            // 以当前秒数作为请求的初始序号
            requestIndex = System.currentTimeMillis() / 1000;

            appContext = context.getApplicationContext();
            // With a suffix "s", the main name is "omg_analysis.db_s" and the priority name is
            // "pri_omg_analysis.db_s".
            mainDbName = getDbFileName(context);
            StringBuilder sb = StringOptimizer.obtainStringBuilder()
                    .append("pri_")
                    .append(getDbFileName(context));
            StringOptimizer.recycleStringBuilder(sb);
            priDbName = sb.toString();

            File mainDbFile = appContext.getDatabasePath(mainDbName);
            File priDbFile = appContext.getDatabasePath(priDbName);

            // 当主库和挂起库文件都不存在时，不要实例化
            if (!mainDbFile.exists() && !priDbFile.exists()) {
                storeEnabled = false;
                return;
            }

            // 此时至少有一个是存在的，则顺其自然，新建数据库实例
            mainDb = new EventDbHelper2(appContext, mainDbName);
            priDb = new EventDbHelper2(appContext, priDbName);

            // 查找所有数据库，如果所有数据库都为空，则不再打开数据库以及存储实例，直接删除db文件
            refreshPendingCount();
            if (pendingCount.get() == 0) {
                // 首次实例化的时候，需要检查当前是否有需要发送的事件，没有的话，直接删除
                OdkLog.logDebug("there has no record in mta, delete dababase file");
                mainDbFile.delete();
                priDbFile.delete();
                storeEnabled = false;
                return;
            }

            // Runs before the reset so that a file failing the write test is first replaced by an
            // empty one, and the reset update then runs on a working database.
            checkAndRecreateDbs();
            // 将发送中状态的事件置为pending
            resetSendingEvents(true);
            resetSendingEvents(false);

            // 根据数据库内容更新数量
            refreshPendingCount();

            sb = StringOptimizer.obtainStringBuilder()
                    .append("there has ")
                    .append(pendingCount.get())
                    .append(" count in mta");
            StringOptimizer.recycleStringBuilder(sb);
            OdkLog.logDebug(sb.toString());
            // With nothing left, no worker and no client are built, so updateEventStatusAsync and
            // deleteEventsAsync do nothing afterwards.
            if (pendingCount.get() == 0) {
                return;
            }
            worker = new JobQueue("mta_store_handler", false);

            BasicHttpParams httpParams = new BasicHttpParams();
            // 关闭陈旧连接检查
            HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
            // 设定连接超时和读取超时
            HttpConnectionParams.setConnectionTimeout(httpParams, 10 * 1000);
            HttpConnectionParams.setSoTimeout(httpParams, 10 * 1000);

            // The 10-second connect and read timeouts set above apply to every postEvents call on
            // this client.
            httpClient = new DefaultHttpClient(httpParams);
            // move connect strategy into Keep-Alive
            httpClient.setKeepAliveStrategy(new KeepAliveStrategy(this));
        } catch (Throwable e) {
            // A failure is only logged; getInstance still keeps this object with whatever fields
            // were set before the throw.
            OdkLog.logErrorThrowable(TAG, e);
        }
    }

    public static String getReportUrl() {
        return reportUrl;
    }

    /**
     * Each database gets a write, delete and read round trip. If it fails, its file is deleted and
     * a new helper with the same name is made, so its stored events are lost.
     */
    private void checkAndRecreateDbs() {
        if (!isDbWritable(false)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder()
                    .append("delete ")
                    .append(mainDb.dbName)
                    .append(", and create new one");
            StringOptimizer.recycleStringBuilder(sb);
            OdkLog.logWarn(sb.toString());
            mainDb.delete();
            mainDb = new EventDbHelper2(appContext, mainDbName);
        }
        if (!isDbWritable(true)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder()
                    .append("delete ")
                    .append(priDb.dbName)
                    .append(", and create new one");
            StringOptimizer.recycleStringBuilder(sb);
            OdkLog.logWarn(sb.toString());
            priDb.delete();
            priDb = new EventDbHelper2(appContext, priDbName);
        }
    }

    /**
     * 测试db是否可写。
     */
    private boolean isDbWritable(boolean isPriDb) {
        // Passes only if the marker row can be inserted, the delete removes at least one row, and
        // a follow-up query finds none.
        boolean isWritable = true;
        Cursor cur = null;
        SQLiteDatabase db = null;
        try {
            db = getWritableDb(isPriDb);
            db.beginTransaction();
            // write test
            ContentValues values = new ContentValues();
            values.put("content", "test");
            values.put("send_count", "100");
            values.put("status", Integer.toString(1));
            values.put("timestamp", System.currentTimeMillis());
            // The marker row uses content "test", and the delete and read steps below match on
            // that value.
            db.insert("events", null, values);
            db.setTransactionSuccessful();
            db.endTransaction();
//          delete test
            int deleteCount = db.delete("events", "content = ?", new String[]{"test"});
//          read test
            cur = db.query("events", null,
                    "content=?", new String[]{"test"},
                    null, null, null, "1");
            int readCount = cur.getCount();
            cur.close();
            if (deleteCount == 0 || readCount > 0) {
                throw new SQLException("test delete error.");
            }
            if (StatConfig2.isDebugMode()) {
                String paths[] = db.getPath().split("/");
                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                        .append("test db passed, db name:")
                        .append(paths[paths.length - 1]);
                StringOptimizer.recycleStringBuilder(sb);
                OdkLog.logInfo(sb.toString());
            }
        } catch (SQLiteFullException e) {
            // A full disk still counts as writable, so checkAndRecreateDbs keeps the file and its
            // events instead of deleting it.
            isWritable = true;
        } catch (Exception e) {
            isWritable = false;
            OdkLog.logErrorThrowable("", e);
        } finally {
            try {
                if (cur != null) {
                    cur.close();
                }
                if (db != null) {
                    // The connection is closed after the test; later calls reopen it through the
                    // helper.
                    db.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return isWritable;
    }

    /**
     * 重置处于中间状态的事件，为pending
     */
    private void resetSendingEvents(boolean isPriDb) {
        SQLiteDatabase db = null;
        try {
            // Every row in status 2, which loadUnsentEvents sets before sending, goes back to
            // status 1 so that peekEvents selects it again.
            db = getWritableDb(isPriDb);
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("status", 1);
            int updateCount = db.update("events", values, "status=?", new String[]{
                    Long.toString(2L), //把发送中的事件状态改回待发送
            });
            if (StatConfig2.isDebugMode()) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                        .append("update ")
                        .append(updateCount)
                        .append(" unsent events.");
                StringOptimizer.recycleStringBuilder(sb);
                OdkLog.logInfo(sb.toString());
            }
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("initDbEvent", e);
        } finally {
            if (db != null) {
                try {
                    // If the update threw, setTransactionSuccessful was never reached, so this
                    // endTransaction rolls it back.
                    db.endTransaction();
                    db.close();
                } catch (Throwable e) {
                    OdkLog.logErrorThrowable("initDbEvent", e);
                }
            }
        }
    }

    /**
     * 实例化
     */
    public static StatStore getInstance(Context context) {
        // Only the first caller's context is used; later calls ignore their argument and return
        // the stored instance, even one left partly set up by a failing constructor.
        if (instance == null) {
            synchronized (StatStore.class) {
                if (instance == null) {
                    instance = new StatStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Ids 5, 7 and 9 give "event_id in (5,7,9)". The ids are numbers and are put into the SQL
     * directly, and an empty list would give "event_id in ()", which the callers avoid by
     * returning early.
     */
    private String buildIdWhereClause(List<EventRecord> events) {
        StringBuilder sb = new StringBuilder(events.size() * 3);
        sb.append("event_id in (");
        int counter = 0;
        int count = events.size();
        for (EventRecord event : events) {
            sb.append(event.id);
            if (counter != count - 1) {
                sb.append(",");
            }
            counter++;
        }
        sb.append(")");

        return sb.toString();
    }

    /**
     * Synchronized together with updateEventStatus and loadUnsentEvents, so a delete never
     * interleaves with a peek-and-mark on the same object.
     */
    synchronized void deleteEvents(List<EventRecord> events, boolean isPriDb) {
        if (events.size() == 0) {
            return;
        }

        if (StatConfig2.isDebugMode()) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder()
                    .append("Delete ")
                    .append(events.size())
                    .append(" events, important:")
                    .append(isPriDb);
            StringOptimizer.recycleStringBuilder(sb);
            OdkLog.logInfo(sb.toString());
        }
        // Builds the same clause that buildIdWhereClause returns.
        StringBuilder sb = new StringBuilder(events.size() * 3);
        sb.append("event_id in (");
        int counter = 0;
        int count = events.size();
        for (EventRecord event : events) {
            sb.append(event.id);
            if (counter != count - 1) {
                sb.append(",");
            }
            counter++;
        }
        sb.append(")");

        SQLiteDatabase db = null;
        try {
            db = getWritableDb(isPriDb);
            db.beginTransaction();
            int deleted = db.delete("events", sb.toString(), null);
            if (StatConfig2.isDebugMode()) {
                StringBuilder sb2 = StringOptimizer.obtainStringBuilder()
                        .append("delete ")
                        .append(count)
                        .append(" event ")
                        .append(sb.toString())
                        .append(", success delete:")
                        .append(deleted);
                StringOptimizer.recycleStringBuilder(sb2);
                OdkLog.logInfo(sb2.toString());
            }
            // This decrement is overwritten at once by refreshPendingCount, which sets the count
            // to the total rows in both tables.
            pendingCount.addAndGet(-deleted);
            db.setTransactionSuccessful();
            // 根据数据库内容重新校正pendingCount
            refreshPendingCount();
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("", e);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                    db.close();
                } catch (Throwable e) {
                    OdkLog.logErrorThrowable("", e);
                }
            }
        }
    }

    /**
     * Setting status 2 also adds one to send_count, so a row moved from 1 with send_count 0 ends
     * with status 2 and send_count 1; other statuses leave send_count alone.
     */
    synchronized void updateEventStatus(List<EventRecord> events, int newStatus, boolean isPriDb) {
        if (events.size() == 0) {
            return;
        }
        String sql = null;
        SQLiteDatabase db = null;
        try {
            db = getWritableDb(isPriDb);
            if (newStatus == 2) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                        .append("update ")
                        .append("events")
                        .append(" set status=")
                        .append(newStatus)
                        .append(", send_count=send_count+1 ")
                        .append(" where ")
                        .append(buildIdWhereClause(events));
                StringOptimizer.recycleStringBuilder(sb);
                sql = sb.toString();
            } else {
                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                        .append("update ")
                        .append("events")
                        .append(" set status=")
                        .append(newStatus)
                        .append(" where ")
                        .append(buildIdWhereClause(events));
                StringOptimizer.recycleStringBuilder(sb);
                sql = sb.toString();
            }
            if (StatConfig2.isDebugMode()) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                        .append("update sql:")
                        .append(sql);
                StringOptimizer.recycleStringBuilder(sb);
                OdkLog.logInfo(sb.toString());
            }
            db.beginTransaction();
            // The status and ids are numbers put straight into the SQL text, so the statement
            // needs no bound arguments.
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("", e);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                    db.close();
                } catch (Throwable e) {
                    OdkLog.logErrorThrowable("", e);
                }
            }
        }

    }

    /**
     * The work runs later on the worker queue, and when the constructor built no worker the
     * request is dropped without notice.
     */
    void updateEventStatusAsync(final List<EventRecord> events, final int newStatus, boolean isPriDb, boolean isImmediate) {
        if (worker != null)
            worker.execute(new InsertAndClearTask(this, events, newStatus, isPriDb, isImmediate));
    }

    void deleteEventsAsync(final List<EventRecord> events, boolean isPriDb, boolean isImmediate) {
        // Queued on the same single worker as updateEventStatusAsync, and likewise dropped when
        // there is no worker.
        if (worker != null)
            worker.execute(new InsertTask(this, events, isPriDb, isImmediate));
    }

    /**
     * The isImmediate flag picks the priority database when true. Only status 1 rows are read, at
     * most limit of them, and they are appended to the caller's list.
     */
    private void peekEvents(List<EventRecord> events, int limit, boolean isImmediate) {
        Cursor cur = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDb(isImmediate);
            // A null column list returns every column in table order, and the index reads below
            // depend on that order: id, content, status, send_count, timestamp.
            cur = db.query("events", null, "status=?", new String[]{Integer.toString(1)}, null, null, null, Integer.toString(limit));
            while (cur.moveToNext()) {
                long id = cur.getLong(0);
                // Stored content is decoded here; rows that fail to decode keep their raw text, as
                // decodeString returns its input on error.
                String content = decodeString(cur.getString(1));
                int status = cur.getInt(2);
                int count = cur.getInt(3);
                EventRecord event = new EventRecord(id, content, status, count);
                if (StatConfig2.isDebugMode()) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder()
                            .append("peek event, id=")
                            .append(id)
                            .append(",send_count=")
                            .append(count)
                            .append(",timestamp=")
                            .append(cur.getLong(4));
                    StringOptimizer.recycleStringBuilder(sb);
                    OdkLog.logInfo(sb.toString());
                }
                events.add(event);
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("", e);
        } finally {
            try {
                if (cur != null) {
                    cur.close();
                }
                if (db != null) {
                    db.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新pending数量内存状态
     */
    private void refreshPendingCount() {
        // 因为mta中有两个库，一个是普通报表，一个是优先报表，所以这里需要对两个库
        // 的数据分别计算，然后更新pendingCount
        pendingCount.set(countMainEvents() + countPriEvents());
    }

    /**
     * queryNumEntries counts every row whatever its status, so pendingCount also includes rows
     * being sent. An error gives 0.
     */
    private int countMainEvents() {
        int counter = 0;
        try {
            counter = (int) DatabaseUtils.queryNumEntries(mainDb.getReadableDatabase(), "events");
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("", e);
        }
        return counter;
    }

    /**
     * Same count for the priority database, also 0 on error.
     */
    private int countPriEvents() {
        int counter = 0;
        try {
            counter = (int) DatabaseUtils.queryNumEntries(priDb.getReadableDatabase(), "events");
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("", e);
        }
        return counter;
    }

    /**
     * The flag true selects the priority helper and false the main one; getReadableDb uses the
     * same rule.
     */
    private SQLiteDatabase getWritableDb(boolean isPriDb) {
        SQLiteDatabase db;
        if (!isPriDb) {
            db = mainDb.getWritableDatabase();
        } else {
            db = priDb.getWritableDatabase();
        }
        return db;
    }

    private SQLiteDatabase getReadableDb(boolean isPriDb) {
        SQLiteDatabase db;
        if (!isPriDb) {
            db = mainDb.getReadableDatabase();
        } else {
            db = priDb.getReadableDatabase();
        }
        return db;
    }

    /**
     * 从存储区中，捞取待发送消息，并且发送
     */
    private synchronized void loadUnsentEvents(int limit, boolean isPriDb) {
        try {
            // Stops when no rows are counted in either database or when the chunk size is not
            // positive.
            if (pendingCount.get() <= 0 || limit <= 0) {
                return; // Nothing to do.
            }

            if (StatConfig2.isDebugMode()) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                        .append("Load ")
                        .append(pendingCount)
                        .append(" unsent events");
                StringOptimizer.recycleStringBuilder(sb);
                OdkLog.logInfo(sb.toString());
            }
            List<EventRecord> events = new ArrayList<EventRecord>(limit);
            // The isPriDb flag is passed on to choose which database to peek.
            peekEvents(events, limit, isPriDb);
            if (events.size() > 0) {
                if (StatConfig2.isDebugMode()) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder()
                            .append("Peek ")
                            .append(events.size())
                            .append(" unsent events.");
                    StringOptimizer.recycleStringBuilder(sb);
                    OdkLog.logInfo(sb.toString());
                }
                // Rows are marked as sending before the task is submitted, so the next
                // loadUnsentEvents call, which selects only status 1, peeks different rows. The
                // synchronized method keeps the peek and the mark together.
                updateEventStatus(events, 2, isPriDb);
                JobExecutor.executeNotImportantJob(new SendListTask(this, events, isPriDb));
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("", e);
        }
    }

    /**
     * 从存储区实时捞取消息，发送一个预设的数目
     *
     * @param sendNumbers 打算发送的数目
     * @param isPriority  是否高优先级
     */
    final void sendStoredEvents(int sendNumbers, boolean isPriority) {
        // A value of -1 means every row in the chosen database, counted with any status.
        if (sendNumbers == -1) {
            if (!isPriority) {
                sendNumbers = countMainEvents();
            } else {
                sendNumbers = countPriEvents();
            }
        }
        if (sendNumbers <= 0) {
            return;
        }
        // A batch size of zero or less leaves the requested count uncapped.
        int maxSendNumPerFor1Period = SystemConfig.getBatchSize();
        // 这次需要发送的总数目。单次最大不得超出 maxSendNumPerFor1Period
        if (sendNumbers > maxSendNumPerFor1Period && maxSendNumPerFor1Period > 0) {
            sendNumbers = maxSendNumPerFor1Period;
        }

        // 分拆成可以发送的单位
        int splitRequest = 30;
        // 这次需要发送多少份
        int maxCount = sendNumbers / splitRequest;
        // 余量
        int restNumbers = sendNumbers % splitRequest;

        if (StatConfig2.isDebugMode()) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder()
                    .append("sentStoreEventsByDb")
                    .append(" sendNumbers=")
                    .append(sendNumbers)
                    .append(",important=")
                    .append(isPriority)
                    .append(",maxSendNumPerFor1Period=")
                    .append(maxSendNumPerFor1Period)
                    .append(",maxCount=")
                    .append(maxCount)
                    .append(",restNumbers=")
                    .append(restNumbers);
            StringOptimizer.recycleStringBuilder(sb);
            OdkLog.logInfo(sb.toString());
        }

        // Each call peeks a fresh chunk because the earlier calls already moved their rows to
        // status 2.
        for (int i = 0; i < maxCount; i++) {
            loadUnsentEvents(splitRequest, isPriority);
        }
        if (restNumbers > 0) {
            loadUnsentEvents(restNumbers, isPriority);
        }
    }


    public void sendIfPending(int loadSize) {
        if (storeEnabled && pendingCount.get() > 0) {
            // The flush task is queued only when the store is enabled and rows were counted.
            worker.execute(new FlushPendingTask(this));
        }
    }

    public static String appendDeviceSuffix(Context context, String fileName) {
        // The cached suffix is the value from DeviceInfo2.getProcessName. For file "a.db" and
        // suffix "s" the result is "a.db_s", and a null suffix leaves the name unchanged.
        if (deviceSuffix == null) {
            deviceSuffix = DeviceInfo2.getProcessName(context);
        }
        if (deviceSuffix != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder()
                    .append(fileName)
                    .append("_")
                    .append(deviceSuffix);
            StringOptimizer.recycleStringBuilder(sb);
            fileName = sb.toString();
        }
        return fileName;
    }

    /**
     * 获取数据库文件名
     */
    public static String getDbFileName(Context context) {
        // The main database name; the constructor adds "pri_" in front of it for the priority
        // database.
        return appendDeviceSuffix(context, defaultDbName);
    }

    /**
     * 数据库解码
     * @param tmpStr Base64编码的加密内容
     * @return 解码后的内容，解码失败时返回原内容
     */
    public static String decodeString(String tmpStr) {
        // Null passes through. Otherwise the text is Base64-decoded, then passed through
        // ContentDecoder.decrypt and read as UTF-8.
        if (null == tmpStr) {
            return null;
        }
        String content = tmpStr;
        // android.util.Base64 exists from API level 8, so older devices get the stored text back
        // unchanged.
        if (Build.VERSION.SDK_INT >= 8) {
            try {
                byte[] bytes = ContentDecoder.decrypt(Base64.decode(tmpStr.getBytes("UTF-8"), Base64.DEFAULT));
                content = new String(bytes, "UTF-8");
            } catch (Throwable e) {
                OdkLog.logErrorThrowable("decode error", e);
            }
        }
        return content;
    }

    /**
     * 通过网络发送数据.
     */
    void postEvents(List<EventRecord> events, SendCallback cb) {
        // An empty or null list sends nothing and calls no callback.
        if (events == null || events.isEmpty()) {
            return;
        }
        int count = events.size();
        Throwable sendError = null;
        try {
            // The body is "[" plus each event's toString joined by "," plus "]", so two events e1
            // and e2 give "[e1,e2]".
            logBuilder.delete(0, logBuilder.length());
            logBuilder.append("[");
            for (int i = 0; i < count; i++) {
                logBuilder.append(events.get(i).toString());
                if (i != count - 1) {
                    logBuilder.append(",");
                }
            }
            logBuilder.append("]");
            String logStr = logBuilder.toString();
            int contentLength = logStr.length();
            // The URL carries the current request index, which goes up after each request is
            // built, so each request from this instance has a higher number than the one before.
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append(getReportUrl())
                    .append("/?index=")
                    .append(requestIndex);
            StringOptimizer.recycleStringBuilder(sb);
            String server = sb.toString();

            // 累积 http 请求序号
            ++requestIndex;

            if (StatConfig2.isDebugMode()) {
                StringBuilder sb2 = StringOptimizer.obtainStringBuilder().append("[").append(server)
                        .append("]Send request(").append(contentLength).append("bytes), content:")
                        .append(logStr);
                StringOptimizer.recycleStringBuilder(sb2);
                OdkLog.logInfo(sb2.toString());
            }
            HttpPost httpPost = new HttpPost(server);
            httpPost.addHeader("Accept-Encoding", "gzip");
            httpPost.setHeader("Connection", "Keep-Alive");
            httpPost.removeHeaders("Cache-Control");

            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream(
                    contentLength);
            byte[] rawBytes = logStr.getBytes("UTF-8");
            // The 256 threshold compares the character count, while the length written into the
            // prefix is the UTF-8 byte count.
            int lengthBeforeZip = rawBytes.length;
            // 数据大于256字节时采用压缩算法，否则不采用压缩算法.
            if (contentLength > 256) {
                // 采用压缩算法，HTTP HEAD添加Content-Encoding="rc4,gzip"项
                httpPost.removeHeaders("Content-Encoding");
                sb = StringOptimizer.obtainStringBuilder()
                        .append("rc4").append(",")
                        .append("gzip");
                StringOptimizer.recycleStringBuilder(sb);
                httpPost.addHeader("Content-Encoding", sb.toString());
                // 预留4个字节，用于写入压缩前的长度
                arrayOutputStream.write(new byte[4]);
                GZIPOutputStream zos = new GZIPOutputStream(arrayOutputStream);
                zos.write(rawBytes);
                zos.close();
                rawBytes = arrayOutputStream.toByteArray();
                ByteBuffer buff = ByteBuffer.wrap(rawBytes, 0, 4);
                buff.putInt(lengthBeforeZip); //把gzip前的字节长度写入0-3位

                if (StatConfig2.isDebugMode()) {
                    StringBuilder sb2 = StringOptimizer.obtainStringBuilder().append("before Gzip:")
                            .append(lengthBeforeZip).append(" bytes, after Gzip:")
                            .append(rawBytes.length).append(" bytes");
                    StringOptimizer.recycleStringBuilder(sb2);
                    OdkLog.logDebug(sb2.toString());
                }
            }
            // make rc4 bytes
            byte[] buffer = ContentDecoder.encrypt(rawBytes);
            httpPost.setEntity(new ByteArrayEntity(buffer));

            // 执行请求、获取响应
            HttpResponse response = httpClient.execute(httpPost);

            // Read the entry from response
            HttpEntity entity = response.getEntity();
            int status = response.getStatusLine().getStatusCode();
            long len = entity.getContentLength();

            if (StatConfig2.isDebugMode()) {
                StringBuilder sb2 = StringOptimizer.obtainStringBuilder()
                        .append("http recv response status code:")
                        .append(status)
                        .append(", content length:")
                        .append(len);
                StringOptimizer.recycleStringBuilder(sb2);
                OdkLog.logInfo(sb2.toString());
            }

            // An empty or unknown-length response counts as a failure; EntityUtils.toString reads
            // the entity fully so the connection is released.
            if (len <= 0) { // Error: http get but no data
                OdkLog.logError("Server response no data.");
                if (cb != null) {
                    cb.onFailure();
                }
                EntityUtils.toString(entity);
            } else {
                InputStream is = entity.getContent();
                DataInputStream dis = new DataInputStream(is);
                // The buffer is sized from Content-Length, and readFully blocks until it is full
                // or throws EOFException when the stream ends early.
                byte[] dataBufferRecv = new byte[(int) entity.getContentLength()];
                dis.readFully(dataBufferRecv);
                is.close();
                dis.close();

                byte[] decrypted = dataBufferRecv;
                Header contentEncoding = response.getFirstHeader("Content-Encoding");
                sb = StringOptimizer.obtainStringBuilder().append("http contentEncoding:")
                        .append(contentEncoding);
                StringOptimizer.recycleStringBuilder(sb);
                OdkLog.logDebug(sb.toString());
                // 如果服务器对此HTTP应答进行了GZIP和RC4压缩，则客户端也要按对应的顺序解压
                if (contentEncoding != null) {
                    if (contentEncoding.getValue().equalsIgnoreCase("gzip,rc4")) {
                        decrypted = ContentDecoder.decrypt(gunzip(dataBufferRecv));
                    } else if (contentEncoding.getValue().equalsIgnoreCase("rc4,gzip")) {
                        decrypted = gunzip(ContentDecoder.decrypt(dataBufferRecv));
                    } else if (contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                        decrypted = gunzip(dataBufferRecv);
                    } else if (contentEncoding.getValue().equalsIgnoreCase("rc4")) {
                        decrypted = ContentDecoder.decrypt(dataBufferRecv);
                    }
                }
                String retString = new String(decrypted, "UTF-8");
                if (StatConfig2.isDebugMode()) {
                    sb = StringOptimizer.obtainStringBuilder().append("http get response data:")
                            .append(retString);
                    StringOptimizer.recycleStringBuilder(sb);
                    OdkLog.logInfo(sb.toString());
                }
                JSONObject jsonResponse = new JSONObject(retString);

                // Success needs HTTP 200 and a JSON "ret" of 0; optInt returns 0 when the key is
                // missing, so a missing "ret" also counts as success.
                if (status == 200 /* HttpStatus.SC_OK */) {
                    if (cb != null) {
                        if (jsonResponse.optInt("ret") == 0) {
                            cb.onSuccess();
                        } else {
                            OdkLog.logError("response error data.");
                            cb.onFailure();
                        }
                    }
                } else {
                    OdkLog.logError("Server response error code:" + status
                            + ", error:" + new String(decrypted, "UTF-8"));
                    if (cb != null) {
                        cb.onFailure();
                    }
                }
                is.close();
            }

            arrayOutputStream.close();
        } catch (Throwable throwable) {
            sendError = throwable;
        }
        // Any throwable from building, sending or parsing leads to onFailure, and an exception
        // from the callback is only logged.
        if (sendError != null) {
            OdkLog.logErrorThrowable("", sendError);
            if (cb != null) {
                try {
                    cb.onFailure();
                } catch (Throwable error) {
                    OdkLog.logErrorThrowable("", error);
                }
            }
            if (sendError instanceof OutOfMemoryError) {
                System.gc();
                // After an OutOfMemoryError, the shared builder is replaced with a fresh
                // 2048-character one so that its large old buffer can be freed.
                logBuilder = null;
                logBuilder = new StringBuilder(2048);
            } else if (sendError instanceof UnknownHostException) {
                // 域名无法解析
            } else if (sendError instanceof SocketTimeoutException) {
                // 网络超时
            }
        }
    }


    /**
     * @param gzippedData gzip数据
     * @return 解压后的数据
     */
    public static byte[] gunzip(byte[] gzippedData) {

        // Reads in 4 KB chunks into an output stream sized at first to twice the input, which is
        // only a starting size.
        ByteArrayInputStream bais = new ByteArrayInputStream(gzippedData);
        GZIPInputStream gis = null;
        byte[] data;
        try {
            gis = new GZIPInputStream(bais);
            byte[] tmpBuffer = new byte[4096]; //4kb
            ByteArrayOutputStream baos = new ByteArrayOutputStream(gzippedData.length * 2);
            int len = -1;
            while ((len = gis.read(tmpBuffer)) != -1) {
                baos.write(tmpBuffer, 0, len);
            }
            data = baos.toByteArray();
            bais.close();
            gis.close();
            baos.close();

        } catch (Throwable e) {
            // Any failure, such as a bad gzip header or a truncated stream, is rethrown as is and
            // not wrapped, even though the method declares no checked exception.
            throw sneakyThrow(e);
        }

        return data;

    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so a checked exception passes through
        // without being declared; the RuntimeException return type only lets callers write
        // "throw".
        throw (T) thrown;
    }

}
