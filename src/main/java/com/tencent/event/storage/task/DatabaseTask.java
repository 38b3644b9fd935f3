/*
 * Base class for database jobs that run as Runnables. run checks the DAO's enabled flag, calls the
 * subclass's compute, and, when saveResult was set, stores the long result in the DAO's
 * sparseCache under key. A Throwable from compute or from the cache write is logged and reported
 * with the current event count rather than rethrown out of run.
 */
package com.tencent.event.storage.task;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.odk.player.event.OdkPlayer;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;

/**
 * 任务的基类
 */
abstract class DatabaseTask implements Runnable {
    /**
     * 其对应的event dao
     */
    final SqliteEventDao store;

    /**
     * key cache
     */
    private int key = 0;

    /**
     * 是否需要缓存搜索结果
     */
    private boolean saveResult = false;

    /**
     * 初始化
     *
     * @param dao        SqliteEventDao
     * @param key        int
     * @param saveResult boolean
     */
    public DatabaseTask(SqliteEventDao dao, int key, boolean saveResult) {
        this.store = dao;
        this.key = key;
        this.saveResult = saveResult;
    }

    @Override
    public void run() {
        long result;
        try {
            // When the DAO is disabled, compute is not called and nothing is written to the cache
            // for this key.
            if (store.enabled) {
                result = compute();
                if (saveResult) {
                    store.sparseCache.put(key, result);
                }
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("database operator", e);
            ErrorReporter reporter = ErrorReporter.getInstance(OdkPlayer.getAppContext());
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            StringBuilder append = sb.append("database operator ").append(e.toString());
            StringOptimizer.recycleStringBuilder(sb);
            reporter.report(e, 7003, append.toString(),
                    store.eventCount.get());
        }
    }

    /**
     * Subclasses do their database work here; the returned value is the one cached when saveResult
     * is true.
     */
    public abstract long compute();
}
