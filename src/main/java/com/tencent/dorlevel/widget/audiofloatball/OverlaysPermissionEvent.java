/*
 * Immutable event holding a type code and an isCallback flag. Both values are set once in the
 * constructor and read only through getters. EVENT_ON_OVERLAYS_PERMISSION_CHANGED is the one type
 * code defined here.
 */
package com.tencent.dorlevel.widget.audiofloatball;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OverlaysPermissionEvent {
    public static final int EVENT_ON_OVERLAYS_PERMISSION_CHANGED = 1;
    /**
     * Companion declares no members of its own.
     */
    public static final Companion Companion = new Companion();
    private final boolean isCallback;
    private final int type;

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
