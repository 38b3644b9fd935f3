/*
 * Integer codes for download failures; all are negative, BASECODE is -1 and the rest run from -2
 * to -15 with no gaps.
 */
package com.tencent.download.config;


public final class ErrorCode {
    /**
     * The fallback code that ExceptionUtils.dealException returns when no listed exception type
     * matches.
     */
    public static final int BASECODE = -1;
    public static final int ERROR_ARRAY_INDEX_OUT_OF_BOUNDS_EXCEPTION = -13;
    public static final int ERROR_CONNECT_EXCEPTION = -6;
    public static final int ERROR_COPY_FAILED = -2;
    public static final int ERROR_EOF_EXCEPTION = -12;
    /**
     * Singleton handle; the constants themselves are static and need no instance.
     */
    public static final ErrorCode INSTANCE = new ErrorCode();
    public static final int ERROR_IO_EXCEPTION = -14;
    public static final int ERROR_NOT_FILE = -4;
    public static final int ERROR_NO_ROUTE_TO_HOST_EXCEPTION = -10;
    public static final int ERROR_NO_SUCH_FILE = -3;
    public static final int ERROR_PROTOCOL_EXCEPTION = -11;
    public static final int ERROR_SOCKET_EXCEPTION = -9;
    public static final int ERROR_SOCKET_TIMEOUT_EXCEPTION = -7;
    public static final int ERROR_SSL_EXCEPTION = -15;
    public static final int ERROR_SSL_PEER_UNVERIFIED_EXCEPTION = -8;
    public static final int ERROR_UNKNOWN_HOST_EXCEPTION = -5;

    private ErrorCode() {
    }
}
