/*
 * Interface for collecting page-load diagnostics: named timestamps, boolean flags, trace events
 * and text messages, each group with its own dump to a string.
 */
package com.tencent.hybrid.trace;

public interface Tracer {
    String dumpEvents();
    void addMessage(String message);
    void markNow(String key);
    boolean getFlag(String key);
    void addEvent(TraceEvent event);
    String dumpMessages();
    void setFlag(String key, boolean flag);
    String dumpTimes();
    long getTime(String key);
    void recordTime(String key, long time);
}
