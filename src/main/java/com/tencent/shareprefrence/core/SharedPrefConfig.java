package com.tencent.shareprefrence.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.interfaces.Logger2;
import com.tencent.interfaces.thread.IThreadManager;

/**
 * Process-wide settings of the preferences library: the app hands in its application, logger,
 * thread manager and the remote "use system SharedPreferences" switch.
 */
public class SharedPrefConfig {
    private static volatile SharedPrefConfig instance;

    private Application application;
    private Logger2 logger;
    private Object processChecker;
    private IThreadManager statsReporter;
    private String mainPackageName;
    private volatile boolean useSystemSp = true;

    public static SharedPrefConfig getInstance() {
        if (instance == null) {
            synchronized (SharedPrefConfig.class) {
                if (instance == null) {
                    instance = new SharedPrefConfig();
                }
            }
        }
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setLogger(Logger2 logger) {
        this.logger = logger;
    }

    public void setProcessChecker(Object processChecker) {
        this.processChecker = processChecker;
    }

    public void setStatsReporter(IThreadManager statsReporter) {
        this.statsReporter = statsReporter;
    }

    public void setMainPackageName(String mainPackageName) {
        this.mainPackageName = mainPackageName;
    }

    public void setUseSystemSp(boolean useSystemSp) {
        this.useSystemSp = useSystemSp;
    }

    public void log(String tag, String msg) {
        Logger2 l = logger;
        if (l != null) {
            l.debug(tag, msg);
        }
    }

    /** Records an anomaly (key, detail) in the log. */
    public void record(String key, String value) {
        Logger2 l = logger;
        if (l != null) {
            l.error(key, value);
        }
    }

    /**
     * The library's own file-backed preferences (BytePrefs, FilePrefs) are not in this tree, so
     * every name opens the system SharedPreferences, whatever the useSystemSp switch says.
     */
    public SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
