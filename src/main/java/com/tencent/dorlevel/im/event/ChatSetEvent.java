/*
 * RxBaseEvent subclass holding one immutable closeUnAttention flag, the same choice
 * getAllConversations takes to fold non-attention conversations into one row.
 */
package com.tencent.dorlevel.im.event;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;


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
