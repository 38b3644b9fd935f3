package com.tencent.download.config;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u000f\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0¨\u0006\u0013", d2 = {"Lcom/tencent/download/config/ErrorCode;", "", "()V", "BASECODE", "", "ERROR_ARRAY_INDEX_OUT_OF_BOUNDS_EXCEPTION", "ERROR_CONNECT_EXCEPTION", "ERROR_COPY_FAILED", "ERROR_EOF_EXCEPTION", "ERROR_IO_EXCEPTION", "ERROR_NOT_FILE", "ERROR_NO_ROUTE_TO_HOST_EXCEPTION", "ERROR_NO_SUCH_FILE", "ERROR_PROTOCOL_EXCEPTION", "ERROR_SOCKET_EXCEPTION", "ERROR_SOCKET_TIMEOUT_EXCEPTION", "ERROR_SSL_EXCEPTION", "ERROR_SSL_PEER_UNVERIFIED_EXCEPTION", "ERROR_UNKNOWN_HOST_EXCEPTION", "download_release"})
public final class ErrorCode {
    public static final int BASECODE = -1;
    public static final int ERROR_ARRAY_INDEX_OUT_OF_BOUNDS_EXCEPTION = -13;
    public static final int ERROR_CONNECT_EXCEPTION = -6;
    public static final int ERROR_COPY_FAILED = -2;
    public static final int ERROR_EOF_EXCEPTION = -12;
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
