// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's clock callback; true keeps a repeating clock going.
package com.tencent.base.os.clock;

public interface ClockListener {
    boolean onClockArrived(ClockEvent event);
}
