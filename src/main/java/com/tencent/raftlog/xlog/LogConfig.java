package com.tencent.raftlog.xlog;

/**
 * Settings of one log implementation (levels 0 verbose to 5 fatal).
 */
public class LogConfig {
    public int logLevel = 1;
    public String userName;
    public String logPath;
    public boolean isConsoleLogOpen;
    /** Flush once the async buffer is this full (percent). */
    public int asyncFlushOpportunity = 50;
    /** Flush at the latest after this many seconds. */
    public int asyncFlushTime = 60;
    public int maxLogAliveDays = 7;
}
