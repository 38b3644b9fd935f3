package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the Mars xlog library (not served): only the members this project calls.
 * Instead of the native appender it appends plain text lines to logDir/prefix_yyyyMMdd.xlog
 * and, when the console is on, to logcat.
 */
public class Xlog implements Log.LogImp {
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static String logDir;
    private static String namePrefix = "";
    private static boolean consoleOpen;
    private static int logLevel = Log.LEVEL_INFO;

    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String dir, String nameprefix, String pubkey) {
        logLevel = level;
        logDir = dir;
        namePrefix = nameprefix == null ? "" : nameprefix;
        if (dir != null) {
            new File(dir).mkdirs();
        }
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleOpen = isOpen;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setAsyncFlushOpportunity(int percent, int seconds) {
        // lines are written at once; nothing is buffered
    }

    public static void setMaxLogAliveTime(long seconds) {
        // old files are not removed by this stand-in
    }

    static synchronized String getPeriodLogs(String prefix, String day) {
        if (logDir == null) {
            return "";
        }
        File file = new File(logDir, prefix + "_" + day + ".xlog");
        return file.exists() ? file.getAbsolutePath() : "";
    }

    public static synchronized void logWrite2(int level, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        if (level < logLevel) {
            return;
        }
        if (consoleOpen) {
            android.util.Log.println(Math.min(android.util.Log.ASSERT, level + 2), tag, log);
        }
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try (FileWriter out = new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true)) {
            out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " " + level + " "
                    + pid + " " + tid + " [" + tag + "] " + log + "\n");
        } catch (IOException ignored) {
            // logging must not fail the caller
        }
    }

    @Override
    public void logV(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        logWrite2(Log.LEVEL_VERBOSE, tag, filename, funcname, line, pid, tid, maintid, log);
    }

    @Override
    public void logD(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        logWrite2(Log.LEVEL_DEBUG, tag, filename, funcname, line, pid, tid, maintid, log);
    }

    @Override
    public void logI(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        logWrite2(Log.LEVEL_INFO, tag, filename, funcname, line, pid, tid, maintid, log);
    }

    @Override
    public void logW(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        logWrite2(Log.LEVEL_WARNING, tag, filename, funcname, line, pid, tid, maintid, log);
    }

    @Override
    public void logE(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        logWrite2(Log.LEVEL_ERROR, tag, filename, funcname, line, pid, tid, maintid, log);
    }

    @Override
    public void logF(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        logWrite2(Log.LEVEL_FATAL, tag, filename, funcname, line, pid, tid, maintid, log);
    }

    @Override
    public int getLogLevel() {
        return logLevel;
    }

    @Override
    public void appenderClose() {
        logDir = null;
    }

    @Override
    public void appenderFlush(boolean isSync) {
        // every line is already on disk
    }
}
