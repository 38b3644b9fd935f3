package com.tencent.dorlevel.picker.event;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GalleryEvent extends RxBaseEvent {
    public static final int EVENT_ON_CLOSE = 0;
    public static final int EVENT_ON_SWIPE = 1;
    public static final Companion Companion = new Companion(null);
    private final Map<String, Object> obj;
    private final int type;

    public GalleryEvent(int type, Map<String, ? extends Object> obj) {
        this.type = type;
        this.obj = (Map<String, Object>) obj;
    }

    public GalleryEvent(int type, Map obj, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(type, (mask & 2) != 0 ? (Map) null : obj);
    }

    public final Map<String, Object> getObj() {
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
