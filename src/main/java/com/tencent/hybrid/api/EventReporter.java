/*
 * Interface for reporting tagged messages at four levels: log, error, warning and tip.
 */
package com.tencent.hybrid.api;

public interface EventReporter {
    void reportLog(String tag, String message);
    void reportError(String tag, String message);
    void reportWarning(String tag, String message);
    void reportTip(String tag, String message);
}
