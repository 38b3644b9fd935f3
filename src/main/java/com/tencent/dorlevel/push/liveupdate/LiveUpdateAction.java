package com.tencent.dorlevel.push.liveupdate;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LiveUpdateAction {
    public static final int UPDATE_FLAG_ACCOUNT_LOGIN = 8;
    public static final int UPDATE_FLAG_BRING_TO_FRONT = 4;
    public static final int UPDATE_FLAG_HEART_BEAT = 2;
    public static final int UPDATE_FLAG_PUSH_RECEIVE = 1;
    public static final Companion Companion = new Companion(null);
    private int flag;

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
