// Stand-in for the outside logging-interfaces library (not served); members written from the app's callers.
package com.tencent.interfaces;

public interface Logger2 {
    void debug(String tag, String msg);

    void debug(String tag, String msg, Throwable tr);

    void info(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable tr);
}
