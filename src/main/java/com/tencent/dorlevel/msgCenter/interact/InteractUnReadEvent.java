/*
 * Event carrying whether an interaction unread update came from a push; the no-argument form
 * yields isPush false.
 */
package com.tencent.dorlevel.msgCenter.interact;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InteractUnReadEvent extends RxBaseEvent {
    private final boolean isPush;

    public InteractUnReadEvent(boolean isPush) {
        this.isPush = isPush;
    }

    public final boolean isPush() {
        return this.isPush;
    }

    // default-argument bridge: bit 0 of the mask selects the default for isPush
    public InteractUnReadEvent(boolean isPush, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isPush);
    }

    /**
     * Passes mask 1, so bit 0 is set and the bridge uses false: (1 & 1) != 0 gives isPush = false.
     */
    public InteractUnReadEvent() {
        this(false, 1, null);
    }
}
