/*
 * Wraps LogUtil debug output behind a shared level threshold and records the last message and tag
 * that it emitted.
 */
package com.tencent.dorlevel.reader.ui.readingView.zoomLibrary;

import com.tencent.dorlevel.utils.LogUtil;

public final class ZoomLogger {
    private String tag;
    /**
     * A message level passes only when it is at least this value; at 3, log's check of level 1
     * fails, so nothing is emitted, and format returns an empty string for levels 0 and 1.
     */
    private static int level = 3;
    static String lastMessage;
    static String lastTag;

    static ZoomLogger create(String tag) {
        return new ZoomLogger(tag);
    }

    private ZoomLogger(String tag) {
        this.tag = tag;
    }

    void log(final String message) {
        if (this.isLoggable(1)) {
            LogUtil.INSTANCE.debug(this.tag, message);
            lastMessage = message;
            lastTag = this.tag;
        }

    }

    private boolean isLoggable(int messageLevel) {
        return level <= messageLevel;
    }

    /**
     * Joins the parts with single spaces and trims the trailing one, e.g. ("zoom", 2) gives "zoom
     * 2".
     */
    private String format(final int messageLevel, final Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (this.isLoggable(messageLevel)) {
            for (Object part : parts) {
                builder.append(part).append(" ");
            }
        }

        return builder.toString().trim();
    }

    void verbose(final Object... parts) {
        this.log(this.format(0, parts));
    }

    void debug(final Object... parts) {
        this.log(this.format(1, parts));
    }
}
