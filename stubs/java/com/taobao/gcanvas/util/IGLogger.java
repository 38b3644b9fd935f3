// Stand-in for GCanvas's logger interface (library not served): the log calls GLog hands on.
package com.taobao.gcanvas.util;

public interface IGLogger {
    void d(String tag, String msg);

    void d(String tag, String msg, Throwable t);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable t);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable t);

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable t);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable t);
}
