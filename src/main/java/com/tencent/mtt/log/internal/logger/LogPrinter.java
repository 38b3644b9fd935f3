/*
 * Output sink with one method per log level, each taking a tag and a message; InternalLog calls it
 * after checking both.
 */
package com.tencent.mtt.log.internal.logger;

public interface LogPrinter {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);
}
