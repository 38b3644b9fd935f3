// Stand-in for the outside logging-interfaces library (not served); members written from the app's
// callers (WnsClient, WnsManager, DefaultProtocolCoder: d/e; DownloadManager: error; the download core's
// DownloadManager and tasks: d with its throwable, error without, info, warn).
package com.tencent.interfaces;

public interface ILog {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void error(String tag, String msg, Throwable tr);

    default void d(String tag, String msg, Throwable tr) {
        d(tag, tr == null ? msg : msg + ": " + tr);
    }

    default void error(String tag, String msg) {
        e(tag, msg);
    }

    default void info(String tag, String msg) {
        d(tag, msg);
    }

    default void warn(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }
}
