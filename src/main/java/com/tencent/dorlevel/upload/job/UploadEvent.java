/*
 * Immutable message that carries an event type code, the PublishData it concerns, an optional
 * UploadJob to run next and an optional Bundle of extra arguments. The type codes are the EVENT_
 * constants 1 to 5, and string key constants sit alongside them.
 */
package com.tencent.dorlevel.upload.job;

import android.os.Bundle;

import com.tencent.dorlevel.upload.PublishData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UploadEvent {
    /**
     * Null when the event is built with the two- or three-argument constructor.
     */
    private final Bundle arg;
    private final PublishData data;
    /**
     * Null when the event is built with the two-argument constructor.
     */
    private final UploadJob nextJob;
    private final int type;
    public static final Companion Companion = new Companion(null);
    public static final String KEY_WATER_MARK = "keyWaterMark";
    public static final String KEY_SERIAL_FLAG = "keySerialFlag";
    public static final String KEY_TAGA_FLAG = "keyTagsFlag";
    /**
     * The class does not check that type is one of these codes, so any int is accepted.
     */
    public static final int EVENT_DO_PUBLISH = 1;
    public static final int EVENT_PUBLISH_SUCCESS = 2;
    public static final int EVENT_PUBLISH_FAILED = 3;
    public static final int EVENT_PROGRESS_CHANGE = 4;
    public static final int EVENT_ON_PAUSE = 5;
    public static final String KEY_ERROR_CODE = "keyErrorCode";
    public static final String KEY_ERROR_MSG = "keyErrorMsg";
    public static final String KEY_REAL_ERROR_MSG = "keyRealErrorMsg";
    public static final String KEY_POST_ID = "keyPostID";
    public static final String KEY_VOICE_CHANGE = "keyVoiceChange";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Delegates to the full constructor with no next job and no arguments.
     */
    public UploadEvent(int type, PublishData data) {
        this(type, data, null, null);
    }

    public UploadEvent(int type, PublishData data, UploadJob nextJob) {
        this(type, data, nextJob, null);
    }

    /**
     * Stores every value as given without null checks, and the final fields keep the event from
     * changing after it is built.
     */
    public UploadEvent(int type, PublishData data, UploadJob nextJob, Bundle arg) {
        this.type = type;
        this.data = data;
        this.nextJob = nextJob;
        this.arg = arg;
    }

    // Constructor used for Kotlin default arguments: set bits in mask replace nextJob (4) and arg (8) with null.
    public UploadEvent(int type, PublishData data, UploadJob nextJob, Bundle arg, int mask, DefaultConstructorMarker marker) {
        this(type, data, (mask & 4) != 0 ? null : nextJob, (mask & 8) != 0 ? null : arg);
    }

    public final Bundle getArg() {
        return this.arg;
    }

    public final PublishData getData() {
        return this.data;
    }

    public final UploadJob getNextJob() {
        return this.nextJob;
    }

    public final int getType() {
        return this.type;
    }

}
