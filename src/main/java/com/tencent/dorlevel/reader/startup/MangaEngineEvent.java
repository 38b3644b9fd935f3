/*
 * Carries one step of the manga startup engine over RxBus: an int type, the next
 * MangaStartupState, and two untyped arguments whose meaning depends on the sender. It also holds
 * the event type constants and the error codes and messages the startup states write into the view
 * model. MangaAuthenticationState and MangaPaymentState use the literal values -6290, -6289 and
 * -6287 rather than these names.
 */
package com.tencent.dorlevel.reader.startup;

import com.tencent.dorlevel.event.rxbus.RxBaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MangaEngineEvent extends RxBaseEvent {
    public static final int EVENT_RUN = 0;
    public static final int EVENT_CANCEL = 1;
    public static final int EVENT_DONE = 2;
    public static final int EVENT_ERROR = 3;
    public static final int ERROR_INVALID = -6290;
    public static final int ERROR_PAY_REQUIRED = -6289;
    public static final int ERROR_CANNOT_READ = -6288;
    public static final int ERROR_AUTH_FAILED = -6287;
    public static final int ERROR_UNKNOWN_STATE = -6286;
    public static final int ERROR_NO_DATA = -6285;
    public static final int ERROR_UNDEFINED = -6284;
    public static final int ERROR_OVERSEAS_RESTRICTION = 120109;
    public static final String MSG_PAY_REQUIRED = "pay required";
    public static final String MSG_CANNOT_READ = "cannot read";
    public static final String MSG_UNKNOWN_STATE = "unknown state";
    public static final String MSG_NO_DATA = "no data";
    public static final String MSG_UNDEFINED = "undefined";
    private final MangaStartupState state;
    /**
     * The startup states post their MangaReaderViewModel here.
     */
    private final Object arg1;
    /**
     * Null in most posts; MangaAuthenticationState puts the chapter id here when routing to
     * payment.
     */
    private final Object arg2;
    private final int type;
    public static final MangaEngineEvent.Companion Companion = new MangaEngineEvent.Companion((DefaultConstructorMarker) null);

    public final MangaStartupState getState() {
        return this.state;
    }

    public final Object getArg1() {
        return this.arg1;
    }

    public final Object getArg2() {
        return this.arg2;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * All fields are final, so an event cannot change after it is built.
     */
    public MangaEngineEvent(int type, MangaStartupState state, Object arg1, Object arg2) {
        super();
        this.type = type;
        this.state = state;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public MangaEngineEvent(int type, MangaStartupState state, Object arg1) {
        this(type, state, arg1, null);
    }

    // Default-argument form: bit 4 of mask resets arg1 to null, bit 8 resets arg2 to null.
    public MangaEngineEvent(int type, MangaStartupState state, Object arg1, Object arg2, int mask, DefaultConstructorMarker marker) {
        // For example, the startup states pass mask 8, which forces arg2 to null whatever was
        // given, while arg1 is kept because bit 4 is clear.
        this(type, state, (mask & 4) != 0 ? null : arg1, (mask & 8) != 0 ? null : arg2);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
