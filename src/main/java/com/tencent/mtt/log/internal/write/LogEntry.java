/*
 * Holds one record as captured at write time, stamped with the next value of a process-wide atomic
 * counter.
 */
package com.tencent.mtt.log.internal.write;

import java.util.concurrent.atomic.AtomicLong;

class LogEntry {
    private static AtomicLong sequenceCounter = new AtomicLong(0);
    public String content;
    public long timestamp;
    public int level;
    public String tag;
    public long threadId;
    public long sequence; // 全局递增的日志序号

    public LogEntry(String content, long timestamp, int level, String tag, long threadId) {
        this.content = content;
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.threadId = threadId;
        // getAndAdd returns the value before adding, so the first entry gets 0 and the next gets
        // 1.
        this.sequence = sequenceCounter.getAndAdd(1);
    }
}
