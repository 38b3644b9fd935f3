// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's log file writer the client logger holds.
package com.tencent.base.log;

public class LogWriter {
    private final Object config;

    public LogWriter(Object config) {
        this.config = config;
    }
}
