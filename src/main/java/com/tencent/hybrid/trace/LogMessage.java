/*
 * Holds an integer level with message text; the nested Level enum names five levels from TIP to
 * DEBUG.
 */
package com.tencent.hybrid.trace;

public class LogMessage {
    public int level;
    public String text;

    public LogMessage(int level, String text) {
        this.level = level;
        this.text = text;
    }

    public static enum Level {
        TIP,
        LOG,
        WARNING,
        ERROR,
        DEBUG;
    }
}
