/*
 * Sends log messages to the native log once XlogSoLoader has loaded it. Each writer owns an Xlog
 * whose file prefix comes from its writer key, plus a flush handler on the worker looper. write
 * splits a message into lines that share one sequence number. flush is asynchronous and ends in
 * flushNative on the worker looper. Any Throwable while writing or flushing switches the manager
 * to writer type 0, which evicts XlogWriters from the cache.
 */
package com.tencent.mtt.log.internal.write;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.mtt.log.internal.file.LogFileManager;
import com.tencent.mtt.log.internal.logger.InternalLog;

import java.util.concurrent.atomic.AtomicInteger;

class XlogWriter implements LogWriter {
    private final XlogApi xlog;
    private final XlogFlushHandler flushHandler;
    /**
     * Shared by all instances and advanced once per write call; the value goes out as the
     * lineStart argument of every line in that call.
     */
    private static final AtomicInteger sequence = new AtomicInteger(0);

    private XlogWriter(WriterKey wk, XlogFlushHandler flushHandler) {
        String filePrefix = LogFileManager.buildFileNamePrefix(wk.key, "1.4").toString();
        this.xlog = new Xlog(filePrefix);
        this.flushHandler = flushHandler;
        // The back-reference lets flush messages handled on the worker looper reach this writer.
        this.flushHandler.setWriter(this);
    }

    static XlogWriter create(Looper worker, WriterKey wk) {
        // Returns null when the looper is missing or the native library is not loaded; getWriter
        // then caches nothing.
        if (null == worker || wk == null || !XlogSoLoader.INSTANCE.isInitialized()) {
            return null;
        } else {
            return new XlogWriter(wk, new XlogFlushHandler(worker));
        }
    }

    private void writeLines(final int level, final String tag, final String msg) {
        try {
            if (this.xlog.open()) {

                // A limit of 1000 yields at most 1000 pieces, with any further text kept in the
                // last one. For example, "a\n\nb" gives "a", "" and "b"; the empty piece is
                // skipped, and every other piece is trimmed.
                String[] lines = msg.split("\n", 1000);

                final int seq = sequence.incrementAndGet();
                final String fileName = "";
                final String funcName = "";
                final int pid = android.os.Process.myPid();

                // The Java id of the thread calling write, compared with the main thread's id
                // below.
                final long tid = Thread.currentThread().getId();
                final long maintid = Looper.getMainLooper()
                    .getThread()
                    .getId();

                for (String message : lines) {
                    if (!TextUtils.isEmpty(message)) {
                        this.xlog
                            .log(
                                level,
                                tag,
                                fileName,
                                funcName,
                                seq,
                                pid,
                                tid,
                                maintid,
                                message.trim());
                    }
                }
            }
        } catch (Throwable t) {
            // Switching to type 0 removes XlogWriters from the cache, so later log calls get
            // LogDispatcher writers.
            LogWriterManager.selectWriterType(0);
            t.printStackTrace();
        }
    }

    final void flushNative() {
        if (XlogSoLoader.INSTANCE.isInitialized()) {
            try {
                if (this.xlog.open()) {
                    this.xlog.appenderFlush(true);
                }
            } catch (Throwable t) {
                LogWriterManager.selectWriterType(0);
                InternalLog.errorWithStack("LOGSDK_NativeWriter", "appenderFlush failed!message=", t);
            }
        }
    }

    @Override
    public void flush() {
        // Only posts message 2001, and the synchronous appender flush runs later on the worker
        // looper.
        final Message message = this.flushHandler.obtainMessage(2001);
        this.flushHandler.sendMessage(message);
    }

    @Override
    public void write(int level, String tag, String msg) {
        // Before the native library is loaded, write does nothing, and it reports nothing either.
        if (XlogSoLoader.INSTANCE.isInitialized()) {
            writeLines(level, tag, msg);
        }
    }

    @Override
    public void close() {
        this.xlog.close();
    }

}
