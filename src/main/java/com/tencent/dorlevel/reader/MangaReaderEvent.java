package com.tencent.dorlevel.reader;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MangaReaderEvent extends RxBaseEvent {
    public static final int EVENT_PAY = 0;
    public static final Companion Companion = new Companion(null);
    private final int type;
    private final Object obj;

    public MangaReaderEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    // Default-argument constructor: bit 2 of the mask means obj was omitted
    public MangaReaderEvent(int type, Object obj, int mask, DefaultConstructorMarker marker) {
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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
