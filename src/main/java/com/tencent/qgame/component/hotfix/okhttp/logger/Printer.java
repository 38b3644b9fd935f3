/*
 * Logging front end whose severity methods take a message plus format arguments. The error
 * variants also accept a Throwable, with or without a message, while json and xml take raw
 * structured text.
 */
package com.tencent.qgame.component.hotfix.okhttp.logger;

public interface Printer
{

    void d(String message, Object... args);

    void e(String message, Object... args);

    void e(Throwable throwable, String message, Object... args);

    void e(Throwable throwable);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void w(String message, Object... args);

    void wtf(String message, Object... args);

    void json(String json);

    void xml(String xml);

    void clear();

    /**
     * Takes a tag and a method count for the next call and returns a Printer, so a log call can be
     * chained onto it.
     */
    Printer t(String ifNowTag, int methodCount);

    Settings getSettings();
}
