/*
 * Collects per-session counters for one event command and uploads counter sets saved by earlier
 * sessions, one at a time. The static onEvent... entry points check SystemConfig.isEnabled and,
 * except onDbPreparedStatic, the boss_cmd_vv command. They then queue a small job on the
 * singleton's JobQueue, and that job updates currentStore. Stores from earlier sessions are kept
 * in stores in sorted name order; trySendNext queues DeleteStoreJob, which reports stores.get(0),
 * and the HTTP callback returns through removeSentStore or flushPending. The volatile ready,
 * sending and running flags are read across threads and gate both counting and sending.
 */
package com.tencent.statistics.report;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.config.store.DeviceInfo2;
import com.tencent.config.store.SystemConfig;
import com.tencent.odk.player.event.NetworkMonitor2;
import com.tencent.net.util.JobQueue;
import com.tencent.net.util.OdkLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class StatisticsManager {
    /**
     * Created lazily by getInstance with double-checked locking; volatile, so another thread sees
     * a fully built instance.
     */
    private static volatile StatisticsManager instance = null;
    /**
     * Static and set once by buildFilePrefix. It must be set before loadStoreFiles, because
     * startsWith throws on a null prefix.
     */
    private static String cachePrefix = null;
    Context appContext;
    StatisticsStore currentStore;
    File storeDir;
    NetworkMonitor2 connectivity;
    private JobQueue handler = null;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    /**
     * Stores from earlier sessions, oldest first after loadStoreFiles; the capacity of six matches
     * the number that method keeps.
     */
    List stores = new ArrayList(6);
    String sessionId = "";
    String storeDirPath = null;
    volatile boolean ready = false;
    volatile boolean sending = false;
    volatile boolean running = false;

    private StatisticsManager(Context context) {
        if (context == null) {
            // Only the first getInstance call reaches this check; once the singleton exists, a
            // null context is accepted and ignored.
            throw new IllegalArgumentException("context is null");
        }
        this.appContext = context.getApplicationContext();
        if (this.appContext == null) {
            this.appContext = context;
        }
        this.handler = new JobQueue("player_odk_statistics_handler", false);
        try {
            // DelayedLoadJob is the first job queued on this handler. A failure to queue it is
            // only logged, so construction still succeeds.
            this.handler.execute(new DelayedLoadJob(this));
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("ExceptionReportManager init", e);
        }
    }

    /**
     * Builds podk_<process name>_boss_cmd_vv_ once and caches it, so the process name comes from
     * whichever context is passed first.
     */
    static final String buildFilePrefix(Context context) {
        if (cachePrefix == null) {
            StringBuilder tempBuilder = StringOptimizer.obtainStringBuilder();
            tempBuilder.append("podk_").append(DeviceInfo2.getProcessName(context)).append("_").append("boss_cmd_vv").append("_");
            StringOptimizer.recycleStringBuilder(tempBuilder);
            cachePrefix = tempBuilder.toString();
        }
        return cachePrefix;
    }

    /**
     * Loads the stores left by earlier sessions. A file counts when its name starts with
     * cachePrefix but not with cachePrefix followed by the current sessionId, and its .xml suffix
     * is stripped to give the store name.
     */
    final void loadStoreFiles() {
        File[] files = this.storeDir.listFiles();
        if (files != null && files.length != 0) {
            int i = 6;
            List<String> storeFileNames = new ArrayList(10);
            for (File file : files) {
                String name = file.getName();
                StringBuilder tempBuilder = StringOptimizer.obtainStringBuilder();
                tempBuilder.append(cachePrefix).append(this.sessionId);
                StringOptimizer.recycleStringBuilder(tempBuilder);
                if (!name.startsWith(tempBuilder.toString()) && name.startsWith(cachePrefix)) {
                    storeFileNames.add(name.replace(".xml", ""));
                }
            }
            int fileCount = storeFileNames.size();
            if (fileCount != 0) {
                if (fileCount > 1) {
                    // Names sort as plain strings, so the text after the prefix decides the list
                    // order and which files count as oldest.
                    Collections.sort(storeFileNames);
                }
                // Keeps at most six earlier stores; the oldest files are deleted.
                if (fileCount > 6) {
                    // Example: 8 matching files give deleteCount 2, so the first two sorted names
                    // are deleted and the remaining six are loaded; 3 files would load all 3.
                    int deleteCount = fileCount - 6;
                    for (int k = 0; k < deleteCount; k++) {
                        deleteStoreFile((String) storeFileNames.get(0));
                        storeFileNames.remove(0);
                    }
                } else {
                    i = fileCount;
                }
                for (int j = 0; j < i; j++) {
                    this.stores.add(new StatisticsStore(this.appContext, (String) storeFileNames.get(j), this.sessionId));
                }
            }
        }
    }

    /**
     * Deletes <storeDirPath>/<name>.xml and logs only when File.delete reports success; a failed
     * delete leaves the file and raises nothing.
     */
    private void deleteStoreFile(String storeFileName) {
        String str = this.storeDirPath;
        StringBuilder tempBuilder = StringOptimizer.obtainStringBuilder();
        tempBuilder.append(storeFileName).append(".xml");
        StringOptimizer.recycleStringBuilder(tempBuilder);
        if (new File(str, tempBuilder.toString()).delete()) {
            tempBuilder = StringOptimizer.obtainStringBuilder();
            tempBuilder.append(storeFileName).append(" delete ok");
            StringOptimizer.recycleStringBuilder(tempBuilder);
            OdkLog.logDebug(tempBuilder.toString());
        }
    }

    public void trySendNext() {
        // Can be called from any thread. It queues DeleteStoreJob only when SystemConfig is
        // enabled, at least one store is pending, ready is set and sending is clear.
        if (SystemConfig.isEnabled() && this.stores.size() != 0 && this.ready && !this.sending) {
            this.handler.execute(new DeleteStoreJob(this));
        }
    }

    /**
     * Performs the same file removal as deleteStoreFile, keyed by the store's name; StoreSendOkJob
     * calls it after removing the store from the list.
     */
    void deleteStore(StatisticsStore store) {
        String str = this.storeDirPath;
        StringBuilder tempBuilder = StringOptimizer.obtainStringBuilder();
        tempBuilder.append(store.getName()).append(".xml");
        StringOptimizer.recycleStringBuilder(tempBuilder);
        if (new File(str, tempBuilder.toString()).delete()) {
            tempBuilder = StringOptimizer.obtainStringBuilder();
            tempBuilder.append(store.getName()).append(" delete ok");
            StringOptimizer.recycleStringBuilder(tempBuilder);
            OdkLog.logDebug(tempBuilder.toString());
        }
    }

    /**
     * The context matters only on the first call, which creates the instance; later calls return
     * the existing one whatever context they pass.
     */
    public static StatisticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(context);
                }
            }
        }
        return instance;
    }

    private void recordEvent(String event) {
        this.handler.execute(new EventJob(this));
    }

    public static void onEvent(Context context, String iCmd) {
        // Only boss_cmd_vv events are counted. Other commands, or SystemConfig.isEnabled()
        // returning false, return without touching the singleton, and exceptions such as the
        // constructor's null-context error are logged.
        if (SystemConfig.isEnabled() && "boss_cmd_vv".equals(iCmd)) {
            try {
                getInstance(context).recordEvent(iCmd);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onEvent", e);
            }
        }
    }

    private void onSendOk(String iCmd, int eventCount) {
        this.handler.execute(new SendOkJob(this, eventCount));
    }

    private void onSendFail(String iCmd, int eventCount) {
        this.handler.execute(new SendFailJob(this, eventCount));
    }

    public static void onEventSendOk(Context context, String iCmd, int eventCount) {
        // eventCount goes unchanged to SendOkJob, which adds it to the real-time upload counter.
        if (SystemConfig.isEnabled() && "boss_cmd_vv".equals(iCmd)) {
            try {
                getInstance(context).onSendOk(iCmd, eventCount);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onEventSendOk", e);
            }
        }
    }

    public static void onEventSendFail(Context context, String iCmd, int eventCount) {
        // eventCount goes to SendFailJob, which adds it to the batch upload counter.
        if (SystemConfig.isEnabled() && "boss_cmd_vv".equals(iCmd)) {
            try {
                getInstance(context).onSendFail(iCmd, eventCount);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onEventSendOk", e);
            }
        }
    }

    private void rejectByDb(String iCmd) {
        this.handler.execute(new RejectByDbJob(this));
    }

    public static void onEventRejectByDb(Context context, String iCmd) {
        if (SystemConfig.isEnabled() && "boss_cmd_vv".equals(iCmd)) {
            try {
                getInstance(context).rejectByDb(iCmd);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onEventRejectByDb", e);
            }
        }
    }

    private void rejectByLength(String iCmd) {
        this.handler.execute(new RejectByLengthJob(this));
    }

    public static void onEventRejectByLength(Context context, String iCmd) {
        if (SystemConfig.isEnabled() && "boss_cmd_vv".equals(iCmd)) {
            try {
                getInstance(context).rejectByLength(iCmd);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onEventRejectByLength", e);
            }
        }
    }

    private void rejectByServer(String iCmd, int count) {
        this.handler.execute(new RejectByServerJob(this, count));
    }

    public static void onEventRejectByServer(Context context, String iCmd, int count) {
        if (SystemConfig.isEnabled() && "boss_cmd_vv".equals(iCmd)) {
            try {
                getInstance(context).rejectByServer(iCmd, count);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onEventRejectByServer", e);
            }
        }
    }

    private void onDbPrepared(boolean isOpenSuccess, int localCount) {
        this.handler.execute(new DbPreparedJob(this, isOpenSuccess, localCount));
    }

    /**
     * Records the database open result in currentStore and also in the last entry of stores, which
     * is the newest earlier session after sorting; with no earlier stores, only currentStore is
     * updated.
     */
    void recordDbPrepared(boolean isOpenSuccess, int localCount) {
        this.currentStore.onDbPrepared(this.sessionId, localCount, isOpenSuccess);
        if (this.stores.size() != 0) {
            StatisticsStore store = (StatisticsStore) this.stores.get(this.stores.size() - 1);
            store.onDbPrepared(this.sessionId, localCount, isOpenSuccess);
        }
    }

    public static void onDbPreparedStatic(Context context, boolean isOpenSuccess, int localCount) {
        // Unlike the other entry points, this one has no command check; only
        // SystemConfig.isEnabled gates it.
        if (SystemConfig.isEnabled()) {
            try {
                getInstance(context).onDbPrepared(isOpenSuccess, localCount);
            } catch (Exception e) {
                OdkLog.logErrorThrowable("onDbPreparedOk", e);
            }
        }
    }

    /**
     * Called from SendCallback after a 200. The removal is queued on the handler as
     * StoreSendOkJob, like the other state changes.
     */
    public void removeSentStore(StatisticsStore store) {
        this.handler.execute(new StoreSendOkJob(this, store));
    }

    /**
     * Runs after any non-200 result. It only clears sending through ResetSendingJob and leaves the
     * store in the list for a later trySendNext.
     */
    public void flushPending() {
        this.handler.execute(new ResetSendingJob(this));
    }
}
