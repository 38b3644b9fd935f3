/*
 * Builds a LoggerPrinter, initializes it with the given tag, then sets a method count of three and
 * a log level chosen from the debug flag.
 */
package com.tencent.qgame.component.hotfix.okhttp.logger;

public class LoggerFactory {

    public static LoggerPrinter getFactory(String tag, boolean isDebug) {
        LoggerPrinter loggerPrinter = new LoggerPrinter();
        loggerPrinter.init(tag);
        loggerPrinter.getSettings()
                .methodCount(3)
                .logLevel(isDebug ? LogLevel.FULL : LogLevel.NONE);
        return loggerPrinter;
    }
}
