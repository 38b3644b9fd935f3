package com.tencent.monet.log;

/**
 * Log Delegate.
 */
public interface LogDelegate {

    /**
     * Log with VERBOSE level.
     *
     * @param tag tag
     * @param msg message
     */
    int v(String tag, String msg);

    /**
     * Log with DEBUG level.
     *
     * @param tag tag
     * @param msg message
     */
    int d(String tag, String msg);

    /**
     * Log with INFO level.
     *
     * @param tag tag
     * @param msg message
     */
    int i(String tag, String msg);

    /**
     * Log with WARN level.
     *
     * @param tag tag
     * @param msg message
     */
    int w(String tag, String msg);

    /**
     * Log with ERROR level.
     *
     * @param tag tag
     * @param msg message
     */
    int e(String tag, String msg);
}
