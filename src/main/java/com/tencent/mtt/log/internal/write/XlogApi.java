/*
 * Defines the native logging operations that XlogWriter uses: open, close, per-line logging with
 * caller and thread details, and appender flush.
 */
package com.tencent.mtt.log.internal.write;

// XlogWriter 写日志所用的 xlog 接口
interface XlogApi {

    boolean open();

    void close();

    void log(
        int level,
        String tag,
        String filename, String funcname,
        int lineStart,
        int pid,
        long tid, long maintid,
        final String log);

    void appenderFlush(boolean isSync);
}
