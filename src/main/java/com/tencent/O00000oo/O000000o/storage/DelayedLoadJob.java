/*
 * Prepares the SQLite event store before other jobs use it. It initializes the store, checks free
 * space and database health, and sets the store's enabled flag, which EventJob.run checks before
 * executing any job. On success it seeds the stored-event counter from the table and reports that
 * count. Only when the existing database was kept does it also trim excess rows and recover events
 * left in the sending state. A database that fails its check is deleted and reinitialized once; a
 * second failure deletes it again and disables the store.
 */
package com.tencent.O00000oo.O000000o.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.DebugLog;
import com.tencent.caster.lib.StringOptimizer;

class DelayedLoadJob extends EventJob {
    final SqliteEventStore store;

    public DelayedLoadJob(SqliteEventStore sqliteEventStore) {
        super(sqliteEventStore, "DelayedLoadJob");
        this.store = sqliteEventStore;
    }

    @SuppressLint({"NewApi"})
    private boolean isDataPartitionFull() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize;
        long availableBlocks;
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } else {
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
        }
        if (availableBlocks * blockSize < 32768) {
            return true;
        }
        return false;
    }

    @Override
    public void execute() {
        this.store.init(this.store.appContext);
        // The free-space check runs only below API level 21; a full partition disables the store,
        // so every later job skips execute.
        if (Build.VERSION.SDK_INT < 21 && isDataPartitionFull()) {
            ExceptionReportManager.getInstance(this.store.appContext).reportError(null, 1002, "there is no space in data partition, this will lost all local cache! ");
            this.store.enabled = false;
            return;
        }
        boolean dbRebuild;
        if (this.store.checkDbStatus(false)) {
            dbRebuild = false;
        } else {
            // the database is unusable: recreate it once before giving up
            this.store.deleteDatabase(this.store.appContext);
            this.store.init(this.store.appContext);
            if (!this.store.checkDbStatus(true)) {
                this.store.deleteDatabase(this.store.appContext);
                ExceptionReportManager.getInstance(this.store.appContext).reportError(null, 1002, "sqlite db can not use , this will lost all local cache! ");
                this.store.enabled = false;
                return;
            }
            dbRebuild = true;
        }
        // Even after a passing status check, a null database handle still disables the store.
        if (this.store.database == null) {
            DebugLog.logErrorMessage("sqlitedao init mdatabase is null");
            ExceptionReportManager.getInstance(this.store.appContext).reportError(null, 1001, "sqlite dao init database is null");
            this.store.enabled = false;
            return;
        }
        this.store.enabled = true;
        long eventCount = 0;
        // A rebuilt database starts empty, so its count stays 0 and the trim and recovery steps
        // below are skipped.
        if (!dbRebuild) {
            eventCount = this.store.getEventCount();
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("init local store has ").append(eventCount).append(" records, dbRebuild : ").append(dbRebuild);
        StringOptimizer.recycleStringBuilder(builder);
        DebugLog.logInfo(builder.toString());
        this.store.storedEventCount.set(eventCount);
        EventReporter.getInstance((Context) null).sendRecord(eventCount);
        if (!dbRebuild) {
            this.store.clearOverData();
            this.store.recoveryAllSendingEvents();
        }
        if (EventReporter.getInstance(this.store.appContext).isFeatureEnabled()) {
            this.store.initIoStatTable();
        }
    }
}
