package com.tencent.dorlevel.msgCenter.interact;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\u0000\u001a\u0004\b\u0002\u0010\u0005¨\u0006\u0006", d2 = {"Lcom/tencent/dorlevel/msgCenter/interact/InteractUnReadEvent;", "Lcom/tencent/dorlevel/event/rxbus/RxBaseEvent;", "isPush", "", "(Z)V", "()Z", "app_release"})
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

    public InteractUnReadEvent() {
        this(false, 1, null);
    }
}
