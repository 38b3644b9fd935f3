package com.tencent.dorlevel.navigation.attentiontab;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshMsgEvent extends RxBaseEvent {
    public static final String CHAT = "chat";
    public static final String CLEAR = "clear";
    public static final String INTERACT = "interact";
    public static final String NOTICE = "notice";
    public static final String REFRESH = "refresh";
    public static final Companion Companion = new Companion(null);
    private final String eventName;
    private final String eventType;

    public RefreshMsgEvent(String eventName, String eventType) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(eventType, "eventType");
        super();
        this.eventName = eventName;
        this.eventType = eventType;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
