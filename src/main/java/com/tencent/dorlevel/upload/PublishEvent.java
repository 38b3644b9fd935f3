/*
 * Immutable event value that carries an int type code, an optional upload task and an optional
 * Bundle of extra arguments. Each of the other constructors delegates to the three-argument one
 * and fills any part it omits with null.
 */
package com.tencent.dorlevel.upload;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 上传任务列表或任务状态发生变化后的事件
 *
 */
    public final class PublishEvent {
    /**
     * Type codes that getType returns. The constructors do not check that a given type is one of
     * these two values.
     */
    public static final int EVENT_ON_TASK_LIST_SIZE_CHANGED = 1;
    public static final int EVENT_ON_TASK_STATE_CHANGED = 2;
    public static final String KEY_IS_TASK_SUCCESS = "key_is_task_success";
    public static final Companion Companion = new Companion(null);
    private final int type;
    private final PublishTask task;
    private final Bundle arg;

    public final Bundle getArg() {
        return this.arg;
    }

    public final PublishTask getTask() {
        return this.task;
    }

    public final int getType() {
        return this.type;
    }

    public PublishEvent(int type, PublishTask task, Bundle arg) {
        this.type = type;
        this.task = task;
        this.arg = arg;
    }

    public PublishEvent(int type) {
        this(type, null, null);
    }

    public PublishEvent(int type, PublishTask task) {
        this(type, task, null);
    }

    // Kotlin default-argument constructor: bits in mask select defaulted parameters
    public PublishEvent(int type, PublishTask task, Bundle arg, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 nulls the task and bit 4 nulls the Bundle. For example, mask 6 builds
        // PublishEvent(type, null, null) whatever task and arg were passed, and mask 0 keeps both.
        this(type, (mask & 2) != 0 ? (PublishTask) null : task, (mask & 4) != 0 ? (Bundle) null : arg);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }


}
