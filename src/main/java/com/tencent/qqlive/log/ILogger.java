package com.tencent.qqlive.log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * A log writer behind Logger. Levels: v=0, d=1, i=2, w=3, e=4.
 */
public interface ILogger {
    void log(String module, String tag, String message, int logLevel);

    boolean syncFlush(long flushTimeoutMillisecond);

    void flush();

    void quit();

    void packageLog(OutputStream outputStream, boolean isMix, long maxSize, List<File> specifiedFileList) throws IOException;
}
