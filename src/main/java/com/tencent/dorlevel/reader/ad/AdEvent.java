/*
 * Carries an RxBus event made of an integer type and an optional payload object, read back through
 * getType and getObj.
 */
package com.tencent.dorlevel.reader.ad;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdEvent extends RxBaseEvent {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int EVENT_UPDATE_AD = 0;
    private final Object obj;
    private final int type;

    public AdEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    /**
     * Default-argument constructor: bit 2 of mask marks obj as omitted, so with mask 2 the event
     * is built as AdEvent(type, null).
     */
    public /* synthetic */ AdEvent(int type, Object obj, int mask, DefaultConstructorMarker marker) {
        this(type, (mask & 2) != 0 ? null : obj);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Object getObj() {
        return this.obj;
    }

    public final int getType() {
        return this.type;
    }
}
