/*
 * Turns an exception into one of the negative ErrorCode values by testing its runtime type in a
 * fixed order and returning the first match. Anything that is not an IOException or
 * ArrayIndexOutOfBoundsException falls through to -1.
 */
package com.tencent.download.config;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionUtils {
    public static final ExceptionUtils INSTANCE = new ExceptionUtils();

    private ExceptionUtils() {
    }

    public final int dealException(Exception e) {
        // A null argument is rejected with an exception instead of being mapped to a code.
        Intrinsics.checkParameterIsNotNull(e, "e");
        if (e instanceof UnknownHostException) {
            return ErrorCode.ERROR_UNKNOWN_HOST_EXCEPTION;
        }
        if (e instanceof ConnectException) {
            return ErrorCode.ERROR_CONNECT_EXCEPTION;
        }
        if (e instanceof SocketTimeoutException) {
            return ErrorCode.ERROR_SOCKET_TIMEOUT_EXCEPTION;
        }
        // Must be checked before SSLException below, because SSLPeerUnverifiedException is a
        // subclass and would otherwise get -15.
        if (e instanceof SSLPeerUnverifiedException) {
            return ErrorCode.ERROR_SSL_PEER_UNVERIFIED_EXCEPTION;
        }
        if (e instanceof SocketException) {
            return ErrorCode.ERROR_SOCKET_EXCEPTION;
        }
        if (e instanceof NoRouteToHostException) {
            return ErrorCode.ERROR_NO_ROUTE_TO_HOST_EXCEPTION;
        }
        if (e instanceof ProtocolException) {
            return ErrorCode.ERROR_PROTOCOL_EXCEPTION;
        }
        if (e instanceof EOFException) {
            return ErrorCode.ERROR_EOF_EXCEPTION;
        }
        // The unchecked exception is the only non-IO type given its own code; the literal matches
        // ERROR_ARRAY_INDEX_OUT_OF_BOUNDS_EXCEPTION.
        if (e instanceof ArrayIndexOutOfBoundsException) {
            return -13;
        }
        if (e instanceof SSLException) {
            return ErrorCode.ERROR_SSL_EXCEPTION;
        }
        // Catch-all for IO subtypes not named above; a FileNotFoundException, for example, yields
        // -14.
        if (e instanceof IOException) {
            return ErrorCode.ERROR_IO_EXCEPTION;
        }
        // Any other exception, such as an IllegalStateException, yields BASECODE.
        return -1;
    }
}
