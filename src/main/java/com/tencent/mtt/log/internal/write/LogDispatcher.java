/*
 * Collects log records in a concurrent queue on the caller's thread and hands them to a
 * LogFileHandler running on the given looper. Once more than 200 records are queued and
 * LogWriterManager is neither processing nor paused, write posts the whole queue with the level as
 * the message code and starts a new queue. flush posts code 1000, which makes the handler drain
 * the current queue itself.
 */
package com.tencent.mtt.log.internal.write;

import android.os.Looper;
import android.os.Message;

import com.tencent.mtt.log.util.DeviceInfo2;

import java.util.concurrent.ConcurrentLinkedQueue;

class LogDispatcher implements LogWriter {
    private volatile ConcurrentLinkedQueue pendingEntries = new ConcurrentLinkedQueue();

    private final LogFileHandler handler;

    private LogDispatcher(WriterKey sink, LogFileHandler handler) {
        this.handler = handler;
        // The handler needs this back-reference to reach the pending queue; until it is set,
        // handleMessage returns without doing anything.
        this.handler.setDispatcher(this);
    }

    static LogDispatcher create(Looper looper, WriterKey key) {
        LogDispatcher dispatcher = null;
        if (looper == null || key == null) {
            return dispatcher;
        }

        LogFileHandler handler = new LogFileHandler(looper, key);

        dispatcher = new LogDispatcher(key, handler);
        return dispatcher;
    }

    @Override
    public void flush() {
        Message msg = handler.obtainMessage();
        msg.what = 1000;
        handler.sendMessage(msg);
    }

    @Override
    public synchronized void write(int level, String tag, String log) {
        // The size check runs before adding, so a posted queue holds at least 201 records and the
        // current record goes into the new queue.
        if (pendingEntries.size() > 200) {
            if (!LogWriterManager.isProcessing() && !LogWriterManager.isPaused()) {
                Message msg = handler.obtainMessage();
                Object[] objs = new Object[1];
                objs[0] = pendingEntries;
                msg.obj = objs;
                msg.what = level;

                handler.sendMessage(msg);

                pendingEntries = new ConcurrentLinkedQueue();
            }
        }
        pendingEntries.add(new LogEntry(log, DeviceInfo2.getTimeMillis(), level, tag, Thread.currentThread().getId()));
    }

    @Override
    public void close() {
        handler.closeOutputStream();
    }

    ConcurrentLinkedQueue getPendingEntries() {
        return pendingEntries;
    }
}
