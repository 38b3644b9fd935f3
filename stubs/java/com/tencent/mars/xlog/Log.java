package com.tencent.mars.xlog;

/**
 * Stand-in for the Mars xlog library (not served): only the members this project calls.
 * Log lines go to the installed LogImp (an {@link Xlog}), else nowhere.
 */
public class Log {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public interface LogImp {
        void logV(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logD(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logI(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logW(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logE(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logF(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        int getLogLevel();

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static LogImp logImp;
    private static int level = LEVEL_INFO;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void setLevel(int newLevel, boolean jni) {
        level = newLevel;
        if (jni) {
            Xlog.setLogLevel(newLevel);
        }
    }

    public static int getLogLevel() {
        return logImp != null ? logImp.getLogLevel() : level;
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }

    public static void appenderFlush(boolean isSync) {
        if (logImp != null) {
            logImp.appenderFlush(isSync);
        }
    }

    /** Path of the log file of prefix and day (yyyyMMdd), or "" if there is none. */
    public static String getPeriodLogs(String prefix, String day, int beginHour, int endHour, String unused) {
        return Xlog.getPeriodLogs(prefix, day);
    }

    private static void write(int lv, String tag, String msg) {
        if (logImp == null || lv < level) {
            return;
        }
        int pid = android.os.Process.myPid();
        long tid = Thread.currentThread().getId();
        long maintid = android.os.Looper.getMainLooper() != null ? android.os.Looper.getMainLooper().getThread().getId() : tid;
        switch (lv) {
            case LEVEL_VERBOSE: logImp.logV(tag, "", "", 0, pid, tid, maintid, msg); break;
            case LEVEL_DEBUG: logImp.logD(tag, "", "", 0, pid, tid, maintid, msg); break;
            case LEVEL_INFO: logImp.logI(tag, "", "", 0, pid, tid, maintid, msg); break;
            case LEVEL_WARNING: logImp.logW(tag, "", "", 0, pid, tid, maintid, msg); break;
            case LEVEL_ERROR: logImp.logE(tag, "", "", 0, pid, tid, maintid, msg); break;
            default: logImp.logF(tag, "", "", 0, pid, tid, maintid, msg); break;
        }
    }

    public static void v(String tag, String msg) { write(LEVEL_VERBOSE, tag, msg); }

    public static void d(String tag, String msg) { write(LEVEL_DEBUG, tag, msg); }

    public static void i(String tag, String msg) { write(LEVEL_INFO, tag, msg); }

    public static void w(String tag, String msg) { write(LEVEL_WARNING, tag, msg); }

    public static void e(String tag, String msg) { write(LEVEL_ERROR, tag, msg); }

    public static void f(String tag, String msg) { write(LEVEL_FATAL, tag, msg); }
}
