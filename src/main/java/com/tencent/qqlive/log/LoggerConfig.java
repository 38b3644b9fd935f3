/*
 * Holds process-wide logging settings in static fields: the application context, the log folder
 * and its internal-storage cache folder, and the log file name prefix. It also passes
 * console-output and log-level switches to Xlog. initLogger stores the context and folder, and it
 * calls the registered change listener only on the call that sets the first folder. The folder
 * getters derive default folders from the context when none has been set. Instance setters return
 * the singleton, so they can be chained after initLogger.
 */
package com.tencent.qqlive.log;

import android.app.Application;
import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mars.xlog.Xlog;
import com.tencent.qqlive.utils.AndroidUtils;

/**
 * 日志库相关配置
 *
 */
public final class LoggerConfig {

    /**
     * Null until initLogger supplies a folder or initLogFolders derives a default; initLogger also
     * reads null here as "first initialisation".
     */
    private static volatile String sLogFolder;
    private static volatile String sCacheLogFolder;
    private static volatile Context sApplicationContext;
    private static volatile String sLogFilePrefix = "QQLiveLog";
    /**
     * Only instance; every setter changes static state, so the object itself carries no data.
     */
    private static LoggerConfig sInstance = new LoggerConfig();
    /**
     * Invoked only from initLogger, on the call that moves sLogFolder from null to a value.
     */
    private static OnConfigChangeListener sOnConfigChangeListener = null;

    private LoggerConfig() {
    }

    public static LoggerConfig getInstance() {
        return sInstance;
    }

    /**
     * Both folders are filled only while sLogFolder is null; a files dir of /x/files gives a cache
     * folder of /x/files/log/. With no context available, both stay null and the next getter call
     * tries again.
     */
    private static void initLogFolders() {
        if (sLogFolder == null) {
            Context context = getContext();
            if (context != null) {
                StringBuilder cacheBuilder = StringOptimizer.obtainStringBuilder();
                cacheBuilder.append(context.getFilesDir()).append("/").append("log").append("/");
                StringOptimizer.recycleStringBuilder(cacheBuilder);
                sCacheLogFolder = cacheBuilder.toString();

                StringBuilder externalStorageBuilder = StringOptimizer.obtainStringBuilder();
                externalStorageBuilder.append(context.getExternalFilesDir("")).append("/").append("log").append("/");
                StringOptimizer.recycleStringBuilder(externalStorageBuilder);
                sLogFolder = externalStorageBuilder.toString();
            }
        }
    }

    public static String getLogFolder() {
        initLogFolders();
        return sLogFolder;
    }

    public static String getCacheLogFolder() {
        initLogFolders();
        return sCacheLogFolder;
    }

    /**
     * Falls back to the current Application when initLogger has stored no context; a null result
     * is not kept, so later calls retry.
     */
    static Context getContext() {
        if (sApplicationContext == null) {
            sApplicationContext = AndroidUtils.getCurrentApplication();
        }
        return sApplicationContext;
    }

    static String getLogFilePrefix() {
        return sLogFilePrefix;
    }

    /**
     * 初始化日志库
     *
     * @param context 应用上下文
     * @param logFolder 日志目录
     * @return 日志库配置管理对象
     */
    public static LoggerConfig initLogger(Context context, String logFolder) {
        // An application-level context is preferred so that this static field does not hold a
        // short-lived component; the raw context is kept only when none exists, and a warning is
        // logged.
        if (context instanceof Application) {
            sApplicationContext = context;
        } else if (context.getApplicationContext() != null) {
            sApplicationContext = context.getApplicationContext();
        } else {
            StringBuilder appAddBuilder = StringOptimizer.obtainStringBuilder();
            appAddBuilder.append("initLogger(context=").append(context)
                    .append(", logFolder=").append(logFolder)
                    .append(") may cause context leak!!!");
            StringOptimizer.recycleStringBuilder(appAddBuilder);
            android.util.Log.w("QQLiveLogConfig", appAddBuilder.toString());
            sApplicationContext = context;
        }
        // Read before the assignment, so only the first folder set fires the listener. An earlier
        // getLogFolder call that derived a default folder also makes this false.
        boolean isFirstInit = sLogFolder == null;
        sLogFolder = logFolder;
        if (isFirstInit && sOnConfigChangeListener != null) {
            sOnConfigChangeListener.onChange();
        }
        return getInstance();
    }

    /**
     * 设置是否输出至logcat
     *
     * @param yes true=输出到logcat, false=不输出到logcat
     * @return 日志库配置管理对象
     */
    public LoggerConfig setWriteToLogcat(boolean yes) {
        // Any Throwable from Xlog is swallowed, so this setter never throws.
        try {
            Xlog.setConsoleLogOpen(yes);
        } catch (Throwable ignore) {
        }
        return this;
    }

    /**
     * 设定日志库使用的日志文件名前缀
     *
     * @param prefix 日志文件前缀, 为null时不修改
     * @return 日志库配置管理对象
     */
    public LoggerConfig setLogFilePrefix(String prefix) {
        // Null keeps the current prefix, which starts as "QQLiveLog".
        if (prefix != null) {
            sLogFilePrefix = prefix;
        }
        return this;
    }

    /**
     * 设置是否输出调试日志
     *
     * @param debugMode true=输出调试日志, false=不输出调试日志
     * @return 日志库配置管理对象
     */
    public LoggerConfig setDebug(boolean debugMode) {
        // Debug mode passes level 0 to Xlog; otherwise it passes 2.
        int logLevel = debugMode ? 0 : 2;
        try {
            Xlog.setLogLevel(logLevel);
        } catch (Throwable ignore) {
        }
        return this;
    }

    /**
     * Delegates to the Logger singleton; this object stores nothing itself.
     */
    public void setILogger(ILogger ilog) {
        Logger.getInstance().setILogger(ilog);
    }

    public static void setOnConfigChangeListener(OnConfigChangeListener sOnConfigChangeListener) {
        LoggerConfig.sOnConfigChangeListener = sOnConfigChangeListener;
    }

    public interface OnConfigChangeListener{
        void onChange();
    }
}
