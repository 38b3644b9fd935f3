package com.tencent.dorlevel.push.liveupdate;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0002\b&\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\t\u001a\u00020\nH&R\u001a\u0010\u0005\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\u0004\u00a8\u0006\f", d2 = {"Lcom/tencent/dorlevel/push/liveupdate/LiveUpdateAction;", "", "flags", "", "(I)V", "flag", "getFlag", "()I", "setFlag", "update", "", "Companion", "app_release"})
public abstract class LiveUpdateAction {
    public static final int UPDATE_FLAG_ACCOUNT_LOGIN = 8;
    public static final int UPDATE_FLAG_BRING_TO_FRONT = 4;
    public static final int UPDATE_FLAG_HEART_BEAT = 2;
    public static final int UPDATE_FLAG_PUSH_RECEIVE = 1;
    public static final Companion Companion = new Companion(null);
    private int flag;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\b", d2 = {"Lcom/tencent/dorlevel/push/liveupdate/LiveUpdateAction$Companion;", "", "()V", "UPDATE_FLAG_ACCOUNT_LOGIN", "", "UPDATE_FLAG_BRING_TO_FRONT", "UPDATE_FLAG_HEART_BEAT", "UPDATE_FLAG_PUSH_RECEIVE", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public abstract void update();

    // default-argument constructor: bit 0 of mask means flags was left out
    public LiveUpdateAction(int flags, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : flags);
    }

    public final int getFlag() {
        return this.flag;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public LiveUpdateAction(int flags) {
        this.flag = flags | UPDATE_FLAG_PUSH_RECEIVE | UPDATE_FLAG_HEART_BEAT;
    }

    public LiveUpdateAction() {
        this(0, 1, null);
    }
}
