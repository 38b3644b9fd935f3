// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's static log call of its uploader.
package com.tencent.wns.log2;

public final class LogWriter {
    private LogWriter() {
    }

    public static void log(int level, String tag, String msg, Throwable t) {
        com.tencent.wns.log.WnsLogger.getInstance().log(level, tag, msg, t);
    }
}
