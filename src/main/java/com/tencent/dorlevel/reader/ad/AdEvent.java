package com.tencent.dorlevel.reader.ad;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\0\n\u0002\b\u0007\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u0019\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006R\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\f", d2 = {"Lcom/tencent/nijigen/reader/ad/AdEvent;", "Lcom/tencent/nijigen/event/rxbus/RxBaseEvent;", "type", "", "obj", "", "(ILjava/lang/Object;)V", "getObj", "()Ljava/lang/Object;", "getType", "()I", "Companion", "app_release"})
public final class AdEvent extends RxBaseEvent {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int EVENT_UPDATE_AD = 0;
    private final Object obj;
    private final int type;

    public AdEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public /* synthetic */ AdEvent(int type, Object obj, int mask, DefaultConstructorMarker marker) {
        this(type, (mask & 2) != 0 ? null : obj);
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/nijigen/reader/ad/AdEvent$Companion;", "", "()V", "EVENT_UPDATE_AD", "", "app_release"})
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
