// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's log facade: writes to the service logger.
package com.tencent.wns.log;

public final class WnsLog {
    private WnsLog() {
    }

    public static void log(int level, String tag, String msg, Throwable t) {
        WnsLogger.getInstance().log(level, tag, msg, t);
    }

    public static void info(String tag, String msg) {
        log(2, tag, msg, null);
    }

    public static void verbose(String tag, String msg, Throwable t) {
        log(16, tag, msg, t);
    }

    public static void error(String tag, String msg, Throwable t) {
        log(8, tag, msg, t);
    }
}
