package com.tencent.dorlevel.splash;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AssertParseEvent extends RxBaseEvent {
    public static final String SAVE_TO_DB = "save_to_db";
    public static final Companion Companion = new Companion(null);
    private final String eventName;

    public AssertParseEvent(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
