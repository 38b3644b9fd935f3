/*
 * Runs the deferred startup of the local event database. It builds the helper, checks the
 * database, rebuilds it once if the check fails, and sets the DAO's enabled flag, which
 * DatabaseTask and SendStoredEventJob test before doing any work. On success it loads the stored
 * event count into eventCount and passes it to statistics and the player. Only when no rebuild
 * happened does it also call clearOverData and recover events left in the sending state.
 */
package com.tencent.event.storage.task;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.odk.player.event.OdkPlayer;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.statistics.report.StatisticsManager;
import com.tencent.net.util.OdkLog;

/**
 * 延迟初始化本地事件数据库的任务
 */
class DelayedLoadJob implements Runnable {
    /**
     * initialize Dao
     */
    final SqliteEventDao store;

    @Override
    public void run() {
        try {
            // 检测数据库是否可用，不可用时重建一次
            store.initHelper(store.appContext);
            // The first check passes false and the retry passes true. After a failed first check,
            // checkFailed stays true for the rest of the run, which skips the count query and the
            // recovery steps below.
            boolean checkResult = store.checkDbStatus(false);
            if (!checkResult) {
                store.checkFailed = true;
                store.initHelper(store.appContext);
                store.initHelper(store.appContext);
                checkResult = store.checkDbStatus(true);
                // A second failure disables the store and reports a count of 0, so later
                // DatabaseTask and SendStoredEventJob runs return without work.
                if (!checkResult) {
                    store.initHelper(store.appContext);
                    StatisticsManager.onDbPreparedStatic(OdkPlayer.getAppContext(), store.checkFailed, 0);
                    ErrorReporter.getInstance(store.appContext)
                            .report(null, 1002, "sqlite db can not use , this will lost all local cache! ");
                    store.enabled = false;
                    return;
                }
            }
            // Even when the check passed, a null database disables the store.
            if (store.database == null) {
                OdkLog.logError("sqlitedao init mdatabase is null");
                StatisticsManager.onDbPreparedStatic(OdkPlayer.getAppContext(), store.checkFailed, 0);
                ErrorReporter.getInstance(store.appContext).report(null, 1001,
                        "sqlite dao init database is null");
                store.enabled = false;
            } else {
                store.enabled = true;
                long count = 0;
                // After a rebuild the count query is skipped and count stays 0.
                if (!store.checkFailed) {
                    count = store.getEventCount();
                }
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                StringBuilder append = sb.append("init local store has ").append(count).append(
                        " records, dbRebuild : ").append(store.checkFailed);
                StringOptimizer.recycleStringBuilder(sb);
                OdkLog.logInfo(append.toString());
                // This seeds the in-memory total that SendStoredEventJob compares with sentCount
                // to decide whether anything is left to send.
                store.eventCount.set(count);
                StatisticsManager.onDbPreparedStatic(OdkPlayer.getAppContext(), store.checkFailed, (int) count);
                OdkPlayer.getInstance((Context) null).sendRecord(count);
                if (!store.checkFailed) {
                    store.clearOverData();
                    store.recoverSendingEvents();
                }
            }
        } catch (Throwable throwable) {
            // Failures are logged and reported instead of rethrown; enabled keeps whatever value
            // it had when the exception was thrown.
            OdkLog.logErrorThrowable("DelayedLoadJob", throwable);
            ErrorReporter reporter = ErrorReporter.getInstance(OdkPlayer.getAppContext());
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            StringBuilder append = sb.append("DelayedLoadJob  ").append(throwable.toString());
            StringOptimizer.recycleStringBuilder(sb);
            reporter.report(throwable, 7003, append.toString(), store.eventCount.get());
        }
    }

    /**
     * 初始化
     *
     * @param dao SqliteEventDao
     */
    DelayedLoadJob(SqliteEventDao dao) {
        this.store = dao;
    }
}
