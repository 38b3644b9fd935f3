/*
 * Holds the immutable outcome of a route: a success flag plus an error code drawn from the CODE_
 * constants.
 */
package com.tencent.dorlevel.router;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RouteResponse {
    public final boolean getSuccess() {
        return success;
    }

    private final boolean success;

    public final int getErrorCode() {
        return errorCode;
    }

    private final int errorCode;

    /**
     * The error codes run from 0 to 3, with 0 meaning success.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR_URI_EMPTY = 1;
    public static final int CODE_ERROR_NO_ACTIVITY_MATCH = 2;
    public static final int CODE_ERROR_PARSE_PARAMS_FAILED = 3;

    public RouteResponse(boolean success, int errorCode) {
        this.success = success;
        this.errorCode = errorCode;
    }

    // Default-arguments constructor: errorCode falls back to 0 when bit 2 of the mask is set
    public RouteResponse(boolean success, int errorCode, int mask, DefaultConstructorMarker marker) {
        // Only errorCode can default, never success: for example, (false, 2, 2, null) yields
        // errorCode 0, while (false, 2, 0, null) keeps 2, CODE_ERROR_NO_ACTIVITY_MATCH.
        this(success, (mask & 2) != 0 ? 0 : errorCode);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
