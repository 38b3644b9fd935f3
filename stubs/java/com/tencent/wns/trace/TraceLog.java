// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's link-trace log.
package com.tencent.wns.trace;

import com.tencent.wns.log.WnsLogger;

public final class TraceLog {
    private TraceLog() {
    }

    public static void debug(String tag, String msg) {
        WnsLogger.debug(tag, msg);
    }

    public static void warn(String tag, String msg) {
        WnsLogger.warn(tag, msg);
    }
}
