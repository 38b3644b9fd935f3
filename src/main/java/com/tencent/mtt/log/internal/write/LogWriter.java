/*
 * Defines the contract for a log sink, which writes one message, flushes buffered output and
 * closes.
 */
package com.tencent.mtt.log.internal.write;

interface LogWriter {
    /**
     * 写日志
     */
    void write(int level, String tag, String msg);

    /**
     * 刷新缓存的日志
     */
    void flush();

    /**
     * 关闭 writer
     */
    void close();
}
