package com.tencent.dorlevel.picker.event;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 15}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010$\n\u0002\u0010\u000e\n\u0002\u0010\0\n\u0002\b\u0007\u0018\0 \r2\u00020\u0001:\u0001\rB%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0016\b\u0002\u0010\u0004\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\bR\u001f\u0010\u0004\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\u000e", d2 = {"Lcom/tencent/dorlevel/picker/event/GalleryEvent;", "Lcom/tencent/dorlevel/event/rxbus/RxBaseEvent;", "type", "", "obj", "", "", "", "(ILjava/util/Map;)V", "getObj", "()Ljava/util/Map;", "getType", "()I", "Companion", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/tencent/dorlevel/picker/event/GalleryEvent$Companion;", "", "()V", "EVENT_ON_CLOSE", "", "EVENT_ON_SWIPE", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
