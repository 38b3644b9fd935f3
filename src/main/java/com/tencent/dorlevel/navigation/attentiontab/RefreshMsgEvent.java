package com.tencent.dorlevel.navigation.attentiontab;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0007\u0018\0 \t2\u00020\u0001:\u0001\tB\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0007\u00a8\u0006\n", d2 = {"Lcom/tencent/dorlevel/navigation/attentiontab/RefreshMsgEvent;", "Lcom/tencent/dorlevel/event/rxbus/RxBaseEvent;", "eventName", "", "eventType", "(Ljava/lang/String;Ljava/lang/String;)V", "getEventName", "()Ljava/lang/String;", "getEventType", "Companion", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/tencent/dorlevel/navigation/attentiontab/RefreshMsgEvent$Companion;", "", "()V", "CHAT", "", "CLEAR", "INTERACT", "NOTICE", "REFRESH", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
