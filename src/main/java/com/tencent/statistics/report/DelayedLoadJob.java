/*
 * Performs the manager's deferred setup: it locates the directory that holds the default shared
 * preferences, derives a session id from the current time, opens a StatisticsStore named after
 * that session, attaches the network monitor, loads the stored files and finally sets running. The
 * other jobs check running before touching the manager, so they do nothing until this completes.
 * If the directory cannot be found, setup is skipped. If any step throws, the failure is logged
 * and reported and running is not set here.
 */
package com.tencent.statistics.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;
import com.tencent.odk.player.event.NetworkMonitor2;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;

class DelayedLoadJob implements Runnable {
    final StatisticsManager manager;

    DelayedLoadJob(StatisticsManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            File file = findPreferenceDir();
            // A null directory means the reflective lookup failed, and none of the setup below
            // runs.
            if (file != null) {
                this.manager.storeDirPath = file.getAbsolutePath();
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("preference path : ").append(this.manager.storeDirPath);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                OdkLog.logDebug(obtainStringBuilder.toString());
                this.manager.storeDir = new File(this.manager.storeDirPath);
                this.manager.sessionId = this.manager.dateFormat.format(new Date(System.currentTimeMillis()));
                StatisticsManager statisticsManager = this.manager;
                Context context = this.manager.appContext;
                StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder2.append(StatisticsManager.buildFilePrefix(this.manager.appContext)).append(this.manager.sessionId);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
                // The store's preferences file name is the file prefix followed by the session id,
                // so prefix P and session S give PS. S is also passed as the init date, so a
                // brand-new file records S as its date.
                statisticsManager.currentStore = new StatisticsStore(context, obtainStringBuilder2.toString(), this.manager.sessionId);
                this.manager.connectivity = NetworkMonitor2.getInstance(this.manager.appContext);
                this.manager.loadStoreFiles();
                // Assigned last, so running implies that every field above, including currentStore
                // and connectivity, is already set.
                this.manager.running = true;
            }
        } catch (Exception e) {
            OdkLog.logWarnThrowable("DelayedLoadJob", e);
            ErrorReporter instance = ErrorReporter.getInstance(this.manager.appContext);
            StringBuilder obtainStringBuilder3 = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder3.append("StatisticsManager DelayedLoadJob error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder3);
            instance.report(e, 1005, obtainStringBuilder3.toString());
        }
    }

    // Reads the private "mFile" field of the default preferences to find their directory.
    private File findPreferenceDir() {
        File file;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.manager.appContext);
        try {
            Field declaredField = defaultSharedPreferences.getClass().getDeclaredField("mFile");
            declaredField.setAccessible(true);
            // Reads the File that backs the preferences and returns its parent. A missing field, a
            // value of another type or a null value all land in the catch and yield null.
            file = ((File) declaredField.get(defaultSharedPreferences)).getParentFile();
        } catch (Throwable th) {
            OdkLog.logWarnThrowable("getPreferenceDirFile", th);
            ErrorReporter instance = ErrorReporter.getInstance(this.manager.appContext);
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("StatisticsManager getPreferenceDirFile error : ").append(th.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            instance.report(th, 1005, obtainStringBuilder.toString());
            file = null;
        }
        return file;
    }
}
