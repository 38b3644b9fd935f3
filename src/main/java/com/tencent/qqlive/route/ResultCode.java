package com.tencent.qqlive.route;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Route error codes. Transport failures are negative codes in the -800 range (-822 cannot
 * connect, -823 timed out, -827 other failure); server codes are shifted by 3000000 and package
 * head codes by 1000000 (see NetWorkTask and BaseNetWorkTask).
 */
public class ResultCode {
    public static final int Code_OK = 0;
    public static final int Code_Connect_Failed = -822;
    public static final int Code_Timeout = -823;
    public static final int Code_Other = -827;
    private static final int SERVER_SHIFT = 3000000;

    /** Maps a transport result and its exception to a route code; without an exception the code stays. */
    public static int convertToErrCode(int code, Throwable e) {
        if (e == null) {
            return code;
        }
        if (e instanceof SocketTimeoutException) {
            return Code_Timeout;
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof NoRouteToHostException) {
            return Code_Connect_Failed;
        }
        return code != Code_OK ? code : Code_Other;
    }

    public static boolean isConnectError(int errCode) {
        return errCode == Code_Connect_Failed || errCode == Code_Timeout;
    }

    public static boolean isServerError(int errCode) {
        return errCode >= SERVER_SHIFT || errCode <= -SERVER_SHIFT;
    }
}
