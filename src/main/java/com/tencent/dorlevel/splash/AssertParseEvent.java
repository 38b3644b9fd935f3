package com.tencent.dorlevel.splash;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\0 \u00072\u00020\u0001:\u0001\u0007B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003¢\u0006\u0002\u0010\u0004R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003¢\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006¨\u0006\b", d2 = {"Lcom/tencent/dorlevel/splash/AssertParseEvent;", "Lcom/tencent/dorlevel/event/rxbus/RxBaseEvent;", "eventName", "", "(Ljava/lang/String;)V", "getEventName", "()Ljava/lang/String;", "Companion", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0¨\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/splash/AssertParseEvent$Companion;", "", "()V", "SAVE_TO_DB", "", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
