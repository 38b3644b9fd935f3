package com.tencent.dorlevel.widget.audiofloatball;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\u0002\b\u0006\u0018\0 \n2\u00020\u0001:\u0001\nB\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0004\u0010\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\t\u00a8\u0006\u000b", d2 = {"Lcom/tencent/dorlevel/widget/audiofloatball/OverlaysPermissionEvent;", "", "type", "", "isCallback", "", "(IZ)V", "()Z", "getType", "()I", "Companion", "app_release"})
public final class OverlaysPermissionEvent {
    public static final int EVENT_ON_OVERLAYS_PERMISSION_CHANGED = 1;
    public static final Companion Companion = new Companion();
    private final boolean isCallback;
    private final int type;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/widget/audiofloatball/OverlaysPermissionEvent$Companion;", "", "()V", "EVENT_ON_OVERLAYS_PERMISSION_CHANGED", "", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isCallback() {
        return this.isCallback;
    }

    public OverlaysPermissionEvent(int type, boolean isCallback) {
        this.type = type;
        this.isCallback = isCallback;
    }
}
