// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's client-side tracer.
package com.tencent.wns.trace;

import com.tencent.wns.client.WnsLogger;

public final class WnsTracer {
    private WnsTracer() {
    }

    public static void log(int level, String tag, String msg, Throwable t) {
        WnsLogger.getInstance().log(level, tag, msg, t);
    }
}
