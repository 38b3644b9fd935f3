package com.tencent.dorlevel.picker.event;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayerEvent extends RxBaseEvent {
    public static final int EVENT_PLAY_SEEK = 2;
    public static final int EVENT_PLAY_START = 0;
    public static final int EVENT_PLAY_STOP = 1;
    public static final Companion Companion = new Companion(null);
    private final Object obj;
    private final int type;

    public PlayerEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public PlayerEvent(int type, Object obj, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(type, (mask & 2) != 0 ? null : obj);
    }

    public final Object getObj() {
        return this.obj;
    }

    public final int getType() {
        return this.type;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
