// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's log tracer the service logger holds.
package com.tencent.base.debug;

public class LogTracer {
    private final Object config;

    public LogTracer(Object config) {
        this.config = config;
    }
}
