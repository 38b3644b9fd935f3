// Stand-in for the WNS SDK base library's LogAppender (not in the tree; outside code), written from
// its subclasses and Tracer: an entry handed to append goes to the subclass's log.
package com.tencent.base.log;

public abstract class LogAppender {
    public void append(int priority, Thread thread, long timeInMillis, String tag, String msg, Throwable exp) {
        log(priority, thread, timeInMillis, tag, msg, exp);
    }

    protected abstract void log(int priority, Thread thread, long timeInMillis, String tag, String msg, Throwable exp);
}
