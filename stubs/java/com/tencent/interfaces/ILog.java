// Stand-in for the outside logging-interfaces library (not served); members written from the app's
// callers (WnsClient, WnsManager, DefaultProtocolCoder: d/e; DownloadManager: error).
package com.tencent.interfaces;

public interface ILog {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void error(String tag, String msg, Throwable tr);
}
