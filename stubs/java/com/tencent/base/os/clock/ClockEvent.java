// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's clock tick: the clock that fired.
package com.tencent.base.os.clock;

public class ClockEvent {
    private final Object source;

    public ClockEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
