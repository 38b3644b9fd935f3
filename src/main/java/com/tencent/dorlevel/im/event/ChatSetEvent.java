package com.tencent.dorlevel.im.event;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/tencent/dorlevel/im/event/ChatSetEvent;", "Lcom/tencent/dorlevel/event/rxbus/RxBaseEvent;", "closeUnAttention", "", "(Z)V", "getCloseUnAttention", "()Z", "app_release"})
public final class ChatSetEvent
extends RxBaseEvent {
    private final boolean closeUnAttention;

    public final boolean getCloseUnAttention() {
        return this.closeUnAttention;
    }

    public ChatSetEvent(boolean closeUnAttention) {
        this.closeUnAttention = closeUnAttention;
    }
}
